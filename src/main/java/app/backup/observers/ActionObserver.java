/*
 * Implements one LiveData Observer whose behaviour depends on the variant given to the
 * constructor, with the three Object fields cast to whatever each branch expects. In the backup
 * branch, each ProgressUpdate writes counts and a localized status into the static
 * BackupServiceBase.backupStatus that the service shares. It then either hands the captured list
 * on for upload or advances the job queue, and refreshes the notification in every case. In the
 * download branch, the Boolean outcome picks a success or alert dialog on the SmsActivity and is
 * then forwarded into the caller's MutableLiveData.
 */
package app.backup.observers;

import all.backup.restore.R;

import android.content.ContextWrapper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.sms.SmsActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 follows an app backup, any other variant reports an SMS file download.
public final class ActionObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is the backup path and every other value falls to the
     * default download path. The casts there only work if the constructor arguments match the
     * chosen variant; otherwise a ClassCastException is thrown.
     */
    public final int variant;
    public final ContextWrapper owner;
    /**
     * Typed only as Object: case 0 reads it as the BackupActionType and the default branch reads
     * it as the FileInfo being reported.
     */
    public final Object firstArg;
    /**
     * Case 0 reads it as the List passed to uploadAppNodes, and the default branch reads it as the
     * MutableLiveData that receives the result.
     */
    public final Object secondArg;

    public ActionObserver(ContextWrapper owner, Object firstArg, Object secondArg, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                final BackupServiceBase backupServiceBase = (BackupServiceBase) this.owner;
                final BackupActionType actionType = (BackupActionType) this.firstArg;
                final List list = (List) this.secondArg;
                final ProgressUpdate progressUpdate = (ProgressUpdate) value;
                // These Kotlin null checks throw before any shared state is touched if a captured
                // value is null.
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                Intrinsics.checkNotNullParameter(actionType, "$actionType");
                Intrinsics.checkNotNullParameter(list, "$list");
                if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                    // Counts are narrowed to int before they are stored. The message is formatted
                    // from the stored values, so current 3 and total 12 fill the two placeholders
                    // with 3 and 12.
                    BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
                    BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
                    BackupStatus backupStatus = BackupServiceBase.backupStatus;
                    // When preferenceManager is unset, localizedString receives a null language.
                    backupStatus.setCurrentStatus(String.format(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getLanguage() : null, R.string.backing_up_apps_to_local_storage_), Arrays.copyOf(new Object[]{Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())}, 2)));
                }
                // A SUCCESS update ends this step. DUAL backups go on to upload the same list,
                // while other action types count the job as done and start the next one. Progress
                // types other than WORKING and SUCCESS leave backupStatus as it was.
                if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                    if (actionType == BackupActionType.DUAL) {
                        backupServiceBase.uploadAppNodes(list);
                    } else {
                        backupServiceBase.completedJobs++;
                        backupServiceBase.processNextJob();
                    }
                }
                // Reached for every update type, so the notification follows whatever the branches
                // above left in backupStatus.
                backupServiceBase.updateNotification();
                return;
            default:
                SmsActivity activity = (SmsActivity) this.owner;
                FileInfo fileInfo = (FileInfo) this.firstArg;
                MutableLiveData liveData = (MutableLiveData) this.secondArg;
                Boolean bool = (Boolean) value;
                int noRequest = SmsActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(liveData, "$result");
                // progressDialog may be null, so a() is called only when the HUD exists.
                KProgressHUD kProgressHUD = activity.progressDialog;
                if (kProgressHUD != null) {
                    kProgressHUD.a();
                }
                // areEqual(null, true) is false, so a null result shows the failure dialog.
                if (Intrinsics.areEqual(bool, true)) {
                    String title = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    // The file name fills the single placeholder in the downloaded_file_ resource.
                    String format = String.format(activity.getString(R.string.downloaded_file_), Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    DialogUtils.showDialog(activity, title, format);
                } else {
                    String title = activity.getString(R.string.alert);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
                    String message = activity.getString(R.string.download_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.download_failed)");
                    DialogUtils.showDialog(activity, title, message);
                }
                // Runs after either dialog and forwards the outcome, null included. postValue
                // hands it to observers on the main thread rather than immediately.
                liveData.postValue(bool);
                return;
        }
    }
}
