package app.backup.host;

import app.function.Function0;
import lambda.Lambda;
import stdlib.Unit;
import app.util.AdsPermissionHelper;

/**
 * Callback handed to the sign-in success dialog
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public ActivityCallback(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Shows an interstitial ad when the sign-in success dialog calls back.
     */
    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd2(this.activity);
        return Unit.INSTANCE;
    }

    public final BaseActivity activity;
}
