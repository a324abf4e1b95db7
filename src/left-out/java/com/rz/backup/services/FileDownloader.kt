/*
 * Runs as a foreground service that downloads queued apps one at a time and shows progress in a
 * single notification. onStartCommand adds nodes from the APP_NODES extra to pendingNodes and
 * starts the first download. startNextDownload launches downloadFile in the repository's scope and
 * observes the resulting LiveData. Each update redraws the notification from the shared
 * completedCount, totalCount and currentProgress. A SUCCESS update moves on to the next node,
 * while an ERROR update or a STOP_SERVICE intent stops the service.
 */
package com.rz.backup.services

import all.backup.restore.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.rz.backup.model.AppNode
import com.rz.backup.model.ProgressType
import com.rz.backup.model.ProgressUpdate
import ia.AppUtils
import ia.PreferenceManager
import ja.AppRepository
import ka.StopDownloadRunnable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class FileDownloader : LifecycleService() {

    companion object {
        private val numPid = AtomicInteger(0)
        /**
         * The uploader registers its channel under this same string value, so both services post
         * into one channel.
         */
        const val CHANNEL_ID = "CHANEL_IMPORTANT_FileUploader"
        /**
         * All downloader notifications reuse this id, so each notify replaces the previous one. It
         * differs from the uploader's 333, so both notifications can be shown together.
         */
        const val NOTIFICATION_ID = 444
    }

    private var repository: AppRepository? = null
    private var settings: PreferenceManager? = null

    private var notificationManager: NotificationManager? = null
    private var currentNode: AppNode? = null
    /**
     * Holds the nodes still to download. The head is the download in progress, and it is removed
     * only after its SUCCESS update.
     */
    private val pendingNodes = ArrayList<AppNode>()
    /**
     * Last percentage shown, kept so that onStartCommand can redraw the notification when more
     * nodes arrive during a download.
     */
    private var currentProgress = 0
    private var completedCount = 0
    /**
     * Grows only in onStartCommand, by the number of newly queued nodes; with completedCount it
     * drives the title.
     */
    private var totalCount = 0
    /**
     * Becomes true after the first startForeground call, so later downloads repost through notify
     * instead.
     */
    private var foregroundStarted = false


    /**
     * Create a notification for a given progress.
     * @param node the [AppNode] for which to create the notification
     * @param progress the progress of the download (percentage) for the given node
     * @return the created [Notification]
     */
    fun createNotification(node: AppNode, progress: Int): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this, 0, AppUtils.getMainActivityIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )
        // While work remains, the title names the item in progress: with completedCount 1 and
        // totalCount 3 it formats 2 and 3. Once everything is done it switches to the plural
        // string and formats 3 and 3.
        val title: String = if (completedCount < totalCount) {
            String.format(
                AppUtils.getString(this, settings?.getLanguage(), R.string.downloading_app),
                completedCount + 1, totalCount
            )
        } else {
            String.format(
                AppUtils.getString(this, settings?.getLanguage(), R.string.downloading_apps),
                completedCount, totalCount
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_download)
        builder.setContentTitle(title)
        // Only the last style set is kept, so the expanded view shows the name and version rather
        // than the title.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(title))
        builder.setAutoCancel(true)
        builder.setContentText(node.name + ", v: " + node.versionName)
        // Set the style to allow multi-line text
        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(node.name + ", v: " + node.versionName)
        )
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(pendingIntent)

        // Zero, as passed when a download starts, gives an indeterminate bar. A nonzero value
        // gives a determinate bar only while items remain, so no bar is set once all are
        // completed.
        if (progress == 0) {
            builder.setProgress(100, progress, true)
        } else {
            if (completedCount < totalCount)
                builder.setProgress(100, progress, false)
        }


        val intentCancelUpload = Intent(this, CancelDownload::class.java)
        // The request code equals the uploader's, but the intent targets CancelDownload, so the
        // two PendingIntents stay distinct.
        val pendingIntentCancelUpload = PendingIntent.getBroadcast(
            applicationContext,
            234324243,
            intentCancelUpload,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            AppUtils.getString(this, settings?.getLanguage(), R.string.cancel_download),
            pendingIntentCancelUpload
        )


        return builder.build()
    }

    /**
     * Start the next download in the queue of [pendingNodes].
     */
    fun startNextDownload() {
        // Also reached from the SUCCESS branch, where an empty queue means there is nothing left
        // to start.
        if (pendingNodes.isEmpty()) return
        // The head is read but not removed, so it still counts for the duplicate check in
        // onStartCommand until it succeeds.
        val node = pendingNodes[0]
        currentNode = node

        node.let { appNode ->
            repository?.let { repo ->
                val outputFile = File(AppUtils.getDownloadDir(), appNode.fileName)
                val id = appNode.id
                // If the repository has no scope, progressLiveData stays null and no download is
                // launched or observed. The notification below is still shown.
                val progressLiveData: LiveData<ProgressUpdate>? = repo.scope?.let { scope ->
                    val liveData = MutableLiveData<ProgressUpdate>()
                    scope.launch { scope.downloadFile(outputFile, id, liveData) }
                    liveData
                }
                // The service is the lifecycle owner for this observer. Progress is scaled to a
                // percentage, so a value of 0.375 becomes 37 after truncation.
                progressLiveData?.observe(this, Observer {
                    updateNotification(node, (it.currentProgress * 100).toInt())

                    if (it.progressType == ProgressType.SUCCESS) {
                        // Counted before the next download starts, so that download's first
                        // notification names the following item.
                        completedCount++
                        val downloadIntent = Intent()
                        // The broadcast carries only the action string, with no extras.
                        downloadIntent.action = "APP_DOWNLOAD"
                        sendBroadcast(downloadIntent)

                        pendingNodes.remove(node)
                        if (pendingNodes.isEmpty()) {
                            // stopForeground(false) leaves the last notification visible. The stop
                            // runnable runs one second later on the Looper of the calling thread.
                            stopForeground(false)
                            stopSelf()
                            Handler().postDelayed(StopDownloadRunnable(this), 1000)
                        } else
                            startNextDownload()
                    } else if (it.progressType == ProgressType.ERROR) {
                        stopForeground(false)
                        stopSelf()
                        Handler().postDelayed(StopDownloadRunnable(this), 1000)
                    }
                })
            }
            // Only the first download promotes the service to the foreground; later ones repost
            // under the same id.
            if (!foregroundStarted) {
                startForeground(NOTIFICATION_ID, createNotification(node, 0))
            } else {
                updateNotification(node, 0)
            }
            foregroundStarted = true
        }
    }

    /**
     * Update the notification for a given progress.
     * @param appNode the [AppNode] for which to update the notification
     * @param progress the progress of the download (percentage) for the given node
     */
    fun updateNotification(appNode: AppNode, progress: Int) {
        // Recorded so that a later onStartCommand can redraw the notification with the same
        // percentage.
        currentProgress = progress
        notificationManager?.notify(NOTIFICATION_ID, createNotification(appNode, progress))
    }


    override fun onCreate() {
        super.onCreate()
        repository = AppRepository.getInstance(this)
        settings = PreferenceManager.getInstance(this)
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = CHANNEL_ID
        // Notification channels exist only from Android O onward; on older versions only the
        // builder's priority applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A stop request skips queueing entirely and ends the service through the same delayed
        // runnable used on completion.
        if (intent?.hasExtra("STOP_SERVICE") == true) {
            stopForeground(false)
            stopSelf()
            Handler().postDelayed(StopDownloadRunnable(this), 1000)

            return START_NOT_STICKY  // Assicură-te că service-ul nu repornește ulterior
        }

        intent?.let {
            // Obține lista de noduri APK de la intent
            @Suppress("UNCHECKED_CAST")
            val appNodes = it.getSerializableExtra("APP_NODES") as ArrayList<AppNode>
            // The duplicate check relies on AppNode equality, so a node sent again while still
            // pending is neither queued nor counted twice.
            for (appNode in appNodes) {
                if (pendingNodes.contains(appNode))
                    continue
                totalCount++
                pendingNodes.add(appNode)
            }
            // Once downloads are running, the SUCCESS chain picks up new nodes, so here only the
            // title is redrawn with the new total.
            if (!foregroundStarted)
                startNextDownload()
            else currentNode?.let { node->
                updateNotification(node, currentProgress)
            }
        }

        return START_NOT_STICKY
    }
}
