/*
 * Confirm-dialog callback for RestoreActivity. Each kind dismisses the dialog first; kind 0 then
 * reloads the backups through DialogUtils, and any other kind deletes the SMS backups.
 */
package app.ui.listeners;

import com.us.backup.ui.RestoreActivity;

import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreCallback implements ConfirmDialogs.ConfirmCallback {

    public final RestoreActivity activity;

    public final int kind;

    public RestoreCallback(RestoreActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogHolder holder) {
        switch (kind) {
            case 0:
                int code = RestoreActivity.DEFAULT_TAB;
                // Throws if the activity reference is null, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs) holder).dismiss();
                DialogUtils.reloadBackups(activity);
                return;
            default:
                int code2 = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs) holder).dismiss();
                activity.deleteSmsBackups();
                return;
        }
    }
}
