/*
 * A single observer class serves two different callbacks, chosen by which constructor built the
 * instance. The constructor taking a w_2 and a BackupActionType sets mode 0. The one taking a
 * FileInfo and a MutableLiveData sets mode 1. The shared fields are typed loosely and recast in
 * onChanged by mode, so the real type of each field depends on the constructor used. In mode 0,
 * ProgressUpdate values update the progress views read from the w_2's c field and clear that field
 * on ERROR or SUCCESS. On SUCCESS, mode 0 also hands the activity's SMS backup holder to App and
 * opens ConversationSelectorActivity. Mode 1 shows a download result dialog and forwards the
 * Boolean.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.App;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import progress.ProgressLayoutBinding;
import app.util.DialogUtils;
import ub.w_2;

import java.io.Serializable;

public final class RestoreResultObserver implements Observer {

    /**
     * Holds a w_2 in mode 0 and a FileInfo in mode 1. Because the field is Serializable, w_2 must
     * implement Serializable for the first constructor to compile.
     */
    public final Serializable value;
    public final RestoreActivity activity;
    /**
     * Despite its name, this field holds the BackupActionType in mode 0 and the result
     * MutableLiveData in mode 1.
     */
    public final Object actionType;
    public final int mode;

    /**
     * Sets mode 0, the progress branch of onChanged.
     */
    public RestoreResultObserver(w_2 value, RestoreActivity activity, BackupActionType actionType){
        this.mode = 0;
        this.value = value;
        this.activity = activity;
        this.actionType = actionType;
    }

    /**
     * Sets mode 1, the download branch; the raw MutableLiveData goes into the actionType field.
     */
    public RestoreResultObserver(RestoreActivity activity, FileInfo value, MutableLiveData result){
        this.mode = 1;
        this.value = value;
        this.activity = activity;
        this.actionType = result;
    }

    @Override
    public void onChanged(Object val) {
        switch (mode){
            // parsing progress of an SMS backup; on success the conversation selector opens
            case 0: {
                w_2 progressState = (w_2) this.value;
                RestoreActivity activity = this.activity;
                BackupActionType actionType = (BackupActionType) this.actionType;
                // A null update skips the whole branch.
                ProgressUpdate progressUpdate = (ProgressUpdate) val;
                int defaultTab = RestoreActivity.DEFAULT_TAB_INDEX;
                if (progressUpdate != null) {
                    String progressMessage;
                    String str;
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The WORKING and WORKING_CONTACTS_DETAILS branches drive the same three
                        // views with the same parsing_sms_ message. Only the written form of the
                        // percentage arithmetic differs between them.
                        int fracProgress = (int) (100 * (progressUpdate.getCurrentProgress() / progressUpdate.getTotal()));
                        // The c field is re-read and null-checked before each of the three views.
                        // A null c, or a null view inside it, skips just that one update.
                        ProgressLayoutBinding progressViews = (ProgressLayoutBinding) progressState.c;
                        ProgressBar progressBar = null;
                        if (progressViews != null) {
                            progressBar = progressViews.progressBar;
                        }
                        if (progressBar != null) {
                            progressBar.setProgress(fracProgress);
                        }
                        progressViews = (ProgressLayoutBinding) progressState.c;
                        TextView progrPercent = null;
                        if (progressViews != null) {
                            progrPercent = progressViews.percentText;
                        }
                        if (progrPercent != null) {
                            str = "(";
                            progrPercent.setText(str + fracProgress + "%)");
                        }
                        progressViews = (ProgressLayoutBinding) progressState.c;
                        TextView msgView = null;
                        if (progressViews != null) {
                            msgView = progressViews.messageText;
                        }
                        if (msgView != null) {
                            progressMessage = activity.getString(R.string.parsing_sms_);
                            progressMessage = String.format(progressMessage,
                                    progressUpdate.getCurrentProgress(), progressUpdate.getTotal());
                            msgView.setText(progressMessage);
                        }
                    } else if (progressUpdate.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                        // Same percentage and view updates as the WORKING branch above.
                        int fracProgress = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100d);

                        ProgressLayoutBinding progressViews = (ProgressLayoutBinding) progressState.c;
                        ProgressBar progressBar = null;
                        if (progressViews != null) {
                            progressBar = progressViews.progressBar;
                        }
                        if (progressBar != null) {
                            progressBar.setProgress(fracProgress);
                        }
                        progressViews = (ProgressLayoutBinding) progressState.c;
                        TextView progrPercent = null;
                        if (progressViews != null) {
                            progrPercent = progressViews.percentText;
                        }
                        if (progrPercent != null) {
                            progrPercent.setText("(" + fracProgress + "%)");
                        }
                        progressViews = (ProgressLayoutBinding) progressState.c;
                        TextView msgView = null;
                        if (progressViews != null) {
                            msgView = progressViews.messageText;
                        }
                        if (msgView != null) {
                            progressMessage = activity.getString(R.string.parsing_sms_);
                            progressMessage = String.format(progressMessage,
                                    progressUpdate.getCurrentProgress(), progressUpdate.getTotal());
                            msgView.setText(progressMessage);
                        }
                    } else {
                        // ERROR and SUCCESS both dismiss the dialog and clear c. After that, later
                        // WORKING updates find no views and change nothing. Other types reach
                        // neither step.
                        if (progressUpdate.getProgressType() == ProgressType.ERROR || progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            ProgressLayoutBinding progressViews = (ProgressLayoutBinding) progressState.c;
                            if (progressViews != null) {
                                if (progressViews.dialog != null) {
                                    progressViews.dialog.dismiss();
                                }
                            }
                            progressState.c = null;
                        }
                        // Only SUCCESS goes on to the conversation selector; ERROR stops once the
                        // dialog is closed.
                        if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            // The action type is stored on the activity before the selector
                            // launches, so the activity already holds it when request code 335
                            // comes back.
                            activity.backupActionType = actionType;
                            SmsBackupHolder backupHolder = activity.smsBackupHolder;
                            activity.startActivityForResult(new Intent(activity, ConversationSelectorActivity.class), 335);
                            App.Companion companion = App.companion;
                            // startActivityForResult returns before the new activity is created,
                            // so setting this static field after the call still comes before the
                            // selector starts on the main thread.
                            App.backupHolder = backupHolder;
                        }
                    }
                }
                break;
            }
            // result of a backup file download
            default: {
                RestoreActivity activity = this.activity;
                FileInfo fileInfo = (FileInfo) this.value;
                MutableLiveData result = (MutableLiveData) this.actionType;
                // A null value counts as failure here, because Boolean.TRUE.equals is null-safe.
                Boolean success = (Boolean) val;
                int defaultTab = RestoreActivity.DEFAULT_TAB_INDEX;
                // This field can be null, so the call on it is guarded.
                if (activity.progressDialog != null) {
                    activity.progressDialog.a();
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
                // The outcome is forwarded unchanged, null included, after the dialog is
                // requested.
                result.postValue(success);
                break;
            }
        }
    }
}
