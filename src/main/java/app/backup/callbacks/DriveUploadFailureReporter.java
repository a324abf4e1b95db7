/*
 * Reports a failed upload task of a backup service: a localized upload-failure text goes into the
 * shared backup status, the notification is redrawn, and the queue moves to its next job. The
 * completed-job count stays as it was, so the failure is never counted as a finished job.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import app.util.DialogUtils;
import app.util.PreferenceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.us.backup.model.BackupStatus;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class DriveUploadFailureReporter implements OnFailureListener {
    public final BackupServiceBase service;

    public DriveUploadFailureReporter(BackupServiceBase backupServiceBase) {
        this.service = backupServiceBase;
    }

    @Override
    public final void onFailure(Exception exc) {
        BackupServiceBase backupServiceBase = this.service;
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        Intrinsics.checkNotNullParameter(exc, "e");
        BackupStatus backupStatus = BackupServiceBase.backupStatus;
        PreferenceManager preferenceManager = backupServiceBase.preferenceManager;
        String str = null;
        // The language stays null when the service has no preference manager.
        if (preferenceManager != null) {
            str = preferenceManager.getAppLanguage();
        }
        backupStatus.setCurrentStatus(DialogUtils.getLocalizedString(backupServiceBase, str, R.string.failed_uploading_to_drive));
        // Redrawn first so the failure text is shown before processNextJob starts the next job.
        backupServiceBase.updateNotification();
        backupServiceBase.processNextJob();
    }
}
