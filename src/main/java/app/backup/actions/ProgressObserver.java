/*
 * Updates a horizontal progress dialog from ProgressUpdate values and, on success, opens the
 * conversation selector. The dialog's views live in a ProgressLayoutBinding held in a shared
 * Ref.ObjectRef, so whoever created the ref and this observer see the same slot. Working updates
 * move the bar, percent text and message; an error or success closes the dialog and empties the
 * slot, after which any further working update finds no views and changes nothing. Success also
 * records the action type on the activity and publishes its SMS holder through App.
 */
package app.backup.actions;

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
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import kotlin.jvm.internal.Ref;
import progress.ProgressLayoutBinding;

import java.util.Arrays;

public final class ProgressObserver implements Observer {
    /**
     * Holds the binding or null; this observer sets it to null when the work ends.
     */
    public final Ref.ObjectRef horizontalProgress;
    public final RestoreActivity activity;
    public final BackupActionType actionType;

    public ProgressObserver(Ref.ObjectRef horizontalProgress, RestoreActivity activity, BackupActionType actionType) {
        this.horizontalProgress = horizontalProgress;
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public final void onChanged(Object obj) {
        ProgressUpdate progress = (ProgressUpdate) obj;
        // A null update is ignored, as is any type other than the four handled below.
        if (progress != null) {
            if (progress.getProgressType() == ProgressType.WORKING) {
                // The ratio of current to total is scaled by 100 and cast to int for the bar and
                // the percent label.
                int currentProgressValue = (int) ((progress.getCurrentProgress() / progress.getTotal()) * 100);
                // Each view is fetched through the ref and null-checked on its own, so a missing
                // binding or view skips just that update.
                ProgressLayoutBinding horizontalProgressViews = (ProgressLayoutBinding) horizontalProgress.element;
                ProgressBar progressBar = horizontalProgressViews != null ? horizontalProgressViews.progressBar : null;
                if (progressBar != null) {
                    progressBar.setProgress(currentProgressValue);
                }
                ProgressLayoutBinding horizontalProgressViews2 = (ProgressLayoutBinding) horizontalProgress.element;
                TextView textView = horizontalProgressViews2 != null ? horizontalProgressViews2.percentText : null;
                if (textView != null) {
                    textView.setText("(" + currentProgressValue + "%)");
                }
                ProgressLayoutBinding horizontalProgressViews3 = (ProgressLayoutBinding) horizontalProgress.element;
                TextView textView2 = horizontalProgressViews3 != null ? horizontalProgressViews3.messageText : null;
                if (textView2 != null) {
                    String string = activity.getString(R.string.parsing_sms_);
                    // The message template receives the current count boxed as a Double and the
                    // total as a Long, in that order.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(progress.getCurrentProgress()), Long.valueOf(progress.getTotal())}, 2));
                    textView2.setText(format);
                }
            } else if (progress.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                int currentProgressValue = (int) ((progress.getCurrentProgress() / progress.getTotal()) * 100);
                ProgressLayoutBinding horizontalProgressViews = (ProgressLayoutBinding) horizontalProgress.element;
                ProgressBar progressBar = horizontalProgressViews != null ? horizontalProgressViews.progressBar : null;
                if (progressBar != null) {
                    progressBar.setProgress(currentProgressValue);
                }
                ProgressLayoutBinding horizontalProgressViews2 = (ProgressLayoutBinding) horizontalProgress.element;
                TextView textView = horizontalProgressViews2 != null ? horizontalProgressViews2.percentText : null;
                if (textView != null) {
                    textView.setText("(" + currentProgressValue + "%)");
                }
                ProgressLayoutBinding horizontalProgressViews3 = (ProgressLayoutBinding) horizontalProgress.element;
                TextView textView2 = horizontalProgressViews3 != null ? horizontalProgressViews3.messageText : null;
                if (textView2 != null) {
                    String string = activity.getString(R.string.parsing_sms_);
                    String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(progress.getCurrentProgress()), Long.valueOf(progress.getTotal())}, 2));
                    textView2.setText(format);
                }
            } else {
                if (progress.getProgressType() == ProgressType.ERROR || progress.getProgressType() == ProgressType.SUCCESS) {
                    ProgressLayoutBinding horizontalProgressViews4 = (ProgressLayoutBinding) horizontalProgress.element;
                    if (horizontalProgressViews4 != null) {
                        Dialog dialog = horizontalProgressViews4.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    // Clearing the slot after ERROR or SUCCESS means the dialog is dismissed once
                    // and later updates leave the views alone.
                    horizontalProgress.element = null;
                }
                if (progress.getProgressType() == ProgressType.SUCCESS) {
                    activity.smsActionType = actionType;
                    SmsBackupHolder smsBackupHolder = activity.smsBackupHolder;
                    // The action type is stored on the activity before launching, and 335 is the
                    // request code the result will come back with.
                    activity.startActivityForResult(new Intent(activity, ConversationSelectorActivity.class), 335);
                    // The holder is read before the launch and stored in the static App field
                    // right after it; the launch is only queued, so the field is set before the
                    // selector can start on the main thread.
                    App.smsBackupHolder = smsBackupHolder;
                }
            }
        }
    }
}
