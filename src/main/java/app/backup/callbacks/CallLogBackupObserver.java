/*
 * Reacts to the end of a local call log save. For DUAL it resets the shared progress, sets a
 * localized upload status and refreshes the notification. It then uploads the holder's JSON under
 * the same file name to the Drive folder stored in preferences, and attaches success and failure
 * listeners to the returned task. For any other action the job is finished: completedJobs rises,
 * the notification updates and processNextJob runs.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.CallLogBackupHolder;
import com.us.backup.services2.BackupServiceBase;

import app.backup.jobs.GoogleDriveRepo;
import app.util.DialogUtils;
import app.util.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogBackupObserver implements Observer {

	public final BackupActionType actionType;
	public final BackupServiceBase backupService;
	public final String fileName;
	public final CallLogBackupHolder callLogHolder;

	public CallLogBackupObserver(BackupActionType actionType, BackupServiceBase backupService, String fileName, CallLogBackupHolder callLogHolder) {
		this.actionType = actionType;
		this.backupService = backupService;
		this.fileName = fileName;
		this.callLogHolder = callLogHolder;
	}

	@Override
	public final void onChanged(final Object data) {
		final BackupActionType actionType = this.actionType;
		final BackupServiceBase backupService = this.backupService;
		final String filename = this.fileName;
		final CallLogBackupHolder holder = this.callLogHolder;

		final Boolean complete = (Boolean)data;
		final BackupServiceBase.Companion companion = BackupServiceBase.Companion;
		Intrinsics.checkNotNullParameter(actionType, "$actionType");
		Intrinsics.checkNotNullParameter(backupService, "this$0");
		Intrinsics.checkNotNullParameter(filename, "$filename");
		Intrinsics.checkNotNullParameter(holder, "$holder");
		// Progress is set to 0 before the status text, so the notification drawn by
		// updateNotification shows the upload starting from zero.
		if (actionType == BackupActionType.DUAL) {
			final String gson = holder.toGson();
			BackupServiceBase.backupStatus.setCurrentProgress(0);
			final BackupStatus backupStatus = BackupServiceBase.backupStatus;
			final PreferenceManager preferenceManager = backupService.preferenceManager;
			final String string = DialogUtils.localize(backupService, preferenceManager != null ? preferenceManager.getAppLanguage() : null, R.string.saving_call_logs_backup_to_gdrive);
			backupStatus.setCurrentStatus(string);
			backupService.updateNotification();

			final GoogleDriveRepo driveUploader = backupService.driveManager;
			if (driveUploader != null) {
				PreferenceManager preferenceManager2 = backupService.preferenceManager;
				// If preferences are missing, a null folder id is passed to uploadFile as it is.
				String driveFolderId = null;
				if (preferenceManager2 != null) {
					driveFolderId = preferenceManager2.getDriveFolderId();
				}

				// If the drive manager or the returned task is null, no listeners are attached, so
				// nothing reports back to the service.
				final Task addOnSuccessListener = driveUploader.uploadFile(filename, gson, driveFolderId);
				if (addOnSuccessListener != null) {
					final Task addOnFailureListener = addOnSuccessListener.addOnSuccessListener(new DriveSuccessHandler(backupService, 0));
					if (addOnFailureListener != null) {
						addOnFailureListener.addOnFailureListener(new DriveUploadFailureListener(backupService));
					}
				}
			}
		} else {
			BackupServiceBase backupService2 = backupService;
			// The counter must rise before updateNotification and processNextJob so both count
			// this job as done.
			backupService2.completedJobs++;
			backupService2.updateNotification();
			backupService2.processNextJob();
		}
	}
}
