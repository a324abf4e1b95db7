/*
 * Callback object shared by confirmation dialogs and a completion callback, where c picks the
 * branch and d holds the screen to act on. onClick dismisses the dialog before acting, and
 * onCompleted ticks a backup option and adds its backup type.
 */
package com.applovin.exoplayer2.i;

import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.model.PendingActionType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.sms.SmsActivity;

import kotlin.jvm.internal.Intrinsics;
import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import app.util.AdsPermissionHelper;

public final class n_2 implements AdsPermissionHelper.PermissionGrantedCallback, ConfirmDialogs.ConfirmCallback {

    public final int c;
    public final Object d;

    public n_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void onClick(DialogHolder dialogHolder) {
        if (this.c == 5) {
            // Kind 5: SmsActivity's second delete-all confirmation; OK deletes every SMS with progress.
            ((ConfirmDialogs) dialogHolder).dismiss();
            ((SmsActivity) d).showDeleteProgress();
            return;
        }
        // Any kind other than 5 treats d as the restore screen and carries out the action it
        // recorded before showing the dialog.
        RestoreActivity restoreActivity = (RestoreActivity) d;
        Intrinsics.checkNotNullParameter(restoreActivity, "this$0");

        ((ConfirmDialogs)dialogHolder).dismiss();
        if (restoreActivity.pendingActionType == PendingActionType.REMOVE_ALL_SMS) {
            restoreActivity.deleteSmsBackups();
        } else {
            // With no pending file nothing is restored, though the dialog has already been
            // dismissed.
            FileInfo fileInfo = restoreActivity.pendingFile;
            if (fileInfo != null) {
                restoreActivity.getRestoreResult(fileInfo);
            }
        }
    }

    @Override
    public final void onCompleted() {
        // Kind 2 enables contacts on the auto backup screen; every other kind enables call logs on
        // the backup-all screen.
        switch (this.c) {
            case 2:
                AutoBackup autoBackup = (AutoBackup) d;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                autoBackup.getBinding().switchContacts.setChecked(true);
                autoBackup.addBackupType(BackupType.CONTACTS);
                return;
            default:
                BackupAll backupAll = (BackupAll) d;
                Intrinsics.checkNotNullParameter(backupAll, "this$0");
                backupAll.getBinding().switchCallLogs.setChecked(true);
                backupAll.addBackupType(BackupType.CALL_LOGS);
        }
    }
}
