/*
 * One LiveData observer class serves two unrelated callbacks, chosen by the kind passed to the
 * constructor, and its four Object fields are cast to different types for each kind. Kind 0 reacts
 * to a finished local contacts save. For a DUAL action it passes the holder's JSON to the
 * service's Drive upload. Otherwise it counts the job as done, refreshes the notification and
 * moves the service on to its next job. Any other kind updates the restore progress views in
 * RestoreActivity from ProgressUpdate values. When the restore ends it shows a success or error
 * dialog, and on success it posts true to the result LiveData.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.listeners.RestoreDismissAction;
import app.util.DialogUtils;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;
import com.kaopiz.kprogresshud.e_2;
import f.b_2;
import progress.ProgressLayoutBinding;

import java.util.Arrays;

public final class BackupCallbackObserver implements Observer {

	/**
	 * Selects the branch in onChanged: 0 for contacts backup completion, any other value for
	 * restore progress. The other four fields change meaning with it, so the constructor arguments
	 * must match the kind or the casts in onChanged throw ClassCastException.
	 */
	public final int kind;
	public final Object owner;
	public final Object service;
	public final Object filename;
	public final Object holder;

	/**
	 * For kind 0, pass a BackupActionType, a BackupServiceBase, a String file name and a
	 * ContactsBackupHolder. Otherwise pass a RestoreActivity, a ProgressLayoutBinding, a FileInfo
	 * and a MutableLiveData of Boolean.
	 */
	public BackupCallbackObserver(final Object actionType, final Object service, final Object filename, final Object holder, final int kind) {
		this.kind = kind;
		this.owner = actionType;
		this.service = service;
		this.filename = filename;
		this.holder = holder;
	}

	@Override
	public final void onChanged(final Object data) {
		switch (kind) {
			case 0: {
				final BackupActionType actionType = (BackupActionType)this.owner;
				final BackupServiceBase service = (BackupServiceBase)this.service;
				final String filename = (String)this.filename;
				final ContactsBackupHolder holder = (ContactsBackupHolder)this.holder;
				final Boolean complete = (Boolean)data;
				final BackupServiceBase.Companion companion = BackupServiceBase.Companion;
				b_2.x(actionType, "$actionType");
				b_2.x(service, "this$0");
				b_2.x(filename, "$filename");
				b_2.x(holder, "$holder");

				// DUAL goes on to a Drive upload with the same file name. Every other action ends
				// the job here, so completedJobs is raised before updateNotification and
				// processNextJob read it.
				if (actionType == BackupActionType.DUAL) {
					service.backupContactsToDrive(filename, holder.toGson());
				} else {
					service.completedJobs++;
					service.updateNotification();
					service.processNextJob();
				}
				break;
			}

			default: {
				final RestoreActivity activity = (RestoreActivity)this.owner;
				final ProgressLayoutBinding horizonalProgress = (ProgressLayoutBinding)this.service;
				final FileInfo fileInfo = (FileInfo)this.filename;
				final MutableLiveData<Boolean> result = (MutableLiveData)this.holder;
				final ProgressUpdate data2 = (ProgressUpdate)data;
				final int default_tab_index = RestoreActivity.DEFAULT_TAB_INDEX;
				b_2.x(activity, "this$0");
				b_2.x(horizonalProgress, "$horizonalProgress");
				b_2.x(fileInfo, "$fileInfo");
				b_2.x(result, "$result");

				final e_2 horizontalProgressDialog = activity.progressDialog;
				if (horizontalProgressDialog != null) {
					horizontalProgressDialog.a();
				}

				// A null update stops after the progressDialog call above, leaving the bar, texts
				// and dialog unchanged.
				if (data2 == null) return;

				if (data2.getProgressType() == ProgressType.WORKING) {
					// update restore progress
					final int progress = (int) (data2.getCurrentProgress() / data2.getTotal() * 100);

					// Each view in the binding is null-checked before use. The same value goes to
					// the bar and the label, so a progress of 40 shows as "(40%)".
					final ProgressBar progressBar = horizonalProgress.progressBar;
					if (progressBar != null) {
						progressBar.setProgress(progress);
					}

					final TextView percentText = horizonalProgress.percentText;
					if (percentText != null) {
						percentText.setText("(" + progress + "%)");
					}

					final TextView messageText = horizonalProgress.messageText;
					if (messageText != null) {
						// The localized format gets two arguments, the current count and the
						// total, for example 12 and 30.
						final String format = activity.getString(R.string.restoring_cal_events_);
						b_2.w(format, "getString(R.string.restoring_cal_events_)");
						String message = String.format(format, Arrays.copyOf(new Object[]{data2.getCurrentProgress(), data2.getTotal()}, 2));
						b_2.w(message, "format(format, *args)");

						messageText.setText(message);
					}
				} else {
					// Any type other than WORKING ends the restore, so the progress dialog is
					// dismissed before the result dialog appears.
					final Dialog dialog = horizonalProgress.dialog;
					if (dialog != null) {
						dialog.dismiss();
					}

					// process completed
					if (data2.getProgressType() == ProgressType.SUCCESS) {
						final String title = activity.getString(R.string.success);
						b_2.w(title, "getString(R.string.success)");
						final String message = activity.getString(R.string.restored_, fileInfo.getFileName());
						b_2.w(message, "getString(R.string.restored_, fileInfo.fileName)");
						DialogUtils.showActionDialog(activity, title, message, true, new RestoreDismissAction(activity));
						// Only the success branch posts to result. On failure result is left
						// unchanged, so its observers get no value.
						result.postValue(true);
					} else {

						// error
						final String title = activity.getString(R.string.alert);
						b_2.w(title, "getString(R.string.alert)");
						final String message = activity.getString(R.string.restore_failed);
						b_2.w(message, "getString(R.string.restore_failed)");
						DialogUtils.showErrorDialog(activity, title, message);
					}
				}
			}
		}
	}
}
