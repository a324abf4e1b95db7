/*
 * Starts the review flow after recording the prompt type, and makes the flow's completion open the
 * rate dialog instead of going straight back to the caller.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

import core.Unit;
import app.function.Function0;
import lambda.Lambda;
import premium.PremiumHelper;

public final class ReviewPromptWithAdAction extends Lambda implements Function0 {
    public final AppCompatActivity $activity;

    public final Function0 $callback;

    public final ReviewManager.ReviewPromptType $reviewType;

    public final ReviewManager this$0;

    public ReviewPromptWithAdAction(ReviewManager.ReviewPromptType reviewPromptType, ReviewManager reviewManager, AppCompatActivity activity, Function0 callback) {
        super(0);
        this.$reviewType = reviewPromptType;
        this.this$0 = reviewManager;
        this.$activity = activity;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        PremiumHelper.Companion.getInstance().reviewTracker.record(this.$reviewType);
        // The caller's callback is wrapped in ShowRateDialogRetry, so when the flow invokes its
        // completion the rate dialog opens and only that dialog is handed the original callback.
        this.this$0.reviewFlow.show(this.$activity, new ShowRateDialogRetry(this.$activity, this.$callback));
        return Unit.INSTANCE;
    }
}
