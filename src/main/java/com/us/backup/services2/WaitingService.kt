/*
 * Keeps a foreground notification up while a backup waits to run, then hands the queued nodes to
 * BackupServiceBase. Each start without STOP_SERVICE posts a waiting notification with a cancel
 * action and begins observing WaitingStateLiveData through a WaitingObserver bound to this
 * service. startBackupService clears the isWaiting preference, starts BackupServiceBase with the
 * nodes, and then stops this service.
 */
package com.us.backup.services2

import all.backup.restore.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.us.backup.model.BackupNode
import com.us.backup.ui.MainMenu
import app.backup.callbacks.WaitingObserver
import app.backup.observers.WaitingStateLiveData
import app.util.PreferenceManager as BackupPreferences
import app.util.DialogUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class WaitingService : LifecycleService() {

    var notificationManager: NotificationManager? = null
    lateinit var preferenceManager: BackupPreferences

    /**
     * Clears isWaiting first, so the saved state no longer marks a backup as pending. It then
     * passes the whole list under BACKUP_NODES, which BackupServiceBase adds to its queue.
     */
    fun startBackupService(context: Context, nodes: ArrayList<BackupNode>) {
        BackupPreferences.get(context).isWaiting = false
        // From Android O, this start must use startForegroundService, and BackupServiceBase then
        // calls startForeground when it takes its first job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(
                Intent(context.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODES", nodes)
            )
        } else {
            context.startService(
                Intent(context.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODES", nodes)
            )
        }
        // Handed off once: the service ends, so its observer no longer watches the network.
        stopForeground(false)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        preferenceManager = BackupPreferences.get(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A STOP_SERVICE extra only stops this service, and no backup is started.
        if (intent?.hasExtra("STOP_SERVICE") == true) {
            stopForeground(false)
            stopSelf()
        } else {
            // Uses the notification id of BackupServiceBase, so the backup progress notification
            // later replaces this waiting one.
            val id =
                BackupServiceBase.notificationId
            // Tapping the notification opens MainMenu.
            val pi = PendingIntent.getActivity(
                this@WaitingService, 0,
                Intent(this@WaitingService, MainMenu::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val title = DialogUtils.localized(
                this@WaitingService,
                preferenceManager.currentLocale,
                R.string.waiting_for_backup
            )
            val text = DialogUtils.localized(
                this@WaitingService,
                preferenceManager.currentLocale,
                R.string.waiting_for_backup_description
            )
            val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setContentIntent(pi)

            val cancelIntent = Intent(
                this,
                CancelBackup::class.java
            )
            // Uses the same request code and intent as BackupServiceBase, so this cancel button
            // maps to the same broadcast PendingIntent.
            val cancelPending = PendingIntent.getBroadcast(
                this@WaitingService.applicationContext,
                234324243,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.ic_cancel,
                DialogUtils.localized(
                    this@WaitingService,
                    preferenceManager.currentLocale,
                    R.string.cancel
                ),
                cancelPending
            )

            startForeground(id, builder.build())

            // The observation is tied to this service's lifecycle and is removed when the service
            // is destroyed. The observer also receives the service itself.
            WaitingStateLiveData(this)
                .observe(this@WaitingService,
                    WaitingObserver(this@WaitingService, 0)
                )
        }
        // The system does not restart this service after its process is killed.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private val notificationCounter = AtomicInteger(100)
        val channelId: String = "WaitingService"
        const val TAG = "WaitingService"
    }
}
