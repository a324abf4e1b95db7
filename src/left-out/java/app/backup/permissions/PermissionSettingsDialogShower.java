package app.backup.permissions;

import all.backup.restore.R;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.List;

import app.ui.callbacks.CallbackDispatcher;

import f.b_2;

import jb.j_2;

import app.function.p_2;

import ub.k_2;

/**
 * Handler taking two arguments; it explains why permissions are needed and offers a single OK
 * button that calls the requester again.
 */
public final class PermissionSettingsDialogShower extends k_2 implements p_2 {
    public final PermissionUtilsKt.PermissionCallback2<MultiplePermissionsRequester, List<String>> requesterHolder;

    public PermissionSettingsDialogShower(PermissionUtilsKt.PermissionCallback2<MultiplePermissionsRequester, List<String>> requesterHolder) {
        super(2);
        this.requesterHolder = requesterHolder;
    }

    @Override
    public final Object invoke(Object requesterArg, Object resultArg) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requesterArg;
        List<String> list = (List<String>) resultArg;
        b_2.x(multiplePermissionsRequester, "requester");
        b_2.x(list, "result");
        // The holder must be a CallbackDispatcher whose target is an Activity and whose payload is
        // a MultiplePermissionsRequester.
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.requesterHolder;
        Activity activity = (Activity) dispatcher.target;
        MultiplePermissionsRequester permissionRequester = (MultiplePermissionsRequester) dispatcher.payload;
        String title = activity.getString(R.string.permissions_dialog_title);
        String message = activity.getString(R.string.permissions_dialog_message);
        String positiveButtonText = activity.getString(R.string.ok);
        b_2.x(permissionRequester, "permissionRequester");
        b_2.x(title, "title");
        b_2.x(message, "message");
        b_2.x(positiveButtonText, "positiveButtonText");
        // The dialog is shown whatever the list holds, even when it is empty, and it has no
        // negative button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, new PermissionRetryListener(permissionRequester));
        builder.show();
        return j_2.a;
    }
}
