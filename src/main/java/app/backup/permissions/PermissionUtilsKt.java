/*
 * Permission helpers, plus three empty generic interfaces used as callback holder types. One
 * helper is a grant check that skips the runtime check for WRITE_EXTERNAL_STORAGE on newer API
 * levels. The other reports whether any permission in a set needs a rationale.
 */
package app.backup.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtilsKt {

    public interface PermissionCallback1<T> {
    }

    public interface PermissionCallback2<T, R> {
    }

    public interface PermissionCallback3<T, R, K> {
    }

    public static final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Write access is treated as granted where scoped storage applies
        if (Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 30 the write permission returns true without a runtime check. On API 29 it is
            // true only when the app is not on legacy external storage. API 28 and below fall
            // through to the normal check.
            if (sdkInt > 29) {
                app.log.Logger.debug("Do not request WRITE_EXTERNAL_STORAGE on Android " + sdkInt, new Object[0]);
                return true;
            } else if (sdkInt == 29 && !Environment.isExternalStorageLegacy()) {
                return true;
            }
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is granted.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static final boolean shouldShowRationale(Activity activity, String[] permissions) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        boolean result = false;
        // Stops at the first permission that needs a rationale; an empty array returns false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
