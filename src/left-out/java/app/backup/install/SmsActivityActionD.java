package app.backup.install;

import app.util.AdsPermissionHelper;

import com.us.backup.ui.sms.SmsActivity;

import jb.j_2;
import app.function.a_2;
import ub.k_2;

/**
 * No-argument callback. Invoking it shows an interstitial ad for the stored activity and returns
 * j_2.a.
 */
public final class SmsActivityActionD extends k_2 implements a_2 {
    public final SmsActivity activity;

    public SmsActivityActionD(SmsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SmsActivity ctx = activity;
        AdsPermissionHelper.showInterstitialAd2(ctx);
        return j_2.a;
    }
}
