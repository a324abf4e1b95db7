/*
 * Drives a restore progress dialog from a stream of ProgressUpdate values and reports the final
 * outcome. While an update is WORKING, it writes the percentage to the bar, a bracketed percent
 * label and a formatted restoring message into the bound views. Any other type dismisses the
 * dialog and shows either a success dialog with a follow-up action or a failure alert. Mode 0 uses
 * SMS wording with RestoreExitAction, and any other mode uses contacts wording with
 * ContactsRestoreDoneAction. Only success posts true to the result LiveData.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.RestoreActivity;

import progress.ProgressLayoutBinding;
import app.util.DialogUtils;

public final class RestoreProgressObserver implements Observer {

	public final int mode;
	public final ProgressLayoutBinding progressViews;
	public final RestoreActivity activity;
	public final FileInfo fileInfo;
	public final MutableLiveData<Boolean> result;

	public RestoreProgressObserver(ProgressLayoutBinding progressViews,
	                               RestoreActivity activity,
	                               FileInfo fileInfo, MutableLiveData<Boolean> result, int mode) {
		this.mode = mode;
		this.progressViews = progressViews;
		this.activity = activity;
		this.fileInfo = fileInfo; this.result = result;
	}

	@Override
	public void onChanged(Object val) {
		switch (mode) {
			// SMS restore
			case 0: {
				ProgressLayoutBinding progressViews = this.progressViews;
				RestoreActivity activity = this.activity;
				FileInfo fileInfo = this.fileInfo;
				MutableLiveData<Boolean> result = this.result;
				ProgressUpdate progressUpdate = (ProgressUpdate) val;
				// A null emission is ignored completely: no view changes and nothing is posted.
				if (progressUpdate != null) {
					if (progressUpdate.getProgressType() == ProgressType.WORKING) {
						// The ratio of current to total is scaled by 100, and the int cast
						// truncates it toward zero.
						int progresPercentage = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100d);
						// Each view in the binding is null-checked on its own, so a partly bound
						// layout still updates the views that exist.
						if (progressViews.progressBar != null) {
							progressViews.progressBar.setProgress(progresPercentage);
						}
						if (progressViews.percentText != null) {
							progressViews.percentText.setText("(" + progresPercentage + "%)");
						}
						if (progressViews.messageText != null) {
							String progressMessage = activity.getString(R.string.restoring_sms_);
							// restoring_sms_ takes two arguments, the count so far and the total.
							progressMessage = String.format(progressMessage, progressUpdate.getCurrentProgress(), progressUpdate.getTotal());
							progressViews.messageText.setText(progressMessage);
						}
					} else {
						// Every type other than WORKING ends the dialog, so any type besides
						// SUCCESS falls into the failure alert.
						if (progressViews.dialog != null) {
							progressViews.dialog.dismiss();
						}
						if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
							String alert = activity.getString(R.string.success);
							String message = activity.getString(R.string.restored_);
							message = String.format(message, fileInfo.getFileName());
							// The success dialog carries a RestoreExitAction built on this
							// activity as its action.
							DialogUtils.showActionDialog(activity, alert, message, true, new RestoreExitAction(activity));
							// Only the success path posts to result; a failure leaves its value as
							// it was.
							result.postValue(true);
						} else {
							String alert = activity.getString(R.string.alert);
							String message = activity.getString(R.string.restore_failed);
							DialogUtils.showDialog(activity, alert, message);
						}
					}
				}
				break;
			}
			// contacts restore
			default: {
				ProgressLayoutBinding progressViews = this.progressViews;
				RestoreActivity activity = this.activity;
				FileInfo fileInfo = this.fileInfo;
				MutableLiveData<Boolean> result = this.result;
				ProgressUpdate progressUpdate = (ProgressUpdate) val;
				if (progressUpdate != null) {
					if (progressUpdate.getProgressType() == ProgressType.WORKING) {
						// Same percentage arithmetic as the SMS branch.
						int progresPercentage = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100d);
						if (progressViews.progressBar != null) {
							progressViews.progressBar.setProgress(progresPercentage);
						}
						if (progressViews.percentText != null) {
							progressViews.percentText.setText("(" + progresPercentage + "%)");
						}
						if (progressViews.messageText != null) {
							// restoring_contacts_ receives the same two arguments, progress so far
							// and total.
							String progressMessage = activity.getString(R.string.restoring_contacts_);
							progressMessage = String.format(progressMessage, progressUpdate.getCurrentProgress(), progressUpdate.getTotal());
							progressViews.messageText.setText(progressMessage);
						}
					} else {
						if (progressViews.dialog != null) {
							progressViews.dialog.dismiss();
						}
						if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
							String alert = activity.getString(R.string.success);
							// Here getString itself formats the file name into restored_, so the
							// String.format call that follows has no arguments to add.
							String message = activity.getString(R.string.restored_, fileInfo.getFileName());
							message = String.format(message);
							// ContactsRestoreDoneAction takes the place of the SMS branch's
							// RestoreExitAction as the dialog's action.
							DialogUtils.showActionDialog(activity, alert, message, true, new ContactsRestoreDoneAction(activity));
							result.postValue(true);
						} else {
							String alert = activity.getString(R.string.alert);
							String message = activity.getString(R.string.restore_failed);
							DialogUtils.showDialog(activity, alert, message);
						}
					}
				}
				break;
			}
		}
	}
}
