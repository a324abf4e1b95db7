/*
 * Shows the progress of an SMS restore from one backup file and reports its outcome. Working
 * updates refresh the bar, percent label and message in the given binding; any other update closes
 * the dialog and shows either a success alert naming the file, with RestoreSuccessCallback as its
 * action, or a restore-failed alert.
 */
package app.sms.ui;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.sms.SmsActivity;

import app.util.DialogUtils;
import progress.ProgressLayoutBinding;

public final class RestoreProgressObserver implements Observer {
    public final ProgressLayoutBinding horizontalProgress;
    public final SmsActivity activity;
    public final FileInfo fileInfo;
    /**
     * Receives TRUE only on success; a failed restore posts nothing here.
     */
    public final MutableLiveData<Boolean> result;

    public RestoreProgressObserver(ProgressLayoutBinding horizontalProgressViews, SmsActivity smsActivity, FileInfo fileInfo, MutableLiveData<Boolean> mutableLiveData) {
        this.horizontalProgress = horizontalProgressViews;
        this.activity = smsActivity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProgressLayoutBinding horizontalProgress = this.horizontalProgress;
        SmsActivity activity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData<Boolean> result = this.result;
        ProgressUpdate update = (ProgressUpdate) obj;
        if (update == null) {
            return;
        }
        // Only WORKING counts as progress here; every other type, WORKING_CONTACTS_DETAILS and
        // ERROR included, closes the dialog and goes on to the alert choice.
        if (update.getProgressType() == ProgressType.WORKING) {
            // Current over total times 100, cut to an int, so 200 of 200 shows 100.
            int percent = (int) (update.getCurrentProgress() / update.getTotal() * 100);
            ProgressBar progressBar = horizontalProgress.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
            TextView percentView = horizontalProgress.percentText;
            if (percentView != null) {
                percentView.setText("(" + percent + "%)");
            }
            TextView messageView = horizontalProgress.messageText;
            if (messageView != null) {
                String format = activity.getString(R.string.restoring_sms_);
                // The message format gets the current count and the total, in that order.
                messageView.setText(String.format(format,
                        Double.valueOf(update.getCurrentProgress()), Long.valueOf(update.getTotal())));
            }
        } else {
            Dialog dialog = horizontalProgress.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (update.getProgressType() == ProgressType.SUCCESS) {
                String title = activity.getString(R.string.success);
                String message = activity.getString(R.string.restored_);
                DialogUtils.showAlertWithAction(activity, title,
                        String.format(message, fileInfo.getFileName()),
                        true, new RestoreSuccessCallback(activity));
                // postValue reaches observers of result after this callback returns, once the
                // alert has been requested.
                result.postValue(Boolean.TRUE);
            } else {
                String title = activity.getString(R.string.alert);
                String message = activity.getString(R.string.restore_failed);
                DialogUtils.showAlert(activity, title, message);
            }
        }
    }
}
