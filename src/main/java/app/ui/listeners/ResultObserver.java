package app.ui.listeners;

import all.backup.restore.R;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.List;

import app.backup.adapter.DriveAppAdapter;
import app.backup.adapter.FileListAdapter;
import app.backup.apps.DriveAppFragment;
import app.backup.install.DriveSmsFragment;
import app.util.DialogUtils;
import calllog.ui.ActivityCallbackLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single observer for several LiveData sources. kind decides both the target's type and the
 * value's type, so a mismatched pair throws ClassCastException.
 */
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
                // The value is the delete result. Only Boolean.TRUE counts as success; false and
                // null both lead to the error dialog.
                Boolean bool = (Boolean) newValue;
                int code = RestoreActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The HUD is dismissed before either dialog appears. It may be null if none was
                // shown.
                KProgressHUD progressDialogHud = activity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_all_local_backups)");
                    DialogUtils.showSuccessDialog(activity, string, string2, true, new RestoreRetryAction(activity));
                    return;
                }
                String string3 = activity.getString(R.string.deleting_backups_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backups_failed)");
                DialogUtils.showErrorDialog(activity, "", string3);
                return;
            case 1:
                DriveAppFragment fragment = (DriveAppFragment) target;
                List list = (List) newValue;
                int defaultIndex = DriveAppFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list and an empty list both show the empty view. 0 is View.VISIBLE and 8
                // is View.GONE.
                if (list == null || list.isEmpty()) {
                    View view = fragment.getBinding().emptyView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                } else {
                    View view2 = fragment.getBinding().emptyView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                DriveAppAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The list is passed on even when it is null.
                    adapter.updateList(list, true);
                }
                // Any active search is applied again, so the refreshed list stays filtered.
                if (fragment.searchQuery != null) {
                    DriveAppAdapter adapter2 = fragment.adapter;
                    if (adapter2 != null) {
                        new DriveAppAdapter.DriveAppFilter(adapter2).filter(fragment.searchQuery);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((TextView) target).setTextColor(((Integer) newValue).intValue());
                return;
            case 3:
                CallLogsActivity activity2 = (CallLogsActivity) target;
                Boolean bool2 = (Boolean) newValue;
                int code2 = CallLogsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                KProgressHUD progressHud = activity2.progressHud;
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                // Same flow as kind 0, applied to call logs: dismiss the HUD, then show the
                // success or error dialog.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    String string4 = activity2.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    String string5 = activity2.getString(R.string.deleted_all_call_logs);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_all_call_logs)");
                    DialogUtils.showSuccessDialog(activity2, string4, string5, true, new ActivityCallbackLambda(activity2));
                    return;
                }
                String string6 = activity2.getString(R.string.deleting_call_logs_failed);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_call_logs_failed)");
                DialogUtils.showErrorDialog(activity2, "", string6);
                return;
            default:
                DriveSmsFragment fragment2 = (DriveSmsFragment) target;
                Boolean bool3 = (Boolean) newValue;
                int zero = DriveSmsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // TRUE reloads the files. Any other value, null included, clears the adapter by
                // submitting null.
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    fragment2.observeFiles();
                    return;
                }
                FileListAdapter fileListAdapter = fragment2.adapter;
                if (fileListAdapter != null) {
                    fileListAdapter.submitList(null);
                    return;
                }
                return;
        }
    }
}
