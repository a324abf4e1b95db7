/*
 * Runs as a foreground service that uploads queued apps one at a time and shows progress in one
 * notification. onStartCommand queues nodes from the APP_NODES extra. startNextUpload asks
 * InstallManager to resolve a destination for the head node, and each destination value starts
 * uploadFile in the repository's scope. Upload progress goes to ApkUploadObserver along with this
 * service. createNotification builds the title from the shared completedCount and totalCount. The
 * service goes foreground only after a destination arrives, and a STOP_SERVICE intent ends it.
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
import com.rz.backup.model.ApkFile
import com.rz.backup.model.AppNode
import com.rz.backup.model.ProgressUpdate
import ia.AppUtils
import ia.PreferenceManager
import ja.AppRepository
import ja.InstallManager
import ka.StopUploadRunnable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class FileUploader : LifecycleService() {

    companion object {
        private val numPid = AtomicInteger(0)
        /**
         * Same string value as the downloader's channel id; onCreate registers the channel through
         * FileDownloader.CHANNEL_ID.
         */
        const val CHANNEL_ID = "CHANEL_IMPORTANT_FileUploader"
        /**
         * Differs from the downloader's 444, so upload and download notifications can be shown at
         * the same time.
         */
        const val NOTIFICATION_ID = 333
    }

    private var uploadService: InstallManager? = null
    /**
     * Set as soon as an upload is requested, before foregroundStarted becomes true. This lets
     * onStartCommand tell a pending destination lookup apart from an idle service.
     */
    private var currentNode: AppNode? = null

    private var notificationManager: NotificationManager? = null

    private var settings: PreferenceManager? = null

    private var repository: AppRepository? = null
    /**
     * Uploads proceed in queue order; startNextUpload reads the head but never removes it.
     */
    private val pendingNodes = ArrayList<AppNode>()
    private var currentProgress = 0
    private var completedCount = 0
    private var totalCount = 0
    private var foregroundStarted = false


    /**
     * Create a notification for a given progress.
     * @param node the [AppNode] for which to create the notification
     * @param progress the progress of the upload (percentage) for the given node
     * @return the created [Notification]
     */
    fun createNotification(node: AppNode, progress: Int): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this, 0, AppUtils.getMainActivityIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )

        // With 0 of 2 completed, the title formats 1 and 2. After both are counted it uses the
        // plural string with 2 and 2.
        val title: String = if (completedCount < totalCount) {
            String.format(
                AppUtils.getString(this, settings?.getLanguage(), R.string.uploading_app),
                completedCount + 1, totalCount
            )
        } else {
            String.format(
                AppUtils.getString(this, settings?.getLanguage(), R.string.uploading_apps),
                completedCount, totalCount
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_upload)
        builder.setContentTitle(title)
        // The later setStyle call replaces this one, so the expanded text shows the name and
        // version.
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

        // The initial call passes 0, which gives an indeterminate bar. Once all items are
        // completed, a nonzero progress sets no bar.
        if (progress == 0) {
            builder.setProgress(100, progress, true)
        } else {
            if (completedCount < totalCount)
                builder.setProgress(100, progress, false)
        }

        val intentCancelUpload = Intent(this, CancelUpload::class.java)
        // The request code equals the downloader's, but the intent targets CancelUpload, so the
        // two PendingIntents do not collide.
        val pendingIntentCancelUpload = PendingIntent.getBroadcast(
            applicationContext,
            234324243,
            intentCancelUpload,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            AppUtils.getString(this, settings?.getLanguage(), R.string.cancel_upload),
            pendingIntentCancelUpload
        )
        return builder.build()
    }


    /**
     * Start the next upload in the queue of [pendingNodes].
     */
    fun startNextUpload() {
        // An empty queue returns without starting anything or changing currentNode.
        if (pendingNodes.isEmpty()) return
        val node = pendingNodes[0]

        currentNode = node

        node.let { appNode ->
            // Observă când backupPrefixLiveData se modifică
            uploadService?.let {
                val backupPrefixLiveData = MutableLiveData<String>()
                // The destination lookup runs in InstallManager's own coroutine scope and delivers
                // its result through backupPrefixLiveData.
                it.launch {
                    it.resolveDestination(appNode, backupPrefixLiveData)
                }

                // Each destination value starts one upload for this node. The access token is read
                // at that point, not when the node was queued.
                backupPrefixLiveData.observe(this, Observer { destination ->
                    repository?.let { repo ->
                        val apkFile = ApkFile(
                            node, destination
                        )
                        val accessToken = settings!!.getAccessToken()
                        // A repository with no scope leaves progressLiveData null, so no upload
                        // runs, yet the notification below is still posted.
                        val progressLiveData: LiveData<ProgressUpdate>? = repo.scope?.let { scope ->
                            val liveData = MutableLiveData<ProgressUpdate>()
                            scope.launch {
                                scope.uploadFile(accessToken, "application/octet-stream", apkFile, liveData)
                            }
                            liveData
                        }
                        // Progress handling is delegated to ApkUploadObserver, which receives this
                        // service and the node.
                        progressLiveData?.observe(this, ApkUploadObserver(this, node))
                    }
                    // Going foreground waits for the destination, so the notification appears only
                    // after resolveDestination reports back.
                    if (!foregroundStarted) {
                        startForeground(NOTIFICATION_ID, createNotification(node, 0))
                    } else
                        updateNotification(node, 0)

                    foregroundStarted = true
                })
            }
        }

    }

    fun updateNotification(appNode: AppNode, progress: Int) {
        // Stored so that onStartCommand can repost the same percentage when more nodes are queued.
        currentProgress = progress
        notificationManager?.notify(NOTIFICATION_ID, createNotification(appNode, progress))
    }


    override fun onCreate() {
        super.onCreate()
        repository = AppRepository.getInstance(this)

        uploadService = InstallManager.getInstance(this)
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        settings = PreferenceManager.getInstance(this)
        // Creează un canal de notificare pentru Android Oreo și versiunile ulterioare
        val name: CharSequence = FileDownloader.CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(FileDownloader.CHANNEL_ID, name, importance)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Stop requests bypass the queue. The delayed StopUploadRunnable runs one second later on
        // the Looper of the calling thread.
        if (intent?.hasExtra("STOP_SERVICE") == true) {
            stopForeground(false)
            stopSelf()
            Handler().postDelayed(StopUploadRunnable(this), 1000)
            return START_NOT_STICKY  // Assicură-te că service-ul nu repornește ulterior
        }

        intent?.let {
            // Obține lista de noduri APK de la intent
            @Suppress("UNCHECKED_CAST")
            val appNodes = it.getSerializableExtra("APP_NODES") as ArrayList<AppNode>
            // The duplicate check uses AppNode equality, so a node already waiting is neither
            // queued nor counted again.
            for (appNode in appNodes) {
                if (pendingNodes.contains(appNode))
                    continue
                totalCount++
                pendingNodes.add(appNode)
            }
            // Between startNextUpload and the first destination value, foregroundStarted is still
            // false but currentNode is set. This check keeps a second lookup from starting in that
            // gap.
            if (!foregroundStarted) {
                if (currentNode == null)
                    startNextUpload()
            } else
                currentNode?.let { node->
                    updateNotification(node, currentProgress)
                }


        }

        return START_NOT_STICKY
    }

}
