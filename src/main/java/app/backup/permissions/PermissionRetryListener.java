/*
 * Button listener that calls b() on the held permission requester and then dismisses the dialog.
 */
package app.backup.permissions;

import android.content.DialogInterface;

import com.zipoapps.permissions.BasePermissionRequester;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRetryListener implements DialogInterface.OnClickListener {
    public final BasePermissionRequester requester;

    public PermissionRetryListener(BasePermissionRequester basePermissionRequester) {
        this.requester = basePermissionRequester;
    }

    public final void onClick(DialogInterface dialog, int i) {
        BasePermissionRequester basePermissionRequester = this.requester;
        Intrinsics.checkNotNullParameter(basePermissionRequester, "$permissionRequester");
        // b() runs before dismiss(), so the requester is invoked while the dialog is still
        // showing.
        basePermissionRequester.b();
        dialog.dismiss();
    }
}
