/*
 * Carries a context and a multiple-permission requester as public final fields for
 * PermissionUtils.Action2 callers; it declares no methods of its own.
 */
package app.dialogs;

import android.content.Context;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import permissions.PermissionUtils;

/** The screen and requester that ShowSettingsDialog asks again with. */
public final class DialogContext implements PermissionUtils.Action2 {
    public final Context context;
    public final MultiplePermissionsRequester permissionRequester;

    public DialogContext(Context context, MultiplePermissionsRequester permissionRequester) {
        this.context = context;
        this.permissionRequester = permissionRequester;
    }
}
