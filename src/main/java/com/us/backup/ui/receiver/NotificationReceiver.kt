/*
 * Handles a periodic broadcast that can remind the user to back up and can start a scheduled
 * automatic backup. onReceive first posts a reminder when the app has gone unused for more than 15
 * whole days and reminders are on. It then reads the saved backup nodes and cycle. On a cycle day
 * it starts the backup service through startBackup, or defers a Drive upload that cannot run yet
 * and starts a waiting service instead.
 */
package com.us.backup.ui.receiver

import all.backup.restore.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.us.backup.model.AutoBackupCycle
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.services2.BackupServiceBase
import com.us.backup.services2.WaitingService
import com.us.backup.ui.MainMenu
import backup.list.BackupNodeList
import app.util.DialogUtils
import app.util.PreferenceManager
import java.util.concurrent.TimeUnit

@Suppress("unchecked_cast")
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("NotificationReceiver", "NotificationReceiver")
        // Dividing elapsed milliseconds by 86400000, the milliseconds in a day, truncates to whole
        // days: 15.9 days gives 15 and no reminder, 16 days gives one; reminders default to on
        // when BACKUP_REMAINDER was never saved.
        if (((System.currentTimeMillis() - (PreferenceManager.getAppPreferences(
                context
            ) as PreferenceManager).prefs.getLong(
                "LAST_USED",
                0L
            )) / 86400000).toFloat()
            > 15 && (PreferenceManager.getAppPreferences(context) as PreferenceManager)
                .prefs.getBoolean("BACKUP_REMAINDER", true)
        ) {
            showNotification(
                context, R.string.alert, R.string.remaind_backup_notification
            )
        }
        val appPreferences = PreferenceManager.getAppPreferences(context) as PreferenceManager
        val nodes: String? = appPreferences.getBackupNodes()
        // With no saved nodes there is nothing to back up, so only the usage stamp is updated.
        if (nodes.isNullOrEmpty()) {
            DialogUtils.markUsed(context)
        } else {
            val diff = System.currentTimeMillis() - appPreferences.prefs.getLong(
                "BACKUP_START_TIME", 0L
            )
            val backupDays: Int =
                TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() //calculate days
            // The stored int is the cycle's ordinal; getOrNull turns an out-of-range value into
            // null instead of throwing.
            val cycle: AutoBackupCycle? = AutoBackupCycle.values().getOrNull(
                appPreferences.prefs.getInt(
                    "BACKUP_CYCLE", 0
                )
            )
            val freq: Int? = when (cycle) {
                AutoBackupCycle.DAILY -> 1
                AutoBackupCycle.WEEKLY -> 7
                AutoBackupCycle.FORTNIGHTLY -> 14
                AutoBackupCycle.MONTHLY -> 30
                null -> null
            }
            // Backups run on days that are a multiple of the cycle length: WEEKLY with 14 elapsed
            // days gives 14 % 7 == 0 and runs, 10 days does not, and day 0 always runs.
            if (backupDays % freq!! == 0) {
                val nodeList: ArrayList<BackupNode> =
                    Gson().fromJson(nodes, BackupNodeList().type) as ArrayList<BackupNode>

                // Only the first node's action type decides whether network conditions apply; any
                // other type starts at once.
                if (nodeList[0].backupActionType == BackupActionType.DRIVE || nodeList[0].backupActionType == BackupActionType.DUAL) {
                    if (DialogUtils.isConnected(context)) {
                        if (DialogUtils.isWifiConnected(context)) {
                            startBackup(context, nodeList)
                        } else {
                            // On mobile data the backup runs only if uploads off Wi-Fi are
                            // allowed; otherwise it is deferred.
                            if (appPreferences.isUploadOnlyWifi()) {
                                appPreferences.setBackupPending(true)
                            } else {
                                startBackup(context, nodeList)
                            }
                        }
                    } else {
                        appPreferences.setBackupPending(true)
                    }
                    // startBackup clears this flag, so it is still set only when the backup was
                    // just deferred; it is cleared again before the waiting service starts.
                    if (appPreferences.prefs.getBoolean("BACKUP_PENDING", false)) {
                        (PreferenceManager.getAppPreferences(context) as PreferenceManager)
                            .setBackupPending(false)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(
                                Intent(context.applicationContext, WaitingService::class.java)
                            )
                        } else {
                            context.startService(
                                Intent(context.applicationContext, WaitingService::class.java)
                            )
                        }
                    }
                } else {
                    startBackup(context, nodeList)
                }
                DialogUtils.markUsed(context)
            } else {
                DialogUtils.markUsed(context)
            }
        }
    }

    /**
     * Clears the pending flag before handing the node list to the backup service as an intent
     * extra.
     */
    fun startBackup(context: Context, nodeList: ArrayList<BackupNode>) {
        (PreferenceManager.getAppPreferences(context) as PreferenceManager).setBackupPending(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(Intent(
                context.applicationContext,
                BackupServiceBase::class.java
            ).putExtra("BACKUP_NODES", nodeList))
        else
            context.startService(
                Intent(
                    context.applicationContext,
                    BackupServiceBase::class.java
                ).putExtra("BACKUP_NODES", nodeList)
            )
    }

    companion object {
        fun showNotification(context: Context, titleRes: Int, description: Int) {
            val intent = Intent(context, MainMenu::class.java)
            val manager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName: String = context.getString(R.string.app_name)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists has no effect, so repeating this for
                // every notification leaves the channel unchanged.
                val notificationChannel = NotificationChannel(
                    "channel-01", channelName, NotificationManager.IMPORTANCE_HIGH
                )
                manager.createNotificationChannel(notificationChannel)
            }
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, "channel-01")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(titleRes))
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setContentText(context.getString(description))
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(
                            context.getString(description)
                        )
                    )
            val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // notifications; a tap opens the stack built on MainMenu.
            val resultPendingIntent: PendingIntent? =
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            builder.setContentIntent(resultPendingIntent)
            // The fixed id 1 makes each new notification replace the one shown before.
            manager.notify(1, builder.build())
        }

        /** An error the user must see outside the app, e.g. a lost Drive connection. */
        fun showError(context: Context, titleRes: Int, description: Int) {
            // Errors share showNotification's id, so an error and a reminder replace each other.
            showNotification(context, titleRes, description)
        }
    }
}
