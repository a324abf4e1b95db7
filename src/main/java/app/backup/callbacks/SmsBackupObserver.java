/*
 * Continues an SMS backup when the local save reports back. For DUAL the holder's JSON is sent to
 * Drive under the same file name; otherwise the job is counted and the service moves on to the
 * next one.
 */
package app.backup.callbacks;

import androidx.lifecycle.Observer;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class SmsBackupObserver implements Observer {

	public final BackupActionType actionType;
	public final BackupServiceBase backupService;
	public final String fileName;
	public final SmsBackupHolder smsHolder;

	public SmsBackupObserver(BackupActionType actionType, BackupServiceBase backupService, String fileName, SmsBackupHolder smsHolder) {
		this.actionType = actionType;
		this.backupService = backupService;
		this.fileName = fileName;
		this.smsHolder = smsHolder;
	}

	@Override
	public final void onChanged(final Object data) {
		final BackupActionType actionType = this.actionType;
		final BackupServiceBase backupService = this.backupService;
		final String filename = this.fileName;
		final SmsBackupHolder holder = this.smsHolder;

		final Boolean complete = (Boolean)data;
		final BackupServiceBase.Companion companion = BackupServiceBase.Companion;
		// Kotlin's checkNotNullParameter throws on a null value, so a null constructor argument
		// fails here instead of deeper in the service.
		Intrinsics.checkNotNullParameter(actionType, "$actionType");
		Intrinsics.checkNotNullParameter(backupService, "this$0");
		Intrinsics.checkNotNullParameter(filename, "$filename");
		Intrinsics.checkNotNullParameter(holder, "$holder");

		// local backup completed
		if (actionType == BackupActionType.DUAL) {
			backupService.backupSmsToDrive(filename, holder.toGson());
		} else {

			BackupServiceBase backupService2 = backupService;
			// The counter is raised before processNextJob so the next step counts this job as
			// done.
			backupService2.completedJobs++;
			backupService2.processNextJob();
		}
	}
}
