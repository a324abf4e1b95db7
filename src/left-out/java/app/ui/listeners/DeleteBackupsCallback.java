/*
 * Confirm-dialog callback for RestoreActivity that starts a delete once the user agrees. kind
 * picks the target: 0 deletes backups through driveViewModel, and any other value deletes contacts
 * through localViewModel. Both paths close the dialog, show a progress HUD, store it on the
 * activity and then observe the view model's delete result. For the backup path, ResultObserver
 * with kind 0 dismisses that HUD and reports success or failure.
 */
package app.ui.listeners;

import all.backup.restore.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;

import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import app.util.DialogUtils;
import app.viewmodel.CalendarViewModel;
import app.viewmodel.ContactsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteBackupsCallback implements ConfirmDialogs.ConfirmCallback {

    public final RestoreActivity activity;

    public final int kind;

    public DeleteBackupsCallback(RestoreActivity restoreActivity, int i) {
        kind = i;
        activity = restoreActivity;
    }

    @Override
    public final void onClick(DialogHolder holder) {
        switch (kind) {
            case 0:
                int code = RestoreActivity.DEFAULT_CODE;
                // Throws if the activity reference is null, before anything is shown.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs) holder).dismiss();
                String message = activity.getString(R.string.deleting_backups);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_backups)");
                KProgressHUD it = DialogUtils.showProgressDialog(activity, message);
                // Kept on the activity because ResultObserver reads activity.progressDialog to
                // dismiss it when the result arrives.
                activity.progressDialog = it;
                CalendarViewModel viewModel = activity.driveViewModel;
                // The observer is registered only when the view model exists, and it is bound to
                // the activity's lifecycle.
                if (viewModel != null) {
                    viewModel.getDeleteResult().observe(activity, new ResultObserver(activity, 0));
                }
                return;
            // Every kind other than 0 takes the contacts path.
            default:
                int code2 = RestoreActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs) holder).dismiss();
                String message2 = activity.getString(R.string.deleting_contacts);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.deleting_contacts)");
                KProgressHUD it2 = DialogUtils.showProgressDialog(activity, message2);
                activity.progressDialog = it2;
                // RestoreDeleteObserver receives the activity with kind 1 and handles the contacts
                // result.
                ContactsViewModel localViewModel = activity.localViewModel;
                if (localViewModel != null) {
                    localViewModel.getDeleteResult().observe(activity, new RestoreDeleteObserver(activity, 1));
                }
                return;
        }
    }
}
