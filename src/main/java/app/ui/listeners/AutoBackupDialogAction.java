/*
 * A no-argument function that passes the stored AutoBackup to
 * AdsPermissionHelper.showInterstitialAd and returns Unit. SaveBackupNodesAction attaches it to
 * its success dialog.
 */
package app.ui.listeners;

import app.util.AdsPermissionHelper;

import com.us.backup.ui.AutoBackup;

public final class AutoBackupDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AutoBackup backup;

    public AutoBackupDialogAction(AutoBackup autoBackup) {
        super(0);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd(this.backup);
        return kotlin.Unit.INSTANCE;
    }
}
