/*
 * Shows a high-priority foreground notification saying a backup is waiting, and starts
 * BackupServiceBase with the backup nodes. onCreate gets the notification manager and preferences.
 * On Android 8 and later it also creates the channel that onStartCommand's notification is posted
 * to. onStartCommand either stops the service, when the intent carries STOP_SERVICE, or posts the
 * notification and attaches a ServiceStatusObserver tied to this service's lifecycle. The
 * companion's startBackupService clears the running flag in preferences and then launches
 * BackupServiceBase.
 */
package com.rz.backup.services2

import all.backup.restore.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.rz.backup.ui.MainMenu
import ia.AppUtils
import ia.PreferenceManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import la.ServiceStatusListener
import la.ServiceStatusObserver

class WaitingService : LifecycleService() {

    /**
     * Null until onCreate sets it from the system service; the safe call below tolerates a null
     * value.
     */
    private var notificationManager: NotificationManager? = null

    lateinit var preferenceManager: PreferenceManager

    override fun onCreate() {
        super.onCreate()

        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        preferenceManager = PreferenceManager.get(this)

        // Channels exist only from API 26. The channel id and name are both TAG, which is the same
        // id given to the NotificationCompat.Builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            val notificationChannel =
                NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        private val notefId = AtomicInteger(100)
        const val TAG = "WaitingService"

        @JvmStatic
        fun startBackupService(service : WaitingService, context: Context, nodes: ArrayList<*>) {
            // The running flag in preferences is cleared before the backup service is started.
            PreferenceManager.get(context).setServiceRunning(false)
            // The nodes list travels as a Serializable extra under BACKUP_NODES. On API 26 and
            // later, startForegroundService obliges the started service to call startForeground
            // soon afterwards.
            val intent = Intent(context.applicationContext, BackupServiceBase::class.java)
                .putExtra("BACKUP_NODES", nodes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent makes this check false, so only an explicit STOP_SERVICE extra stops the
        // service.
        if (intent?.hasExtra("STOP_SERVICE") == true) {
            // Passing false drops the foreground state but leaves the notification posted;
            // stopSelf then ends the service.
            stopForeground(false)
            stopSelf()
        } else {
            // Posting under BackupServiceBase's notification id replaces any notification already
            // shown with that id.
            val notefId = BackupServiceBase.notificationId
            val notificationIntent = Intent(this, MainMenu::class.java)
            // Tapping the notification opens MainMenu. Apps targeting Android 12 and later must
            // give an explicit mutability flag here.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )
            // Title, body and the cancel label are looked up with the language stored in
            // preferences.
            val title = AppUtils.getLocalizedString(
                this,
                preferenceManager.language, R.string.waiting_for_backup
            )
            val body = AppUtils.getLocalizedString(
                this,
                preferenceManager.language, R.string.waiting_for_backup_description
            )

            val notification =
                NotificationCompat.Builder(this, TAG)
                    .also {
                        it.setSmallIcon(R.drawable.ic_notification)
                        it.setContentTitle(title)
                        it.setContentText(body)
                        it.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        it.setPriority(NotificationCompat.PRIORITY_HIGH)
                        // With this set, a start command that re-posts the same notification id
                        // does not sound or vibrate again.
                        it.setOnlyAlertOnce(true)
                        it.setContentIntent(pendingIntent)

                        // The cancel action broadcasts to CancelBackup with a fixed request code,
                        // so every start reuses the same PendingIntent.
                        val cancelIntent = Intent(this, CancelBackup::class.java)
                        val cancelPendingIntent = PendingIntent
                            .getBroadcast(
                                applicationContext, 234324243,
                                cancelIntent, PendingIntent.FLAG_IMMUTABLE
                            )

                        it.addAction(
                            R.drawable.ic_cancel,
                            AppUtils.getLocalizedString(
                                this,
                                preferenceManager.language, R.string.cancel
                            ), cancelPendingIntent
                        )
                    }.build()
            // This call must follow a startForegroundService launch, or the system stops the
            // service. On older versions it only raises the service to the foreground.
            startForeground(notefId, notification)
            // Every start without STOP_SERVICE attaches one more observer, with this service as
            // the lifecycle owner.
            val serviceStatusObserver = ServiceStatusObserver(this)
            serviceStatusObserver.observe(this, ServiceStatusListener(this))
        }
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }
}
