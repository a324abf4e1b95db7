/*
 * Continues a backup service's job queue once an upload task succeeds: the returned file holder is
 * not read, completedJobs rises by one, and the next queued job starts.
 */
package app.backup.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.us.backup.model.GoogleDriveFileHolder;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class DriveUploadSuccessListener implements OnSuccessListener {

    public final BackupServiceBase service;

    public DriveUploadSuccessListener(BackupServiceBase backupServiceBase) {
        this.service = backupServiceBase;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupServiceBase backupServiceBase = this.service;
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        GoogleDriveFileHolder googleDriveFileHolder = (GoogleDriveFileHolder) obj;
        // Counted before processNextJob, so the count includes this upload when the next job
        // begins.
        backupServiceBase.completedJobs++;
        backupServiceBase.processNextJob();
    }
}
