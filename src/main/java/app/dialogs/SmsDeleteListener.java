/*
 * Confirmation callback for the SmsActivity given as target: it dismisses the clicked dialog and
 * opens a second one asking whether to delete all SMS.
 */
package app.dialogs;

import all.backup.restore.R;

import com.us.backup.ui.sms.SmsActivity;

import dialogbase.DialogHolder;
import buttons.DialogButton;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class SmsDeleteListener
implements ConfirmDialogs.ConfirmCallback {
    public final Object target;

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        // The target must be an SmsActivity; the cast throws otherwise.
        SmsActivity activity = (SmsActivity)this.target;
        int n10 = SmsActivity.NO_REQUEST;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ConfirmDialogs)dialogBuilder).dismiss();
        String title = activity.getString(R.string.delete_confirmation);
        String message = activity.getString(R.string.really_delete_all_sms_);
        String okText = activity.getString(R.string.okay);
        // The okay button runs this action, while the cancel button only dismisses the
        // confirmation.
        com.applovin.exoplayer2.i.n_2 okAction = new com.applovin.exoplayer2.i.n_2(activity, 5);
        DialogButton okButton = new DialogButton(okText, R.drawable.ic_done, okAction);
        String cancelText = activity.getString(R.string.cancel);
        ConfirmDialogs.ConfirmCallback cancelAction = DialogHolder::dismiss;
        DialogButton cancelButton = new DialogButton(cancelText, R.drawable.ic_close, cancelAction);
        new ConfirmDialog(activity, title, message, true, okButton, cancelButton).show();
    }

    public SmsDeleteListener(Object object) {
        this.target = object;
    }
}
