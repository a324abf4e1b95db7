/*
 * Zero-argument Kotlin lambda bound to one SmsActivity. Invoking it shows an interstitial ad
 * through AdsPermissionHelper and yields Unit.
 */
package app.backup.install;

import app.util.AdsPermissionHelper;

import com.us.backup.ui.sms.SmsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmsActivityActionB extends Lambda implements Function0 {
    public final SmsActivity activity;

    public SmsActivityActionB(SmsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SmsActivity ctx = activity;
        AdsPermissionHelper.showInterstitialAd(ctx);
        return Unit.INSTANCE;
    }
}
