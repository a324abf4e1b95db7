/*
 * Starts the review flow for an activity after recording which prompt type triggered it. The
 * caller's callback goes to the flow unchanged.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

import core.Unit;
import app.function.Function0;
import lambda.Lambda;
import premium.PremiumHelper;

public final class ReviewPromptFlowAction extends Lambda implements Function0 {
    public final AppCompatActivity $activity;

    public final Function0 $callback;

    public final ReviewManager.ReviewPromptType $reviewType;

    public final ReviewManager this$0;

    public ReviewPromptFlowAction(
            ReviewManager.ReviewPromptType reviewType,
            ReviewManager reviewManager,
            AppCompatActivity activity,
            Function0 callback) {
        super(0);
        this.$reviewType = reviewType;
        this.this$0 = reviewManager;
        this.$activity = activity;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // Recording happens before the flow is shown, so the type is counted even if the flow
        // never reaches its callback.
        PremiumHelper.Companion.getInstance().reviewTracker.record(this.$reviewType);
        // The callback is passed as is, so the flow alone decides when it runs and no rate dialog
        // is added here.
        this.this$0.reviewFlow.show(this.$activity, this.$callback);
        return Unit.INSTANCE;
    }
}
