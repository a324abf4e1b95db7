package holders;

import android.app.Activity;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.backup.permissions.PermissionUtilsKt;

/**
 * What the Java generation's permission dialogs need from a request: the screen (target) and its
 * requester (requester, also as payload).
 */
public final class RequesterHolder implements PermissionUtilsKt.PermissionCallback2, PermissionUtilsKt.PermissionCallback3 {
    public final Activity target;
    public final MultiplePermissionsRequester requester;
    public final MultiplePermissionsRequester payload;

    public RequesterHolder(Activity target, MultiplePermissionsRequester requester) {
        this.target = target;
        this.requester = requester;
        this.payload = requester;
    }
}
