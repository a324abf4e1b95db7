/*
 * Runs a foreground service that downloads queued app nodes one at a time into the backup folder,
 * tracking the batch in one notification. onStartCommand merges incoming nodes into the queue and
 * starts the first download only when no batch has begun. startDownload observes each transfer's
 * LiveData, whose updates advance completedCount, the queue and the notification. stopDownloading
 * ends the service and clears the notification.
 */
package com.us.backup.services

import all.backup.restore.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.AppNode
import com.us.backup.model.ProgressUpdate
import com.us.backup.model.ProgressType
import kotlinx.coroutines.launch
import app.backup.jobs.GoogleDriveRepo as DriveFileUploader
import app.util.PreferenceManager
import util.backupFolder
import app.util.DialogUtils.getLaunchIntent as launchIntent
import app.util.DialogUtils.localizedString
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class FileDownloader : LifecycleService() {

    /**
     * Created in onCreate; when its driveService is null, startDownload posts a stop instead of
     * downloading.
     */
    var repository: DriveFileUploader? = null
    var notificationManager: NotificationManager? = null
    /**
     * Counts distinct nodes queued in this service instance and is never decreased, so the title
     * can show a position within the whole batch.
     */
    var totalCount = 0
    @JvmField var completedCount = 0
    var labelProvider: PreferenceManager? = null
    /**
     * False until startDownload first runs; decides whether onStartCommand begins a download and
     * whether startDownload calls startForeground or only notify.
     */
    var started = false
    var currentNode: AppNode? = null
    var progress: Int = 0
    /**
     * Work queue; the head is the node in progress and stays there until its SUCCESS update
     * removes it.
     */
    val nodes = arrayListOf<AppNode>()

    override fun onCreate() {
        super.onCreate()
        repository = DriveFileUploader.create(this)
        labelProvider = PreferenceManager.create(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = channelId
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(channelId, name, importance)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent != null && intent.hasExtra("STOP_SERVICE")) {
            stopDownloading()
        } else if (intent != null) {
            (intent.getSerializableExtra("APP_NODES") as ArrayList<AppNode>).forEach {
                // contains relies on AppNode equality, so a node already queued is neither added
                // again nor counted twice.
                if (!nodes.contains(it)) {
                    totalCount++
                    nodes.add(it)
                }
            }
            if (!started) {
                startDownload()
            } else {
                // A batch is running, so only redraw with the stored progress; the title picks up
                // the grown total, for example 2 of 3 becoming 2 of 5.
                currentNode?.let { updateNotification(it, progress) }
            }
        }
        return Service.START_NOT_STICKY
    }

    fun buildNotification(node: AppNode, progress: Int): Notification {
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, launchIntent(this), PendingIntent.FLAG_IMMUTABLE
            )
        // While nodes remain, the title shows the 1-based position of the current node: with 1
        // completed of 3 it formats 2 and 3; once completedCount reaches 3 it formats 3 and 3.
        val title = if (completedCount < totalCount) {
            String.format(
                localizedString(
                    this,
                    labelProvider?.appLanguage,
                    R.string.downloading_app
                ),
                completedCount + 1,
                totalCount
            )
        } else {
            String.format(
                localizedString(
                    this,
                    labelProvider?.appLanguage,
                    R.string.downloading_apps
                ),
                completedCount,
                totalCount
            )
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_download)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(title)).setAutoCancel(true)
                .setContentText(node.name + ", v: " + node.versionName)
                .setStyle(NotificationCompat.BigTextStyle().bigText(node.name + ", v: " + node.versionName))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
        // Progress 0 gives an indeterminate bar; a non-zero value shows a determinate bar only
        // while nodes remain, so a finished batch shows none.
        if (progress == 0) {
            builder.setProgress(100, progress, true)
        } else {
            if (completedCount < totalCount) builder.setProgress(100, progress, false)
        }

        val intent2 = Intent(this, CancelDownload::class.java)
        // The fixed request code is shared with the upload cancel action, but the target receiver
        // differs, so the two PendingIntents stay distinct.
        val cancel = PendingIntent.getBroadcast(
            applicationContext,
            234324243,
            intent2,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            localizedString(this, labelProvider?.appLanguage, R.string.cancel_download),
            cancel
        )
        return builder.build()
    }

    /**
     * Each completed update removes the node and calls this again for the next head, until the
     * queue empties and the service stops; an error ends the batch. An empty queue returns
     * immediately.
     */
    fun startDownload() {
        val node = nodes.firstOrNull() ?: return
        currentNode = node
        repository?.let { repo ->
            val replicaFile = File(backupFolder(), node.fileName)
            // The node's id serves as the cloud file id, and the local target is named by
            // node.fileName inside backupFolder().
            val cloudFileId: String = node.id
            var fileUploaderLiveData: LiveData<ProgressUpdate>? = null
            val drive = repo.driveService
            if (drive != null) {
                val liveData = MutableLiveData<ProgressUpdate>()
                drive.launch {
                    drive.downloadFile(replicaFile, cloudFileId, liveData)
                }
                fileUploaderLiveData = liveData
            } else {
                // Stops once the foreground call below has run.
                Handler().post { stopDownloading() }
            }
            // observe(this) binds the observer to the service lifecycle, so it is dropped when the
            // service is destroyed; each node gets its own LiveData and observer.
            fileUploaderLiveData?.observe(this) { update ->
                if (update.progressType == ProgressType.SUCCESS) {
                    completedCount++
                    nodes.remove(node)
                    // When recursing, started is already true, so the next node is shown through
                    // notify with progress 0 rather than a second startForeground.
                    if (nodes.isEmpty()) stopDownloading() else startDownload()
                } else if (update.progressType == ProgressType.ERROR) {
                    stopDownloading()
                } else {
                    updateNotification(node, update.currentProgress.toInt())
                }
            }
        }
        if (!started) {
            startForeground(
                notificationId,
                buildNotification(node, 0)
            )
        } else {
            updateNotification(node, 0)
        }
        started = true
    }

    /** The names the decompiled progress observer (ui2.ResultObserver kind 0) calls. */
    @JvmField val pendingApps = nodes
    fun updateProgress(node: AppNode, progress: Int) = updateNotification(node, progress)
    fun finishDownloads() = stopDownloading()
    fun startNextDownload() = startDownload()

    fun stopDownloading() {
        stopForeground(false)
        stopSelf()
        // Removes the notification that stopForeground(false) leaves behind
        Handler().postDelayed(
            {
                // Handler() binds to the looper of the thread calling stopDownloading; this cancel
                // runs there after 1000 ms.
                notificationManager?.cancel(notificationId)
            }, 1000
        )
    }

    fun updateNotification(node: AppNode, progress: Int) {
        this.progress = progress
        notificationManager?.notify(
            notificationId,
            buildNotification(node, progress)
        )
    }

    companion object {
        private val counter = AtomicInteger(0)
        val channelId = "CHANEL_IMPORTANT_FileUploader"
        /**
         * Differs from FileUploader's id 333, so a download and an upload notification can show at
         * once.
         */
        val notificationId = 444
    }

}
