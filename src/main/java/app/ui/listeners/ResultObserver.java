/*
 * LiveData observer whose kind fixes the target and value types. Kinds 0 and 3 handle a Boolean
 * delete result: they dismiss the progress HUD stored on the activity, then show a success dialog
 * for TRUE or an error dialog otherwise. Kind 2 applies an Integer colour to a TextView. Kind 1
 * and any other kind not listed do nothing, since the switch has no default branch.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.List;

import app.backup.actions.RestoreActivityActionOne;
import app.util.DialogUtils;
import calllogs.fragment.SyncCallLogsAction;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {

    public final int kind;
    public final Object target;

    public ResultObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (kind) {
            case 0:
                RestoreActivity activity = (RestoreActivity) target;
                Boolean bool = (Boolean) newValue;
                int code = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The HUD was stored by DeleteBackupsCallback; when it is null, nothing is
                // dismissed.
                KProgressHUD progressDialogHud = activity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                // Only an exact TRUE counts as success; FALSE and null both fall through to the
                // error dialog.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_all_local_backups)");
                    // The success dialog gets a RestoreActivityActionOne for the activity, passed
                    // together with the true flag.
                    DialogUtils.showSuccessDialog(activity, string, string2, true, new RestoreActivityActionOne(activity));
                    return;
                }
                String string3 = activity.getString(R.string.deleting_backups_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backups_failed)");
                // The error dialog has an empty title and shows only the failure message.
                DialogUtils.showErrorDialog(activity, "", string3);
                return;
            // The value must be a non-null Integer colour; unboxing null throws.
            case 2:
                ((TextView) target).setTextColor(((Integer) newValue).intValue());
                return;
            case 3:
                CallLogsActivity activity2 = (CallLogsActivity) target;
                Boolean bool2 = (Boolean) newValue;
                int code2 = CallLogsActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Same flow as case 0, using the call logs activity's own HUD and messages.
                KProgressHUD progressHud = activity2.progressHud;
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    String string4 = activity2.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    String string5 = activity2.getString(R.string.deleted_all_call_logs);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_all_call_logs)");
                    // On success, a SyncCallLogsAction for the call logs activity is passed to the
                    // dialog.
                    DialogUtils.showSuccessDialog(activity2, string4, string5, true, new SyncCallLogsAction(activity2));
                    return;
                }
                String string6 = activity2.getString(R.string.deleting_call_logs_failed);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_call_logs_failed)");
                DialogUtils.showErrorDialog(activity2, "", string6);
                return;
        }
    }
}
