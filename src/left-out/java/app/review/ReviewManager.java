/*
 * Decides whether a review prompt may be shown at a happy moment. A persisted counter must first
 * reach a configured minimum, and then a lazily built capping object gets the final say through
 * its show method. That object is given the configured interval in milliseconds and the stored
 * capping timestamp. After either branch, the counter is written back incremented by one. When the
 * prompt is shown, capping is reset before the caller's onShown runs, and the timestamp is
 * persisted only under global capping scope.
 */
package app.review;

import capping.FileDownloadClickListener;
import core.Lazy;
import core.LazyKt;
import core.Unit;
import app.function.Function0;
import lambda.Lambda;
import app.prefs2.ConfigRepository;
import premium.StorageRepository;
import rating.ReviewFlow;

public final class ReviewManager {
    public final ConfigRepository config;
    /**
     * Holds the capping object, which is built on first getValue, so the config interval and
     * stored timestamp are read at that moment rather than at construction.
     */
    public final Lazy happyMomentCheck;
    public final ReviewFlow reviewFlow;
    public final StorageRepository storage;

    public ReviewManager(ReviewFlow reviewFlow, ConfigRepository configRepository, StorageRepository storageRepository) {
        this.reviewFlow = reviewFlow;
        this.config = configRepository;
        this.storage = storageRepository;
        final class HappyMomentFactory extends Lambda implements Function0 {
            final ReviewManager this$0;

            HappyMomentFactory(ReviewManager reviewManager) {
                super(0);
                this.this$0 = reviewManager;
            }

            @Override
            public final Object invoke() {
                // The capping interval is configured in seconds.
                return new FileDownloadClickListener(((Number) ((ConfigRepository) this.this$0.config).get(ConfigRepository.HAPPY_MOMENT_CAPPING_SECONDS)).longValue() * 1000L, ((StorageRepository) this.this$0.storage).getLong("happy_moment_capping_timestamp"), false);
            }
        }
        // The factory runs at most once per instance, so timestamps written to storage afterwards
        // do not rebuild the object; a configured 30 seconds becomes 30 * 1000 = 30000 ms.
        this.happyMomentCheck = LazyKt.lazy(new HappyMomentFactory(this));
    }


    public final void showReviewPrompt(Function0<Unit> onShown, Function0<Unit> onNotShown) {
        // The counter is read before the check and stored as counter + 1 afterwards: with a
        // minimum of 3, a stored 2 takes the onNotShown branch and saves 3, so the next call
        // passes the count gate.
        long counter = ((StorageRepository) this.storage).getLong("happy_moment_counter");
        if (counter >= ((Number) ((ConfigRepository) this.config).get(ConfigRepository.HAPPY_MOMENT_MIN_COUNT)).longValue()) {
            // Wraps onShown so that capping state is updated before the caller hears the prompt
            // was shown; the capping object decides whether to run this action or onNotShown.
            final class HappyMomentAction extends Lambda implements Function0 {
                final Function0 $onShown;

                final ReviewManager this$0;

                HappyMomentAction(ReviewManager reviewManager, Function0 onShown) {
                    super(0);
                    this.this$0 = reviewManager;
                    this.$onShown = onShown;
                }

                @Override
                public final Object invoke() {
                    ((FileDownloadClickListener) this.this$0.happyMomentCheck.getValue()).reset();
                    // Only GLOBAL scope persists the timestamp, so under any other scope only the
                    // in-memory reset records this showing.
                    if (((ConfigRepository) this.this$0.config).getScope(ConfigRepository.HAPPY_MOMENT_CAPPING_TYPE) == ConfigRepository.Scope.GLOBAL) {
                        ((StorageRepository) this.this$0.storage).putLong("happy_moment_capping_timestamp", System.currentTimeMillis());
                    }
                    this.$onShown.invoke();
                    return Unit.INSTANCE;
                }
            }
            ((FileDownloadClickListener) this.happyMomentCheck.getValue()).show(new HappyMomentAction(this, onShown), onNotShown);
        } else {
            onNotShown.invoke();
        }
        ((StorageRepository) this.storage).putLong("happy_moment_counter", counter + 1L);
    }

    /**
     * Prompt kinds that can be recorded by the review tracker when a flow starts.
     */
    public enum ReviewPromptType {
        NONE,
        DEFAULT,
        IN_APP_REVIEW,
        VALIDATE_INTENT,
        IN_APP_REVIEW_WITH_AD,
        VALIDATE_INTENT_WITH_AD;

    }
}
