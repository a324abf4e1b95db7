/*
 * Turns a Boolean download outcome, delivered through LiveData, into a success or failure dialog
 * on the activity that started the download, then passes the same outcome on to a result LiveData.
 * The mode decides the owner's type: 0 casts it to RestoreActivity and any other value casts it to
 * CallLogsActivity. The mode must match the owner's real class, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;

import app.backup.host.BaseActivity;
import app.util.DialogUtils;

public final class DownloadResultObserver implements Observer {

	public final FileInfo fileInfo;
	public final BaseActivity owner;
	public final MutableLiveData<Boolean> result;
	public final int mode;

	public DownloadResultObserver(BaseActivity owner, FileInfo fileInfo, MutableLiveData<Boolean> result, int mode){
		this.owner = owner;
		this.fileInfo = fileInfo;
		this.result = result;
		this.mode = mode;
	}

	@Override
	public void onChanged(Object object) {
		switch (mode){
			// download started from the restore screen
			case 0: {
				RestoreActivity activity = (RestoreActivity) owner;
				FileInfo fileInfo = this.fileInfo;
				MutableLiveData<Boolean> result = this.result;
				// The emitted value is cast to Boolean. Because Boolean.TRUE.equals is null-safe,
				// both null and FALSE take the failure branch.
				Boolean success = (Boolean) object;
				int defaultTab = RestoreActivity.DEFAULT_TAB_INDEX;
				if (activity.progressDialog != null) {
					activity.progressDialog.a();
				}
				if (Boolean.TRUE.equals(success)) {
					String alert = activity.getString(R.string.success);
					String message = activity.getString(R.string.downloaded_file_);
					// downloaded_file_ is a format string, and the file name fills its
					// placeholder.
					message = String.format(message, fileInfo.getFileName());
					DialogUtils.showDialog(activity, alert, message);
				} else {
					String alert = activity.getString(R.string.alert);
					String message = activity.getString(R.string.download_failed);
					DialogUtils.showDialog(activity, alert, message);
				}
				// postValue forwards the raw value, including null, and observers of result
				// receive it on the main thread.
				result.postValue(success);
				break;
			}
			// download started from the call logs screen
			default: {
				CallLogsActivity activity = (CallLogsActivity) owner;
				FileInfo fileInfo = this.fileInfo;
				MutableLiveData<Boolean> result = this.result;
				Boolean success = (Boolean) object;
				int defaultInt = CallLogsActivity.DEFAULT_INT;
				// This field can be null, so the call on it is guarded to keep the callback from
				// throwing.
				if (activity.progressHud != null) {
					activity.progressHud.a();
				}
				if (Boolean.TRUE.equals(success)) {
					String alert = activity.getString(R.string.success);
					String message = activity.getString(R.string.downloaded_file_);
					message = String.format(message, fileInfo.getFileName());
					DialogUtils.showDialog(activity, alert, message);
				} else {
					String alert = activity.getString(R.string.alert);
					String message = activity.getString(R.string.download_failed);
					DialogUtils.showDialog(activity, alert, message);
				}
				// The result is posted after the dialog is requested, in both outcomes.
				result.postValue(success);
				break;
			}
		}
	}
}
