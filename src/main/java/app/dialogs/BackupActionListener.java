/*
 * Callback whose behaviour depends on kind and on an untyped target set at construction. As a
 * confirmation callback, kind 2 treats target as a CalendarActivity and any other kind as a
 * ContactsActivity. Each of these dismisses the clicked dialog and opens a second ConfirmDialog
 * asking whether to delete all calendar events or all contacts. As a permission-granted callback,
 * target is always taken as an AutoBackup and call-log backup is switched on, whatever kind is.
 */
package app.dialogs;

import all.backup.restore.R;

import com.applovin.exoplayer2.a.o0_2;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.contacts.ContactsActivity;

import dialogbase.DialogHolder;
import buttons.DialogButton;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogs;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionUtils;

public final class BackupActionListener
implements ConfirmDialogs.ConfirmCallback, PermissionAdUtils.PermissionGrantedCallback, PermissionUtils.RationaleCallback {
    // Selects which action this listener performs.
    public final int kind;
    /**
     * Its type depends on kind and on which callback fires; a mismatch throws ClassCastException
     * at the cast.
     */
    public final Object target;

    @Override
    public final void onGranted() {
        AutoBackup autoBackup = (AutoBackup)this.target;
        Intrinsics.checkNotNullParameter(autoBackup, "this$0");
        // Sets the call-log switch and then records CALL_LOGS as a selected backup type.
        autoBackup.getBinding().switchCallLogs.setChecked(true);
        autoBackup.addBackupType(BackupType.CALL_LOGS);
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        switch (this.kind) {
            case 2: {
                // The clicked dialog is dismissed before the second confirmation is built, so the
                // delete confirmation replaces it on screen.
                CalendarActivity activity = (CalendarActivity)this.target;
                int value = CalendarActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs)dialogBuilder).dismiss();
                String title = activity.getString(R.string.delete_confirmation);
                String message = activity.getString(R.string.really_deleted_all_cal_events_);
                String okText = activity.getString(R.string.okay);
                o0_2 okAction = new o0_2(activity, 4);
                DialogButton okButton = new DialogButton(okText, R.drawable.ic_done, okAction);
                String cancelText = activity.getString(R.string.cancel);
                // Cancel only dismisses the confirmation; nothing is deleted.
                ConfirmDialogs.ConfirmCallback cancelAction = DialogHolder::dismiss;
                DialogButton cancelButton = new DialogButton(cancelText, R.drawable.ic_close, cancelAction);
                new ConfirmDialog(activity, title, message, true, okButton, cancelButton).show();
                return;
            }
            default: {
                ContactsActivity activity = (ContactsActivity)this.target;
                int index = ContactsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs)dialogBuilder).dismiss();
                String title = activity.getString(R.string.delete_confirmation);
                String message = activity.getString(R.string.really_delete_all_contacts_);
                String okText = activity.getString(R.string.okay);
                // Kind 3 falls into ContactsRestoreListener's default branch, which shows deletion
                // progress and observes the contacts view model.
                ContactsRestoreListener okAction = new ContactsRestoreListener(activity, 3);
                DialogButton okButton = new DialogButton(okText, R.drawable.ic_done, okAction);
                String cancelText = activity.getString(R.string.cancel);
                ConfirmDialogs.ConfirmCallback cancelAction = DialogHolder::dismiss;
                DialogButton cancelButton = new DialogButton(cancelText, R.drawable.ic_close, cancelAction);
                new ConfirmDialog(activity, title, message, true, okButton, cancelButton).show();
                return;
            }
        }
    }

    public BackupActionListener(Object object, int n10) {
        this.kind = n10;
        this.target = object;
    }
}
