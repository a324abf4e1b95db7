/*
 * Drives the horizontal progress dialog while SMS is parsed for a backup action, then opens the
 * conversation picker. Working updates refresh the bar, percent label and message; an error or
 * success closes the dialog and clears the shared ProgressHolder; success also records the action
 * type on the activity and starts ConversationSelectorActivity for a result.
 */
package app.sms.ui;

import all.backup.restore.R;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.us.backup.App;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import com.us.backup.ui.sms.SmsActivity;

import holders.ProgressHolder;
import progress.ProgressLayoutBinding;

public final class ProgressObserver implements Observer {
    public final BackupActionType actionType;
    /**
     * Its value holds the dialog's bindings; clearing it to null once the dialog closes makes any
     * later update find no views to touch.
     */
    public final ProgressHolder horizontalProgress;
    public final SmsActivity activity;

    public ProgressObserver(ProgressHolder progressHolder, SmsActivity smsActivity, BackupActionType backupActionType) {
        this.horizontalProgress = progressHolder;
        this.activity = smsActivity;
        this.actionType = backupActionType;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProgressHolder horizontalProgress = this.horizontalProgress;
        SmsActivity activity = this.activity;
        BackupActionType actionType = this.actionType;
        ProgressUpdate update = (ProgressUpdate) obj;
        // Null updates are ignored, as are types other than the four checked below.
        if (update == null) {
            return;
        }
        if (update.getProgressType() == ProgressType.WORKING
                || update.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
            // The percentage is current over total times 100, cut to an int; e.g. 200 of 200 gives
            // 100.
            int percent = (int) (update.getCurrentProgress() / update.getTotal() * 100);
            ProgressLayoutBinding views = (ProgressLayoutBinding) horizontalProgress.value;
            ProgressBar progressBar = views != null ? views.progressBar : null;
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
            TextView percentView = views != null ? views.percentText : null;
            if (percentView != null) {
                percentView.setText("(" + percent + "%)");
            }
            TextView messageView = views != null ? views.messageText : null;
            if (messageView != null) {
                String format = activity.getString(R.string.parsing_sms_);
                // The format string receives the current count and the total as its two arguments,
                // in that order.
                messageView.setText(String.format(format,
                        Double.valueOf(update.getCurrentProgress()), Long.valueOf(update.getTotal())));
            }
        } else {
            if (update.getProgressType() == ProgressType.ERROR || update.getProgressType() == ProgressType.SUCCESS) {
                ProgressLayoutBinding views = (ProgressLayoutBinding) horizontalProgress.value;
                if (views != null) {
                    Dialog dialog = views.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                horizontalProgress.value = null;
            }
            if (update.getProgressType() == ProgressType.SUCCESS) {
                activity.pendingActionType = actionType;
                SmsBackupHolder backupHolder = activity.backupHolder;
                // Request code 335 is how the activity's onActivityResult will recognise the
                // picker's answer; the holder read before the launch is published through the
                // static App.smsBackupHolder in this same callback.
                activity.startActivityForResult(new Intent(activity, ConversationSelectorActivity.class), 335);
                App.smsBackupHolder = backupHolder;
            }
        }
    }
}
