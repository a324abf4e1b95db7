/*
 * Reacts to values from observed sources in one of two ways chosen by kind, unpacking first,
 * context, second and third into the types that way needs. Kind 0 follows a finished calendar
 * backup in a backup service: a DUAL action goes on to backupCalendarToDrive with the file name
 * and the holder's toGson() value, while any other action counts the job as done and starts the
 * next one. Other kinds track a contacts restore in a contacts activity: WORKING updates a
 * progress layout with a percentage and message, and any other update closes its dialog and shows
 * a success or failure dialog, posting TRUE to a result live data only on success.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.contacts.ContactsDismissLambda;
import app.util.DialogUtils;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.contacts.ContactsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import progress.ProgressLayoutBinding;

public final class BackupEventObserver implements Observer {
    /** 0 handles a finished calendar backup; any other value tracks a contacts restore. */
    public final int kind;

    /**
     * With kind 0 the context must be a BackupServiceBase; with other kinds it must be a
     * ContactsActivity.
     */
    public final ContextWrapper context;
    /**
     * Kind 0 stores the action type, file name and calendar holder in first, second and third;
     * other kinds store the progress binding, file info and result live data there.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackupEventObserver(Object obj, ContextWrapper contextWrapper, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.context = contextWrapper;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BackupActionType backupActionType = (BackupActionType) this.first;
                BackupServiceBase backupServiceBase = (BackupServiceBase) this.context;
                String str = (String) this.second;
                CalEventsBackupHolder calEventsBackupHolder = (CalEventsBackupHolder) this.third;
                BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                // Each check throws if its value is null, before any work is done.
                Intrinsics.checkNotNullParameter(backupActionType, "$actionType");
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                Intrinsics.checkNotNullParameter(str, "$filename");
                Intrinsics.checkNotNullParameter(calEventsBackupHolder, "$holder");
                Boolean bool = (Boolean) obj;
                // On DUAL the job count is not raised here and the next job is not started; the
                // drive upload takes over.
                if (backupActionType == BackupActionType.DUAL) {
                    backupServiceBase.backupCalendarToDrive(str, calEventsBackupHolder.toGson());
                    return;
                } else {
                    // Any non-DUAL action counts the job, redraws the notification, then moves on.
                    backupServiceBase.completedJobs++;
                    backupServiceBase.updateNotification();
                    backupServiceBase.processNextJob();
                    return;
                }
            default:
                int i = ContactsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((ProgressLayoutBinding) this.first, "$horizonalProgress");
                Intrinsics.checkNotNullParameter((ContactsActivity) this.context, "this$0");
                FileInfo fileInfo = (FileInfo) this.second;
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter((MutableLiveData) this.third, "$result");
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                // Null updates are ignored.
                if (progressUpdate == null) {
                    return;
                }
                if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                    // Percent is current / total * 100 in double, cut to int: 37 of 120 gives
                    // 30.83 and so 30. A total of 0 gives NaN for a current of 0, which casts to
                    // 0, and Infinity otherwise, which casts to Integer.MAX_VALUE.
                    int currentProgress = (int) ((progressUpdate.getCurrentProgress() / ((double) progressUpdate.getTotal())) * ((double) 100));
                    ProgressBar progressBar = ((ProgressLayoutBinding) this.first).progressBar;
                    // Each view is null-checked on its own, so a binding missing one view still
                    // updates the others.
                    if (progressBar != null) {
                        progressBar.setProgress(currentProgress);
                    }
                    TextView textView = ((ProgressLayoutBinding) this.first).percentText;
                    if (textView != null) {
                        textView.setText("(" + currentProgress + "%)");
                    }
                    TextView textView2 = ((ProgressLayoutBinding) this.first).messageText;
                    if (textView2 != null) {
                        String string = ((ContactsActivity) this.context).getString(R.string.restoring_contacts_);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restoring_contacts_)");
                        // The message uses the raw double current and long total, not the cut-down
                        // percentage.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        textView2.setText(format);
                        return;
                    }
                    return;
                }
                // Any type other than WORKING ends the restore: the dialog is closed before the
                // outcome is shown.
                Dialog dialog = ((ProgressLayoutBinding) this.first).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only SUCCESS counts as success; ERROR or any other type falls through to the
                // restore-failed alert and leaves the result live data unposted.
                if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                    String string2 = ((ContactsActivity) this.context).getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
                    String string3 = ((ContactsActivity) this.context).getString(R.string.restored_, fileInfo.getFileName());
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restored_, fileInfo.fileName)");
                    // After this dialog is shown, TRUE is posted to the result live data on the
                    // next line.
                    DialogUtils.showDialogWithAction((ContactsActivity) this.context, string2, string3, true, new ContactsDismissLambda((ContactsActivity) this.context));
                    ((MutableLiveData) this.third).postValue(Boolean.TRUE);
                    return;
                }
                String string4 = ((ContactsActivity) this.context).getString(R.string.alert);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert)");
                String string5 = ((ContactsActivity) this.context).getString(R.string.restore_failed);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.restore_failed)");
                DialogUtils.showMessageDialog((ContactsActivity) this.context, string4, string5);
                return;
        }
    }
}
