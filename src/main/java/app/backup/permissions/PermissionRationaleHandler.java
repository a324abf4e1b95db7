/*
 * Three-argument callback invoked with a permission requester, a map of String to Boolean, and a
 * flag. When the flag is set, it builds an AlertDialog explaining the permissions. The dialog's
 * positive button opens this app's settings page through OpenAppSettingsListener, and its negative
 * button uses the shared DismissDialogListener. With the flag clear, it does nothing beyond the
 * null checks and returns Unit.
 */
package app.backup.permissions;

import all.backup.restore.R;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import holders.RequesterHolder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class PermissionRationaleHandler extends Lambda implements Function3 {
    /**
     * Must be a RequesterHolder at run time. invoke casts it and reads its requester field rather
     * than using the requester argument.
     */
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
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester, "requester");
        // The result map must be non-null but is not otherwise consulted.
        Intrinsics.checkNotNullParameter(map, "result");
        PermissionUtilsKt.PermissionCallback3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> permissionCallback3 = this.requesterHolder;
        BasePermissionRequester permissionRequester = (MultiplePermissionsRequester) ((RequesterHolder) permissionCallback3).requester;
        if (showDialog) {
            // The dialog's Context is the held requester's c field, not anything taken from the
            // requester passed in.
            Context context = permissionRequester.c;
            Intrinsics.checkNotNullParameter(context, "context");
            String title = context.getString(R.string.permissions_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleResId)");
            String message = context.getString(R.string.permissions_dialog_message);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageResId)");
            String positiveText = context.getString(R.string.permissions_dialog_go_settings);
            Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(positiveTextResId)");
            String negativeText = context.getString(R.string.permissions_dialog_later);
            Intrinsics.checkNotNullExpressionValue(negativeText, "context.getString(negativeTextResId)");
            // All four strings are resolved before the builder is created, and each
            // checkNotNullExpressionValue call throws if its lookup returned null.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveText, new OpenAppSettingsListener(context));
            builder.setNegativeButton(negativeText, DismissDialogListener.INSTANCE);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
