// Stand-in for the zipoapps premium helper's "rate dialog closed" callback used by MainMenu's back
// handling (MainMenu.kt names it RatingCallback).
package premium;

import android.app.Activity;

import rate.ReviewFlow;

/** After the rate dialog shown on back closes, the app leaves if the exit helper allows it. */
public final class RateDialogCallback implements ReviewFlow.OnCompleteListener {
    private final Activity activity;
    private final PremiumHelper helper;

    public RateDialogCallback(Activity activity, PremiumHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onComplete(boolean rated) {
        if (helper.exitHelper.confirmExit(activity)) {
            activity.finish();
        }
    }
}
