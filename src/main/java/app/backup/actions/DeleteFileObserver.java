/*
 * Handles the Boolean outcome of deleting one backup file, from either RestoreActivity (kind 0) or
 * CalendarActivity (any other kind). Each branch calls a() on the activity's progress HUD and
 * forwards the outcome unchanged to the result LiveData. It then shows a message dialog with
 * either a success text or a failure text. The owner must match kind, or the cast fails.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import backup.ui.base.BaseActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calendar.CalendarActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the outcome of deleting a single backup file.
 */
public final class DeleteFileObserver implements Observer {
    /**
     * Chosen by the caller: 0 means the owner is a RestoreActivity, and any other value means a
     * CalendarActivity.
     */
    public final int kind;
    public final BaseActivity owner;
    /**
     * Receives every outcome as is, including false and null.
     */
    public final MutableLiveData result;

    public DeleteFileObserver(BaseActivity owner, MutableLiveData result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                RestoreActivity activity = (RestoreActivity) owner;
                MutableLiveData result = this.result;
                Boolean success = (Boolean) obj;
                int i2 = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                KProgressHUD progressHUD = activity.progressDialog;
                if (progressHUD != null) {
                    progressHUD.a();
                }
                // The outcome is forwarded before the dialog is chosen, so observers of result
                // learn of failures too, not only successes.
                result.postValue(success);
                // A null outcome fails the null-safe comparison and shows the failure message.
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_backup_file);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_backup_file)");
                    DialogUtils.showMessageDialog(activity, string, string2);
                } else {
                    String string3 = activity.getString(R.string.deleting_backup_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backup_failed)");
                    DialogUtils.showMessageDialog(activity, "", string3);
                }
                return;
            }

            default: {
                CalendarActivity activity2 = (CalendarActivity) owner;
                MutableLiveData result2 = this.result;
                Boolean success2 = (Boolean) obj;
                int i3 = CalendarActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(result2, "$result");
                // The calendar screen keeps its HUD in progressHud, not in progressDialog as the
                // restore screen does.
                KProgressHUD progressHUD2 = activity2.progressHud;
                if (progressHUD2 != null) {
                    progressHUD2.a();
                }
                result2.postValue(success2);
                if (Intrinsics.areEqual(success2, true)) {
                    String string4 = activity2.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    // This branch uses the deleted_file_from_drive text, and deleting_file_failed
                    // on failure, instead of the restore screen's strings.
                    String string5 = activity2.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showMessageDialog(activity2, string4, string5);
                } else {
                    String string6 = activity2.getString(R.string.deleting_file_failed);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_file_failed)");
                    DialogUtils.showMessageDialog(activity2, "", string6);
                }
            }
        }
    }
}
