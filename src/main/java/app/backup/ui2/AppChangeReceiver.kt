package app.backup.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Runs [onChange] each time an app backup finished its transfer to or from Drive ("APP_DOWNLOAD").
 */
class AppChangeReceiver(private val onChange: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onChange()
    }

    companion object {
        @JvmField
        val intentFilter = IntentFilter("APP_DOWNLOAD")
    }
}
