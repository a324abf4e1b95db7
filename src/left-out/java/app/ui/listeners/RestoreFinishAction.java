/*
 * A no-argument function that passes the stored RestoreActivity to AdsPermissionHelper.showAd when
 * invoked, then returns jb.j_2.a.
 */
package app.ui.listeners;

import app.util.AdsPermissionHelper;

import com.us.backup.ui.RestoreActivity;

public final class RestoreFinishAction extends ub.k_2 implements tb.a_2 {
    public final RestoreActivity activity;

    public RestoreFinishAction(RestoreActivity restoreActivity) {
        super(0);
        this.activity = restoreActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showAd(this.activity);
        return jb.j_2.a;
    }
}
