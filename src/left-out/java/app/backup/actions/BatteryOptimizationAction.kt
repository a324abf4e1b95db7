/*
 * Opens the system prompt that asks the user to exempt this app from battery optimization. The app
 * is named through a package: URI built from the AutoBackup context's package name.
 */
package app.backup.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.us.backup.ui.AutoBackup
import kotlin.jvm.internal.Lambda

internal class BatteryOptimizationAction(private val backup: AutoBackup) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context: Context = backup
        val intent = Intent()
        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
        intent.data = Uri.parse("package:" + context.packageName)
        // The start comes from an activity context, so the intent needs no new-task flag.
        context.startActivity(intent)
    }
}
