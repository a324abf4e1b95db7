/*
 * Handles the outcome of the review flow. If no review UI appeared, it falls back to the rate
 * dialog; otherwise it completes by calling the caller's callback.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

import checks.Intrinsics;
import app.function.Function0;
import premium.PremiumHelper;
import rating.ReviewFlow;

public final class ReviewResultListener implements ReviewFlow.ResultCallback {
    public final AppCompatActivity activity;
    public final Function0 callback;

    public ReviewResultListener(AppCompatActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onReviewResult(ReviewFlow.ReviewUiShown reviewUiShown) {
        Intrinsics.checkNotNullParameter(reviewUiShown, "reviewUiShown");
        // NONE means nothing was shown, so the rate dialog takes over and receives the callback
        // rather than it being invoked here.
        if (reviewUiShown == ReviewFlow.ReviewUiShown.NONE) {
            PremiumHelper.Companion.getInstance().showRateDialog(this.activity, this.callback);
        } else {
            // The callback is nullable and is skipped when absent, so a shown review UI with no
            // callback simply ends.
            Function0 callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
