/*
 * Callback with several roles: kind and an untyped target decide what a confirmation click does,
 * while onGranted and onSuccess ignore kind and assume a fixed target type. Kind 0 dismisses the
 * dialog and runs a stored callback. Kind 2 opens a second confirmation for deleting all SMS from
 * a RestoreActivity. Every other kind, including the 3 used by BackupActionListener, dismisses the
 * dialog and starts deleting contacts behind a progress dialog. onGranted enables SMS backup on an
 * AutoBackup, and onSuccess forwards a task result to a one-argument function.
 */
package app.dialogs;

import app.util.DialogUtils;
import all.backup.restore.R;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.contacts.ContactsActivity;

import dialogbase.DialogHolder;
import buttons.DialogButton;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.contacts.ContactsDeleteObserver;
import app.backup.actions.ActivityResultHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import viewmodel.ContactsViewModel;

public final class ContactsRestoreListener
implements OnSuccessListener,
ConfirmDialogs.ConfirmCallback,
PermissionAdUtils.PermissionGrantedCallback {
    // Selects which action this listener performs.
    public final int kind;
    /**
     * Must match the role in use: Function0, RestoreActivity, ContactsActivity, AutoBackup or
     * Function1; a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        switch (this.kind) {
            case 0: {
                Function0 callback = (Function0)this.target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                ((ConfirmDialogs)dialogBuilder).dismiss();
                // The callback runs only after the dialog has been dismissed.
                callback.invoke();
                return;
            }
            case 2: {
                RestoreActivity activity = (RestoreActivity)this.target;
                int tab = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ConfirmDialogs)dialogBuilder).dismiss();
                String title = activity.getString(R.string.delete_confirmation);
                String message = activity.getString(R.string.really_delete_all_sms_);
                String okText = activity.getString(R.string.okay);
                // The ActivityResultHandler built from the activity runs when the user confirms;
                // cancel just dismisses.
                ActivityResultHandler okAction = new ActivityResultHandler(activity);
                DialogButton okButton = new DialogButton(okText, R.drawable.ic_done, okAction);
                String cancelText = activity.getString(R.string.cancel);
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
                String message = activity.getString(R.string.deleting_contacts);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_contacts)");
                // Stored on activity.progressDialog, replacing any earlier reference held there.
                activity.progressDialog = DialogUtils.showProgress(activity, message);
                ContactsViewModel viewModel = activity.viewModel;
                // With no view model, the progress dialog stays open and nothing observes the
                // items.
                if (viewModel != null) {
                    // ContactsDeleteObserver is registered with the activity as owner and receives
                    // the items.
                    viewModel.getItems().observe(activity, new ContactsDeleteObserver(activity));
                }
                return;
            }
        }
    }

    @Override
    public final void onGranted() {
        AutoBackup autoBackup = (AutoBackup)this.target;
        Intrinsics.checkNotNullParameter(autoBackup, "this$0");
        autoBackup.getBinding().switchSms.setChecked(true);
        autoBackup.addBackupType(BackupType.SMS);
    }

    @Override
    public final void onSuccess(Object object) {
        Function1 function = (Function1)this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Passes the success result unchanged to the wrapped function, so a Kotlin lambda can
        // serve as an OnSuccessListener.
        function.invoke(object);
    }

    public ContactsRestoreListener(Object object, int n10) {
        this.kind = n10;
        this.target = object;
    }
}
