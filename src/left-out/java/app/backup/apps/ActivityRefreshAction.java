/*
 * Zero-argument callback that passes its stored AppsActivity to
 * AdsPermissionHelper.showInterstitialAd2 each time invoke runs.
 */
package app.backup.apps;

import com.us.backup.ui.apps.AppsActivity;

import app.util.AdsPermissionHelper;

public final class ActivityRefreshAction extends ub.k_2 implements tb.a_2 {
    public final AppsActivity activity;

    public ActivityRefreshAction(AppsActivity appsActivity) {
        super(0);
        this.activity = appsActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd2(this.activity);
        return jb.j_2.a;
    }
}
