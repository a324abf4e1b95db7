/*
 * When invoked, shows an interstitial ad for the held activity through AdsPermissionHelper and
 * returns Unit, the result a Function0 caller receives.
 */
package app.backup.host;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util.AdsPermissionHelper;

/**
 * Callback handed to the sign-in success dialog
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public ActivityCallback(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd(this.activity);
        return Unit.INSTANCE;
    }

    public final BaseActivity activity;
}
