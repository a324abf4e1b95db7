/*
 * Receives PackageInstaller status broadcasts. A status of -1, which covers both a missing extra
 * and STATUS_PENDING_USER_ACTION, starts the system confirmation intent. Any other status shows a
 * success or failure toast naming APP_NAME and refreshes AppsRepository.
 */
package com.us.backup.ui.apps

import all.backup.restore.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import app.util.DialogUtils
import app.backup.jobs.AppsRepository
import kotlinx.coroutines.launch

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
        if (status == -1) {
            val intent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            // NEW_TASK is required because a receiver's context is not an Activity.
            intent?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        } else {
            if (status == PackageInstaller.STATUS_SUCCESS) {
                DialogUtils.showToast(context,"${intent.getStringExtra("APP_NAME")} " +  context.getString(R.string.installation_success))

                // The list is refreshed after both success and failure, so it matches what is
                // actually installed.
                AppsRepository.getInstance(context).apply { launch { refreshAppsAfterInstall() } }
            } else {
                // Logs the raw status code together with the installer's message for diagnosis.
                Log.e("AppInstaller", "received $status and ${intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)}")
                DialogUtils.showToast(context,"${intent.getStringExtra("APP_NAME")}" +  context.getString(R.string.install_failed))

                AppsRepository.getInstance(context).apply { launch { refreshAppsAfterInstall() } }
            }
        }
    }
}
