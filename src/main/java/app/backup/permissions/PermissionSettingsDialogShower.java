/*
 * Two-argument callback invoked with a permission requester and a list of permission strings. It
 * shows a dialog built from the activity and requester stored in a RequesterHolder. The dialog has
 * a single OK button wired to PermissionRetryListener, so it offers no separate cancel button.
 */
package app.backup.permissions;

import all.backup.restore.R;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.List;

import holders.RequesterHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PermissionSettingsDialogShower extends Lambda implements Function2 {
    public final PermissionUtilsKt.PermissionCallback2<MultiplePermissionsRequester, List<String>> requesterHolder;

    public PermissionSettingsDialogShower(PermissionUtilsKt.PermissionCallback2<MultiplePermissionsRequester, List<String>> requesterHolder) {
        super(2);
        this.requesterHolder = requesterHolder;
    }

    @Override
    public final Object invoke(Object requesterArg, Object resultArg) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requesterArg;
        List<String> list = (List<String>) resultArg;
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester, "requester");
        // The list must be non-null but is never read. The requester argument is likewise ignored
        // in favour of the holder's payload.
        Intrinsics.checkNotNullParameter(list, "result");
        RequesterHolder dispatcher = (RequesterHolder) this.requesterHolder;
        // target must be an Activity and payload a MultiplePermissionsRequester, or these casts
        // throw ClassCastException.
        Activity activity = (Activity) dispatcher.target;
        MultiplePermissionsRequester permissionRequester = (MultiplePermissionsRequester) dispatcher.payload;
        String title = activity.getString(R.string.permissions_dialog_title);
        String message = activity.getString(R.string.permissions_dialog_message);
        String positiveButtonText = activity.getString(R.string.ok);
        Intrinsics.checkNotNullParameter(permissionRequester, "permissionRequester");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Tapping OK hands the stored requester to PermissionRetryListener, which calls its b()
        // and then dismisses the dialog.
        builder.setPositiveButton(positiveButtonText, new PermissionRetryListener(permissionRequester));
        builder.show();
        return Unit.INSTANCE;
    }
}
