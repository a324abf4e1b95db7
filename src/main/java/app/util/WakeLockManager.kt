/*
 * Creates a partial wake lock for a context, with instances obtained through the SingletonHolder
 * companion.
 */
package app.util

import android.content.Context
import android.os.PowerManager

class WakeLockManager(val context: Context) {
    var tag: String = "WakeLock"

    /**
     * The lock is built with tag's initial value, so a later tag change does not rename it.
     */
    var wakeLock: PowerManager.WakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
        newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, tag)
    }

    companion object : SingletonHolder<WakeLockManager, Context>(::WakeLockManager)
}
