/*
 * Receives LiveData values for two flows chosen by variant. Variant 0 is the step after a contacts
 * backup has been written locally. For DUAL it sends the same file name and the serialised holder
 * to the drive save; otherwise it counts the job as done, refreshes the notification and starts
 * the next job. The default branch follows a call log restore on a CallLogsActivity. WORKING
 * updates drive a horizontal progress layout, and any other progress type dismisses that dialog
 * and shows either a success dialog with a sync action or a failure alert.
 */
package app.backup.observers;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import calllogs.fragment.SyncCallLogsAction;
import app.util.DialogUtils;
import progress.ProgressLayoutBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 continues after a local contacts save, any other variant follows a call log restore.
public final class RestoreObserver implements Observer {
    /**
     * 0 picks the contacts save continuation; any other value picks the call log restore branch.
     */
    public final int variant;
    /**
     * The argument order differs per branch: action type, service, file name and holder for
     * variant 0; activity, progress binding, FileInfo and result LiveData otherwise.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public RestoreObserver(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                BackupActionType actionType = (BackupActionType) this.firstArg;
                BackupServiceBase service = (BackupServiceBase) this.secondArg;
                String filename = (String) this.thirdArg;
                ContactsBackupHolder holder = (ContactsBackupHolder) this.fourthArg;
                Boolean it = (Boolean) value;
                Intrinsics.checkNotNullParameter(actionType, "$actionType");
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The path taken here depends only on the captured action type.
                if (actionType == BackupActionType.DUAL) {
                    // DUAL reuses the local file name and serialises the holder again for the
                    // drive.
                    service.saveContactsBackupToDrive(filename, holder.toGson());
                } else {
                    // The completed count is raised before updateNotification and processNextJob
                    // run.
                    service.completedJobs++;
                    service.updateNotification();
                    service.processNextJob();
                }
                return;
            default:
                CallLogsActivity activity = (CallLogsActivity) this.firstArg;
                ProgressLayoutBinding horizonalProgress = (ProgressLayoutBinding) this.secondArg;
                FileInfo fileInfo = (FileInfo) this.thirdArg;
                MutableLiveData result = (MutableLiveData) this.fourthArg;
                ProgressUpdate progressUpdate = (ProgressUpdate) value;
                int noValue = CallLogsActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(result, "$result");
                // a() is called on every update, WORKING ones included, before the progress layout
                // is touched.
                KProgressHUD progressHud = activity.progressHud;
                if (progressHud != null) {
                    progressHud.a();
                }
                // A null update changes nothing beyond the HUD call above.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The percentage is current over total times 100, cast to int. The same
                        // number drives both the bar and the "(N%)" label.
                        int currentProgress = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100);
                        // Each view in the binding is null-checked separately, so any views that
                        // are present are still updated.
                        ProgressBar progressBar = horizonalProgress.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(currentProgress);
                        }
                        TextView percentView = horizonalProgress.percentText;
                        if (percentView != null) {
                            percentView.setText("(" + currentProgress + "%)");
                        }
                        TextView messageView = horizonalProgress.messageText;
                        if (messageView != null) {
                            String string = activity.getString(R.string.restoring_call_logs_);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restoring_call_logs_)");
                            // The message shows the raw current and total values rather than the
                            // percentage.
                            String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            messageView.setText(format);
                        }
                    } else {
                        // Any progress type other than WORKING ends the restore. The progress
                        // dialog is dismissed first, then SUCCESS versus every other type picks
                        // the result dialog.
                        Dialog dialog = horizonalProgress.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            String title = activity.getString(R.string.success);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                            String restored = activity.getString(R.string.restored_, fileInfo.getFileName());
                            Intrinsics.checkNotNullExpressionValue(restored, "getString(R.string.restored_, fileInfo.fileName)");
                            // The success dialog carries a SyncCallLogsAction built with this
                            // activity, and true is passed through to showDialogWithAction.
                            DialogUtils.showDialogWithAction(activity, title, restored, true, new SyncCallLogsAction(activity));
                            // Only success posts to the result LiveData; a failure shows the alert
                            // without posting anything.
                            result.postValue(true);
                        } else {
                            String title = activity.getString(R.string.alert);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
                            String message = activity.getString(R.string.restore_failed);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.restore_failed)");
                            DialogUtils.showDialog(activity, title, message);
                        }
                    }
                }
                return;
        }
    }
}
