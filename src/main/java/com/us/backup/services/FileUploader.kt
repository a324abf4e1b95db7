/*
 * Runs a foreground service that passes queued app nodes, one at a time, to the repository's
 * zipAppNode and tracks the batch in one notification. onStartCommand merges incoming nodes into
 * the queue and calls startUpload while no node is current; otherwise it redraws. startUpload
 * observes each job's LiveData: success advances the queue, error stops the service, and the first
 * other update promotes the service to foreground.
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
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.AppNode
import com.us.backup.model.ProgressUpdate
import com.us.backup.model.ProgressType
import kotlinx.coroutines.launch
import app.backup.jobs.AppsRepository as AppsRepo
import app.backup.jobs.GoogleDriveRepo as DriveFileUploader
import app.util.PreferenceManager
import app.util.DialogUtils.getLaunchIntent as launchIntent
import app.util.DialogUtils.localizedString
import java.util.concurrent.atomic.AtomicInteger

class FileUploader : LifecycleService() {


    var repository: DriveFileUploader? = null
    /**
     * Runs the zip jobs; when null, startUpload records the current node but launches nothing.
     */
    var uploadManager: AppsRepo? = null
    var notificationManager: NotificationManager? = null
    val nodes = arrayListOf<AppNode>()
    /**
     * Distinct nodes queued in this instance, never decreased; the title shows completedCount
     * against it.
     */
    var totalCount = 0
    @JvmField var completedCount = 0
    var labelProvider: PreferenceManager? = null
    /**
     * Set by the first non-terminal update; until then the service has not called startForeground.
     */
    var started = false
    /**
     * Non-null once startUpload has picked a queue head; onStartCommand treats that as a batch in
     * progress.
     */
    var currentNode: AppNode? = null
    var progress : Int = 0

    override fun onCreate() {
        super.onCreate()
        repository = DriveFileUploader.create(this)
        uploadManager = AppsRepo.get(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        labelProvider = PreferenceManager.create(this)
        val name: CharSequence = FileDownloader.channelId
        val importance = NotificationManager.IMPORTANCE_HIGH
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(channelId, name, importance)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent != null && intent.hasExtra("STOP_SERVICE")) {
            stopUploading()
        } else if (intent != null) {
            (intent.getSerializableExtra("APP_NODES") as ArrayList<AppNode>).forEach {
                // contains relies on AppNode equality, so a node already queued is neither added
                // again nor counted.
                if (!nodes.contains(it)) {
                    totalCount++
                    nodes.add(it)
                }
            }
            if (currentNode == null) {
                startUpload()
            } else {
                // Redraws with the stored progress so the title shows the grown total, for example
                // 1 of 2 becoming 1 of 4.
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
        // With 2 of 5 completed the title formats 3 and 5, the current node's 1-based position;
        // once completedCount reaches 5 it formats 5 and 5.
        val title: String = if (completedCount < totalCount) {
            String.format(
                localizedString(
                    this,
                    labelProvider?.appLanguage,
                    R.string.uploading_app
                ), completedCount + 1, totalCount
            )
        } else {
            String.format(
                localizedString(
                    this,
                    labelProvider?.appLanguage,
                    R.string.uploading_apps
                ), completedCount, totalCount
            )
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_upload).setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(title)).setAutoCancel(true)
                .setContentText(node.name + ", v: " + node.versionName)
                .setStyle(NotificationCompat.BigTextStyle().bigText(node.name + ", v: " + node.versionName))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
        // Zero progress gives an indeterminate bar; other values show a determinate bar only while
        // nodes remain.
        if (progress == 0) {
            builder.setProgress(100, progress, true)
        } else {
            if (completedCount < totalCount) builder.setProgress(100, progress, false)
        }
        val intent2 = Intent(this, CancelUpload::class.java)
        // Same request code as the download cancel action, but a different receiver class keeps
        // the PendingIntents distinct.
        val cancel = PendingIntent.getBroadcast(
            applicationContext,
            234324243, intent2, PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            localizedString(this, labelProvider?.appLanguage, R.string.cancel_upload),
            cancel
        )
        return builder.build()
    }

    /**
     * Completion removes the head and recurses to the next node. When the queue empties, the
     * service stops; an error ends the batch.
     */
    fun startUpload() {
        // An empty queue returns before any foreground call, so a start with no nodes never shows
        // a notification.
        if (nodes.isEmpty()) return
        val node = nodes[0]
        currentNode = node
        if (node == null) return
        uploadManager?.let { manager ->
            val liveData = MutableLiveData<ProgressUpdate>()
            // zipAppNode runs in a coroutine launched on manager and reports through liveData.
            manager.launch {
                manager.zipAppNode(node, liveData)
            }
            // observe(this) binds the observer to the service lifecycle; each node gets its own
            // LiveData and observer.
            liveData.observe(this) { update ->
                if (update.progressType == ProgressType.SUCCESS) {
                    completedCount++
                    nodes.remove(node)
                    if (nodes.isEmpty()) stopUploading() else startUpload()
                } else if (update.progressType == ProgressType.ERROR) {
                    stopUploading()
                } else if (!started) {
                    started = true
                    startForeground(notificationId, buildNotification(node, update.currentProgress.toInt()))
                } else {
                    updateNotification(node, update.currentProgress.toInt())
                }
            }
        }
    }

    /** The names the decompiled progress observer (ui2.ActionObserver kind 0) calls. */
    @JvmField val pendingApps = nodes
    fun updateProgress(node: AppNode, progress: Int) = updateNotification(node, progress)
    fun finishUploads() = stopUploading()
    fun startNextUpload() = startUpload()

    fun stopUploading() {
        stopForeground(false)
        stopSelf()
        // Removes the notification that stopForeground(false) leaves behind
        Handler().postDelayed(
            {
                // Handler() binds to the looper of the thread calling stopUploading; this cancel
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
         * Differs from FileDownloader's 444, so both notifications can appear together.
         */
        val notificationId = 333
        @JvmField val CHANNEL_ID = channelId
    }

}
