/*
 * Runs a queue of backup jobs inside a foreground service. Start intents add nodes to backupList,
 * skipping duplicates. processNextBackup takes one node at a time, starts the loader or upload for
 * that node's type, and returns at once. The queue moves on when a completion callback calls
 * processNextBackup again, as the Drive upload methods, uploadFiles and startUploadService do.
 * Progress lives in the shared backupStatus, which broadcastStatus sends to receivers and copies
 * into the ongoing notification. finishBackup runs when currentJob reaches the list size or a stop
 * intent arrives: it broadcasts the end status, stops the service and shows a summary
 * notification.
 */
package com.rz.backup.services2

import all.backup.restore.R
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.rz.backup.model.AppNode
import com.rz.backup.model.BackupActionType
import com.rz.backup.model.BackupNode
import com.rz.backup.model.BackupStatus
import com.rz.backup.model.BackupType
import com.rz.backup.model.CalEvent
import com.rz.backup.model.CallLogItem
import com.rz.backup.model.Contact
import com.rz.backup.model.FileInfo
import com.rz.backup.model.GoogleDriveFileHolder
import com.rz.backup.model.ProgressUpdate
import com.rz.backup.services.FileUploader
import com.rz.backup.ui.MainMenu
import com.rz.backup.ui.receiver.NotificationReceiver
import ia.AppUtils
import ia.PreferenceManager
import ja.CallLogRepository
import ja.ContactRepository
import ja.DriveRepository
import ja.EventRepository
import ja.InstallManager
import ja.LoadAppsTask
import ja.LoadCallLogsTask
import ja.LoadContactsTask
import ja.LoadEventsTask
import ja.SmsRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import la.AppsObserver
import la.CalendarObserver
import la.CallLogsObserver
import la.ContactsObserver
import la.SmsBackupObserver
import la.SmsProgressObserver
import na.DriveServiceHelper
import sa.BaseDetailActivity
import za.ResultHolder

/**
 * A LifecycleService is used so that LiveData from the loaders can be observed with the service
 * itself as owner, which binds each observer to the service's lifecycle.
 */
class BackupServiceBase : LifecycleService() {

    companion object {
        /**
         * The same string is also used as the channel's visible name when onCreate creates the
         * channel on API 26 and later.
         */
        private val notificationChannelId = "CHANEL_IMPORTANT_BackupService"
        /**
         * Progress updates and the end summary share this id, so each notify replaces the previous
         * notification and the summary replaces the progress one.
         */
        private val notificationId = 69966

        private val counter = AtomicInteger(100)

        /**
         * Shared by every instance and by startUploadService. It is replaced with a fresh
         * BackupStatus as soon as a run ends, in finishBackup.
         */
        var backupStatus: BackupStatus =
            BackupStatus("")

        /**
         * Lives in the companion but still reaches the private members of the instance passed in.
         * Hands the app upload to FileUploader and counts the APPS job as completed straight away,
         * without waiting for that service, then moves the queue on.
         */
        fun startUploadService(
            backupServiceBase: BackupServiceBase,
            selectedApps: List<AppNode>
        ) {

            // Copied into an ArrayList so the list can go into the intent as a Serializable extra.
            val nodes = ArrayList<AppNode>()
            nodes.addAll(selectedApps)
            val intent = Intent(backupServiceBase.baseContext, FileUploader::class.java)
                .putExtra("APP_NODES", nodes)
            backupServiceBase.startService(intent)

            // Progress 0 makes buildNotification show an indeterminate bar.
            backupStatus.currentProgress = 0
            backupServiceBase.completedJobs++
            backupStatus.currentStatus = AppUtils.getLocalizedString(
                backupServiceBase,
                backupServiceBase.accountInfo?.language,
                R.string.apps_uploading_in_another_service
            )
            backupServiceBase.broadcastStatus()
            backupServiceBase.processNextBackup()
        }
    }

    /**
     * Counts only jobs that ended successfully; finishBackup reports total minus this value as
     * failed.
     */
    private var completedJobs = 0
    /**
     * Set after the first dispatch of a run. onStartCommand uses it to decide between starting the
     * queue and only refreshing the status. processNextBackup uses it to decide between
     * startForeground and a plain update.
     */
    private var foregroundStarted = false
    private var accountInfo: PreferenceManager? = null
    private var smsRepository: SmsRepository? = null
    private var contactsRepository: ContactRepository? = null
    private var calendarRepository: EventRepository? = null
    private var callLogRepository: CallLogRepository? = null
    private var appsRepository: InstallManager? = null
    private var driveUploader: DriveRepository? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Set in onCreate and cleared in onDestroy and finishBackup. processNextBackup and uploadFiles
     * return at once while it is false, so callbacks that arrive after the end do nothing.
     */
    private var serviceRunning: Boolean = false
    /**
     * backupStatus.currentJob is the index of the next node to start. Nodes are only appended,
     * except AUTO_BACKUP nodes, which are removed when they are reached.
     */
    private var backupList = ArrayList<BackupNode>()

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate() {
        serviceRunning = true
        super.onCreate()

        smsRepository = SmsRepository.getInstance(this)
        contactsRepository = ContactRepository.getInstance(this)
        calendarRepository = EventRepository.getInstance(this)
        callLogRepository = CallLogRepository.getInstance(this)
        appsRepository = InstallManager.getInstance(this)
        driveUploader = DriveRepository.getInstance(this)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        accountInfo = PreferenceManager.getInstance(this)

        val channelId = notificationChannelId
        // Notification channels exist only from API 26. High importance here matches the
        // PRIORITY_HIGH that the builders set for older versions.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceRunning = false
    }

    /**
     * The extras are checked in order, so STOP_SERVICE wins over any nodes carried in the same
     * intent. START_NOT_STICKY means the system does not recreate the service on its own after
     * killing it, so an unfinished queue is not resumed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when {
            intent?.hasExtra("STOP_SERVICE") == true -> {
                finishBackup()
            }
            intent?.hasExtra("BACKUP_NODES") == true -> {
                (intent.getSerializableExtra("BACKUP_NODES") as ArrayList<BackupNode>?)?.let {
                    for (node in it) {
                        // contains relies on BackupNode equality. A node equal to one already in
                        // the list, whether finished or not, is dropped, so queueing the same node
                        // twice runs it once.
                        if (!backupList.contains(node)) {
                            backupList.add(node)
                        }
                    }
                }
                // totalJobs follows the list size even when every incoming node was a duplicate.
                backupStatus.totalJobs = backupList.size
                // With no run started, this starts the queue. Otherwise the running queue reaches
                // the appended nodes later, because processNextBackup compares currentJob with the
                // current list size, so only the status is refreshed here.
                if (!foregroundStarted) {
                    processNextBackup()
                } else {
                    broadcastStatus()
                }
            }
            intent?.hasExtra("BACKUP_NODE") == true -> {
                (intent.getSerializableExtra("BACKUP_NODE") as BackupNode?)?.let {
                    // Same rules as the list case, for a single node; a missing extra leaves the
                    // queue untouched.
                    if (!backupList.contains(it)) {
                        backupList.add(it)
                    }
                    backupStatus.totalJobs = backupList.size
                    if (!foregroundStarted) {
                        processNextBackup()
                    } else {
                        broadcastStatus()
                    }
                }
            }
        }

        return Service.START_NOT_STICKY
    }

    /**
     * Ends the run: it reports the counts, broadcasts the final status, stops the service, and
     * resets the shared status for the next run.
     */
    private fun finishBackup() {
        // The format arguments are completed, total, failed and total again; with 3 of 4 completed
        // they are 3, 4, 1, 4. Any job not counted in completedJobs, including one cut short by a
        // stop intent, falls into the failed count.
        backupStatus.currentStatus = String.format(
            AppUtils.getLocalizedString(
                this,
                accountInfo?.language,
                R.string.backup_ended_
            ), completedJobs, backupStatus.totalJobs,
            backupStatus.totalJobs - completedJobs, backupStatus.totalJobs
        )
        // endBackup marks this status as the last one of the run for receivers.
        backupStatus.endBackup = true
        val finalStatus = backupStatus

        // Broadcast end update
        val i = Intent()
        i.action = "BackupUpdateReceiver"
        i.putExtra("BACKUP_STATUS", finalStatus)
        // Kept in a static field so the last status can be read without having received the
        // broadcast.
        BaseDetailActivity.lastBackupStatus = finalStatus
        sendBroadcast(i)

        // Passing false keeps the progress notification visible after leaving the foreground; the
        // delayed summary below then replaces it under the same id.
        stopForeground(false)
        stopSelf()
        serviceRunning = false
        // Reset after the broadcast so the next run starts from job 0; finalStatus still points to
        // the finished status object.
        backupStatus =
            BackupStatus("")

        // Show the final notification after a second and reset the status
        Handler(Looper.getMainLooper()).postDelayed({
            notificationManager?.run {
                val notificationIntent = Intent(this@BackupServiceBase, MainMenu::class.java)
                notificationIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Tapping the summary opens MainMenu; CLEAR_TOP with SINGLE_TOP reuses an instance
                // already on top instead of stacking a new one.
                val pi = PendingIntent.getActivity(
                    this@BackupServiceBase,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                val notification = NotificationCompat.Builder(
                    this@BackupServiceBase,
                    notificationChannelId
                ).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    // finalStatus is read here, as backupStatus was already reset, so the
                    // notification shows the end message.
                    setContentTitle(finalStatus.currentStatus)
                    val bigText = NotificationCompat.BigTextStyle()
                    bigText.bigText(finalStatus.currentStatus)
                    setStyle(bigText)
                    setContentText("")
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    // DEFAULT_ALL lets the summary alert with the default sound and vibration,
                    // unlike progress updates, which use setOnlyAlertOnce.
                    setDefaults(Notification.DEFAULT_ALL)
                    setContentIntent(pi)
                }.build()

                notify(notificationId, notification)
            }
        }, 1000)
    }

    /**
     * Sends the current shared status under the action BackupUpdateReceiver and redraws the
     * progress notification. The methods here call it after changing backupStatus to make the
     * change visible.
     */
    private fun broadcastStatus() {
        val finalStatus = backupStatus

        // Broadcast status update
        val i = Intent()
        i.action = "BackupUpdateReceiver"
        i.putExtra("BACKUP_STATUS", finalStatus)
        BaseDetailActivity.lastBackupStatus = finalStatus
        sendBroadcast(i)

        notificationManager?.let {
            it.notify(notificationId, buildNotification())
        }
    }

    /**
     * Starts the node at index currentJob and returns without waiting for it. It must run on the
     * main thread, since LiveData.observe requires that, and the Drive callbacks are set to arrive
     * there.
     */
    private fun processNextBackup() {
        if (!serviceRunning || backupList.isEmpty())
            return

        // currentJob equal to the list size means every queued node has been taken, so the run
        // ends here.
        if (backupStatus.currentJob == backupList.size) {
            finishBackup()
            return
        }

        val nodeIndex = backupStatus.currentJob
        // Incremented before the job starts, so buildNotification shows a 1-based number: while
        // the first node runs, currentJob is 1.
        backupStatus.currentJob = backupStatus.currentJob.plus(1)
        val node = backupList[nodeIndex]
        when (node.backupType) {
            BackupType.AUTO_BACKUP -> {
                // An AUTO_BACKUP node is removed and the counter stepped back, so it is never
                // counted as a job. It is removed at its own index.
                backupList.removeAt(nodeIndex)
                // Example: with [AUTO, SMS] and currentJob 0, AUTO is taken at index 0 and
                // removed, currentJob goes back to 0, and the nested call runs SMS at index 0.
                backupStatus.currentJob = backupStatus.currentJob - 1

                // Only DUAL and DRIVE need Drive access; the helper built below is stored on
                // driveUploader.
                if (node.backupActionType == BackupActionType.DUAL || node.backupActionType == BackupActionType.DRIVE) {
                    val accounts = GoogleSignIn.getLastSignedInAccount(applicationContext)
                    // With no signed-in account, a notification is shown and the queue moves on.
                    if (accounts == null) {
                        NotificationReceiver.showNotification(
                            this,
                            R.string.backup_error,
                            R.string.connection_drive_lost
                        )
                        processNextBackup()
                    } else {
                        driveUploader?.run {
                            // The Drive service is built from the last signed-in account, with the
                            // localized app name as the application name.
                            val gService = DriveServiceHelper.buildDriveService(
                                applicationContext, accounts, AppUtils.getLocalizedString(
                                    this@BackupServiceBase,
                                    accountInfo?.language,
                                    R.string.app_name
                                )
                            )
                            driveServiceHelper = DriveServiceHelper(gService)
                        }
                        // When this nested call returns, the code after the when also runs for the
                        // outer call, so totalJobs is recomputed from the shortened list.
                        processNextBackup()

                    }
                } else {
                    processNextBackup()
                }
            }

            BackupType.SMS -> {
                // Two LiveData are observed: the one returned by backupSms, given to
                // SmsBackupObserver with the node and this service, and liveData, passed into
                // backupSms and watched by SmsProgressObserver.
                val resultHolder = ResultHolder()
                val liveData = MutableLiveData<ProgressUpdate>()
                smsRepository?.backupSms(liveData, node.selection)
                    ?.observe(this, SmsBackupObserver(resultHolder, node, this))
                liveData.observe(this, SmsProgressObserver(this))
            }

            BackupType.CONTACTS -> {
                // Progress 0 shows an indeterminate bar while contacts are loaded.
                backupStatus.currentStatus =
                    AppUtils.getLocalizedString(this, accountInfo?.language, R.string.fetching_contacts)
                backupStatus.currentProgress = 0
                broadcastStatus()

                contactsRepository?.run {
                    val contactsList = node.selection
                    // True only when the node has a non-empty selection; null and empty both count
                    // as no selection.
                    val hasContactsSelection = !(contactsList == null || contactsList.isEmpty())
                    val liveData1 = MutableLiveData<List<Contact>>()
                    // Loading runs as a launched coroutine that is given liveData1.
                    // ContactsObserver, bound to this service's lifecycle, handles the list it
                    // delivers.
                    launch(block = LoadContactsTask(this, hasContactsSelection, liveData1, null))

                    liveData1.observe(
                        this@BackupServiceBase,
                        ContactsObserver(node, this@BackupServiceBase)
                    )
                }
            }

            BackupType.CALENDARS -> {
                backupStatus.currentStatus =
                    AppUtils.getLocalizedString(this, accountInfo?.language, R.string.fetching_calender_events)
                backupStatus.currentProgress = 0
                broadcastStatus()

                calendarRepository?.run {
                    val liveData2 = MutableLiveData<List<CalEvent>>()
                    // Same pattern as contacts: the events loader is launched with liveData2, and
                    // CalendarObserver is bound to this service.
                    launch(block = LoadEventsTask(this, liveData2, null))

                    liveData2.observe(
                        this@BackupServiceBase,
                        CalendarObserver(node, this@BackupServiceBase)
                    )
                }
            }

            BackupType.CALL_LOGS -> {
                backupStatus.currentStatus =
                    AppUtils.getLocalizedString(this, accountInfo?.language, R.string.fetching_call_logs)
                backupStatus.currentProgress = 0
                broadcastStatus()

                callLogRepository?.run {
                    val liveData3 = MutableLiveData<List<CallLogItem>>()
                    // Same pattern for call logs, with liveData3 and CallLogsObserver.
                    launch(block = LoadCallLogsTask(this, liveData3, null))

                    liveData3.observe(
                        this@BackupServiceBase,
                        CallLogsObserver(node, this@BackupServiceBase)
                    )
                }
            }

            BackupType.APPS -> {
                backupStatus.currentStatus =
                    AppUtils.getLocalizedString(this, accountInfo?.language, R.string.parsing_apps)
                backupStatus.currentProgress = 0
                broadcastStatus()

                // The node's selection goes to LoadAppsTask as given, including when it is null.
                val selectedPackages = node.selection
                appsRepository?.run {
                    val liveData4 = MutableLiveData<List<AppNode>>()
                    launch(block = LoadAppsTask(this, selectedPackages, liveData4, null))

                    liveData4.observe(
                        this@BackupServiceBase,
                        AppsObserver(this@BackupServiceBase, node)
                    )
                }
            }

            BackupType.UPLOAD_BACKUP -> {
                node.selection?.run {
                    // Files are uploaded one after another from offset 0, and uploadFiles moves
                    // the queue on by itself.
                    uploadFiles(this, 0)
                }
            }
        }

        // Recomputed because AUTO_BACKUP nodes may have left the list during this call.
        backupStatus.totalJobs = backupList.size
        // startForeground is called only on the first dispatch of a run; later dispatches just
        // push the new status.
        if (!foregroundStarted) {
            startForeground(notificationId, buildNotification())
        } else {
            broadcastStatus()
        }

        foregroundStarted = true
    }

    /**
     * Passes the backup file name, the folder and the stored Drive folder id to uploadFile. On
     * success the job is counted as completed and the queue moves on. On failure a failure status
     * is shown and the queue moves on without counting, so finishBackup reports the job as failed.
     */
    fun backupSmsToDrive(fileName: String, smsBackUpFolder: String?) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus =
            AppUtils.getLocalizedString(this, accountInfo?.language, R.string.saving_sms_backup_to_gdrive)

        broadcastStatus()
        driveUploader?.uploadFile(fileName, smsBackUpFolder, accountInfo?.driveFolderId)
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<GoogleDriveFileHolder> {
                override fun onSuccess(p0: GoogleDriveFileHolder?) {
                    completedJobs++
                    processNextBackup()
                }

            })
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    backupStatus.currentStatus =
                        AppUtils.getLocalizedString(
                            this@BackupServiceBase,
                            accountInfo?.language,
                            R.string.failed_uploading_to_drive
                        )
                    broadcastStatus()
                    processNextBackup()
                }
            })
    }

    /**
     * Same flow as backupSmsToDrive, for the calendar export and its folder.
     */
    fun backupCalendarToDrive(eventsCsv: String?, backUpCalFolder: String?) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus =
            AppUtils.getLocalizedString(this, accountInfo?.language, R.string.saving_calender_backup_to_gdrive)

        broadcastStatus()
        driveUploader?.uploadFile(eventsCsv, backUpCalFolder, accountInfo?.driveFolderId)
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<GoogleDriveFileHolder> {
                override fun onSuccess(p0: GoogleDriveFileHolder?) {
                    completedJobs++
                    processNextBackup()
                }

            })
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    backupStatus.currentStatus =
                        AppUtils.getLocalizedString(
                            this@BackupServiceBase,
                            accountInfo?.language,
                            R.string.failed_uploading_to_drive
                        )
                    broadcastStatus()
                    processNextBackup()
                }
            })
    }

    /**
     * Same flow as backupSmsToDrive, for the contacts output file and its folder.
     */
    fun backupContactsToDrive(outFile: String?, outputFolder: String?) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus =
            AppUtils.getLocalizedString(this, accountInfo?.language, R.string.saving_contacts_backup_to_gdrive)

        broadcastStatus()
        driveUploader?.uploadFile(outFile, outputFolder, accountInfo?.driveFolderId)
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<GoogleDriveFileHolder> {
                override fun onSuccess(p0: GoogleDriveFileHolder?) {
                    completedJobs++
                    processNextBackup()
                }

            })
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    backupStatus.currentStatus =
                        AppUtils.getLocalizedString(
                            this@BackupServiceBase,
                            accountInfo?.language,
                            R.string.failed_uploading_to_drive
                        )
                    broadcastStatus()
                    processNextBackup()
                }
            })
    }

    /**
     * Uploads the selection one file at a time: each success calls this method again with offset +
     * 1, so only one upload is pending at once. Example with 3 files: offsets 0, 1 and 2 show 1/3,
     * 2/3 and 3/3, and the call with offset 3 counts the node as one completed job. An empty list
     * is counted at once. A failure leaves the remaining files and moves on uncounted.
     */
    private fun uploadFiles(selection: List<FileInfo>, offset: Int) {

        // Ends the chain silently once the service has stopped or the run has finished.
        if (!serviceRunning) {
            return
        }

        if (offset == selection.size) {
            completedJobs++
            processNextBackup()
            return
        }

        val fileName = selection[offset].fileName
        val filePath = AppUtils.getFilePath(this, fileName)
        // currentProgress is 1-based, so it is never 0 here and the notification shows a
        // determinate bar.
        backupStatus.currentProgress = offset + 1
        backupStatus.totalProgress = selection.size
        backupStatus.currentStatus =
            String.format(
                AppUtils.getLocalizedString(
                    this,
                    accountInfo?.language,
                    R.string.uploading_file_to_gdrive_
                ),
                backupStatus.currentProgress,
                backupStatus.totalProgress
            )

        broadcastStatus()
        driveUploader?.uploadFile(fileName, filePath, accountInfo?.driveFolderId)
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<GoogleDriveFileHolder> {
                override fun onSuccess(p0: GoogleDriveFileHolder?) {
                    uploadFiles(selection, offset + 1)
                }

            })
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    backupStatus.currentStatus =
                        AppUtils.getLocalizedString(
                            this@BackupServiceBase,
                            accountInfo?.language,
                            R.string.failed_uploading_to_drive
                        )
                    broadcastStatus()
                    processNextBackup()
                }
            })
    }

    /**
     * Builds the progress notification from the shared status. It is used by startForeground on
     * the first dispatch and by every broadcastStatus call under the same id.
     */
    private fun buildNotification(): Notification {

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            AppUtils.getLaunchIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )

        val status = backupStatus.currentStatus
        // The title shows currentJob and totalJobs; because currentJob is raised before a job
        // starts, it reads 2 and 5 while the second of five nodes runs.
        val jobText = String.format(
            AppUtils.getLocalizedString(
                this,
                accountInfo?.language,
                R.string.job_
            ),
            backupStatus.currentJob,
            backupStatus.totalJobs
        )
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(jobText)
        builder.setAutoCancel(true)
        builder.setContentText(status)
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(status)
        builder.setStyle(bigText)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // Later updates under the same id then change the content without sounding or vibrating
        // again.
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(pendingIntent)


        // Show progress, indeterminate while nothing has been counted yet
        if (backupStatus.currentProgress == 0) {
            builder.setProgress(100, 100, true)
        } else {
            // Determinate bar of currentProgress out of totalProgress, for example 2 of 3 files
            // during uploadFiles.
            builder.setProgress(
                backupStatus.totalProgress,
                backupStatus.currentProgress,
                false
            )
        }

        //Cancel Upload intent
        val cancelIntent = Intent(this, CancelBackup::class.java)
        // The Cancel action sends a broadcast to CancelBackup. The request code and intent are
        // fixed, so each notification built here matches the same pending intent.
        val cancelIntentPending = PendingIntent.getBroadcast(
            applicationContext, 234324243,
            cancelIntent, PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            AppUtils.getLocalizedString(
                this,
                accountInfo?.language,
                R.string.cancel
            ),
            cancelIntentPending
        )

        return builder.build()
    }

}
