/*
 * Holds permission helpers: a grant check that reports WRITE_EXTERNAL_STORAGE as granted above
 * Android Q, and on Q without legacy external storage, and a rationale check over several
 * permissions. The empty generic interfaces serve as marker types for callbacks.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import logging.Log

object PermissionUtils {

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // WRITE_EXTERNAL_STORAGE is treated as granted where scoped storage makes it meaningless
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            val api = Build.VERSION.SDK_INT
            // On API 30 and above, the check logs a warning and returns true without asking the
            // system.
            if (api > Build.VERSION_CODES.Q) {
                Log.log("Do not request WRITE_EXTERNAL_STORAGE on Android $api")
                return true
            }
            // On Q, the result is true only when the app is not in legacy storage mode; otherwise
            // the real check runs.
            if (api == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                return true
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun shouldShowRationale(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        var result = false
        // Returns true at the first permission that needs a rationale; an empty array gives false.
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result = true
                break
            }
        }
        return result
    }

    interface Action1<T>

    interface Action2<T, R>

    interface Action3<T, R, K>

    /** The rationale step of a permission request: the Action3 the requester calls when asking failed. */
    interface RationaleCallback<T, R, K> : Action3<T, R, K>
}
