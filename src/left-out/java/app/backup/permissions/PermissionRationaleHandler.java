package app.backup.permissions;

import all.backup.restore.R;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import holders.RequesterHolder;

import java.util.Map;

import f.b_2;

import jb.j_2;

import app.function.q_2;

import ub.k_2;

/**
 * Handler taking three arguments; when the third is true, it shows a dialog offering to open the
 * app's settings page.
 */
public final class PermissionRationaleHandler extends k_2 implements q_2 {
    public final PermissionUtilsKt.PermissionCallback3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> requesterHolder;

    public PermissionRationaleHandler(PermissionUtilsKt.PermissionCallback3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> requesterHolder) {
        super(3);
        this.requesterHolder = requesterHolder;
    }

    @Override
    public final Object invoke(Object requesterArg, Object resultArg, Object showDialogArg) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requesterArg;
        Map<String, Boolean> map = (Map<String, Boolean>) resultArg;
        boolean showDialog = ((Boolean) showDialogArg).booleanValue();
        b_2.x(multiplePermissionsRequester, "requester");
        b_2.x(map, "result");
        PermissionUtilsKt.PermissionCallback3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> permissionCallback3 = this.requesterHolder;
        // The holder must be a RequesterHolder whose requester is a MultiplePermissionsRequester;
        // the dialog is built on that requester's context.
        BasePermissionRequester permissionRequester = (MultiplePermissionsRequester) ((RequesterHolder) permissionCallback3).requester;
        // With showDialog false the call does nothing beyond the argument checks.
        if (showDialog) {
            Context context = permissionRequester.c;
            b_2.x(context, "context");
            String title = context.getString(R.string.permissions_dialog_title);
            b_2.w(title, "context.getString(titleResId)");
            String message = context.getString(R.string.permissions_dialog_message);
            b_2.w(message, "context.getString(messageResId)");
            String positiveText = context.getString(R.string.permissions_dialog_go_settings);
            b_2.w(positiveText, "context.getString(positiveTextResId)");
            String negativeText = context.getString(R.string.permissions_dialog_later);
            b_2.w(negativeText, "context.getString(negativeTextResId)");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            // The positive button opens the system app-details screen; the negative button only
            // closes the dialog.
            builder.setPositiveButton(positiveText, new OpenAppSettingsListener(context));
            builder.setNegativeButton(negativeText, DismissDialogListener.INSTANCE);
            builder.show();
        }
        return j_2.a;
    }
}
