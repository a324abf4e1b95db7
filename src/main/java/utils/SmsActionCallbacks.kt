package utils

import android.app.Activity
import android.content.Context
import android.util.Log
import app.util.DialogUtils
import java.text.SimpleDateFormat

/** Date and folder texts of the auto-backup screen, and its battery-optimisation outcome. */
object SmsActionCallbacks {
    @JvmField
    val dateFormat: SimpleDateFormat = DialogUtils.dateFormat

    /** The backup folder as shown to the user. */
    @JvmStatic
    fun getBackupDestinationText(path: String, context: Context): String = DialogUtils.formatPath(path, context)

    /** The app is already exempt from battery optimisation, so no prompt is needed. */
    @JvmStatic
    fun onBatteryOptimizationIgnored(activity: Activity) {
        Log.d("AutoBackup", "battery optimisation already ignored for " + activity.packageName)
    }
}
