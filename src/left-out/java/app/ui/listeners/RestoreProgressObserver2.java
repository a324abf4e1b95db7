/*
 * Drives a restore progress dialog from ProgressUpdate events and reports the end result. A
 * WORKING update refreshes the bar, the percent label and a count message, and leaves the dialog
 * open. Any other non-null update dismisses the dialog. SUCCESS then shows a dialog with a
 * RestoreFinishAction and posts TRUE to the result LiveData. Every other type shows a
 * restore-failed alert and posts nothing. A null update only reaches the HUD step.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;

import f.b_2;

import progress.ProgressLayoutBinding;

import java.util.Arrays;

public final class RestoreProgressObserver2 implements Observer {
    public final RestoreActivity activity;
    /**
     * Holds the dialog and its views; each view and the dialog are null-checked before use, so a
     * binding with missing parts is tolerated.
     */
    public final ProgressLayoutBinding horizontalProgress;
    public final FileInfo fileInfo;
    public final MutableLiveData result;

    public RestoreProgressObserver2(RestoreActivity activity, ProgressLayoutBinding progressLayoutBinding, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = activity;
        this.horizontalProgress = progressLayoutBinding;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        RestoreActivity activity = this.activity;
        ProgressLayoutBinding progressLayoutBinding = this.horizontalProgress;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData result = this.result;
        ProgressUpdate progressUpdate = (ProgressUpdate) obj;
        int flag = RestoreActivity.DEFAULT_FLAG;
        b_2.x(activity, "this$0");
        b_2.x(progressLayoutBinding, "$horizonalProgress");
        b_2.x(fileInfo, "$fileInfo");
        b_2.x(result, "$result");
        // The HUD call runs on every update, including each WORKING one, before the update's type
        // is examined.
        e_2 progressDialogHud = activity.progressHud;
        if (progressDialogHud != null) {
            progressDialogHud.a();
        }
        if (progressUpdate != null) {
            if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                // The double progress is divided by the long total, scaled to a percentage, then
                // truncated. For example, 25 of 200 gives 0.125 * 100 = 12.5, which is shown as
                // 12. A zero total gives infinity, or NaN for 0/0, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                int currentProgress = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100);
                ProgressBar progressBar = progressLayoutBinding.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(currentProgress);
                }
                TextView percentView = progressLayoutBinding.percentText;
                if (percentView != null) {
                    percentView.setText("(" + currentProgress + "%)");
                }
                TextView statusView = progressLayoutBinding.messageText;
                if (statusView != null) {
                    String template = activity.getString(R.string.restoring_call_logs_);
                    b_2.w(template, "getString(R.string.restoring_call_logs_)");
                    // The raw current count is passed as a Double and the total as a Long, so the
                    // template's placeholders must accept those types.
                    String status = String.format(template, Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
                    b_2.w(status, "format(format, *args)");
                    statusView.setText(status);
                    return;
                }
                return;
            }
            // Reached only for non-WORKING types, so the dialog stays up for the whole run and
            // closes once at the end.
            Dialog dialog = progressLayoutBinding.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                String title = activity.getString(R.string.success);
                b_2.w(title, "getString(R.string.success)");
                String message = activity.getString(R.string.restored_, fileInfo.getFileName());
                b_2.w(message, "getString(R.string.restored_, fileInfo.fileName)");
                DialogUtils.showAlertWithAction(activity, title, message, true, new RestoreFinishAction(activity));
                result.postValue(Boolean.TRUE);
                return;
            }
            // On this failure path result is left untouched, so anyone waiting on it sees no value
            // for this attempt.
            String title = activity.getString(R.string.alert);
            b_2.w(title, "getString(R.string.alert)");
            String message = activity.getString(R.string.restore_failed);
            b_2.w(message, "getString(R.string.restore_failed)");
            DialogUtils.showAlert(activity, title, message);
        }
    }
}
