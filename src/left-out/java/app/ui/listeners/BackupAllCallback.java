/*
 * Zero-argument callback that shows an interstitial ad for the BackupAll screen through
 * AdsPermissionHelper.
 */
package app.ui.listeners;

import com.us.backup.ui.BackupAll;

import app.util.AdsPermissionHelper;

import jb.j_2;

import app.function.a_2;

import ub.k_2;

public final class BackupAllCallback extends k_2 implements a_2 {
    public final BackupAll backupAll;

    public BackupAllCallback(BackupAll backupAll) {
        super(0);
        this.backupAll = backupAll;
    }

    @Override
    public final Object invoke() {
        // The held screen is the only input, since invoke takes no arguments; j_2.a is returned
        // once the helper call returns.
        AdsPermissionHelper.showInterstitialAd2(this.backupAll);
        return j_2.a;
    }
}
