/*
 * Runs a queue of backup jobs as a foreground service and keeps a notification and a broadcast
 * status in step with it. Start intents add BackupNode items to backupList. processNextJob takes
 * them in order by the shared backupStatus.currentJob and starts a repository fetch whose LiveData
 * is watched by an observer that is given this service. The save...ToDrive methods and uploadFile
 * send results to Google Drive through driveManager, with listeners that also get this service.
 * completedJobs counts finished jobs, and finishBackup reports the tally, stops the service and
 * resets backupStatus.
 */
package com.us.backup.services2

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
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.us.backup.model.AppNode
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressUpdate
import com.us.backup.model.SmsBackupHolder
import com.us.backup.services.FileUploader
import com.us.backup.ui.receiver.NotificationReceiver
import app.backup.DriveServiceHelper
import kotlinx.coroutines.launch
import app.backup.callbacks.DriveSuccessHandler as ContactsUploadSuccessListener
import app.backup.callbacks.BackupProgressObserver2 as AppsObserver
import app.backup.observers.CalendarObserver
import app.backup.callbacks.UploadFailureHandler as CalendarUploadFailureListener
import app.backup.callbacks.DriveUploadSuccessReporter as CalendarUploadSuccessListener
import app.backup.callbacks.CallbackObserver as CallLogObserver
import app.backup.observers.ContactsObserver
import app.backup.callbacks.DriveUploadFailureListener as ContactsUploadFailureListener
import app.backup.callbacks.DriveUploadFailureReporter as FileUploadFailureListener
import app.backup.callbacks.NextFileUploadListener as FileUploadSuccessListener
import app.backup.observers.ProgressStatusObserver
import app.backup.observers.SmsObserver
import app.backup.callbacks.DriveUploadFailureListener as SmsUploadFailureListener
import app.backup.callbacks.DriveUploadSuccessListener as SmsUploadSuccessListener
import app.backup.jobs.AppsRepository
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import app.backup.jobs.ContactsRepository
import app.backup.jobs.FileRepo
import app.backup.jobs.GoogleDriveRepo
import app.backup.jobs.SmsRepo
import app.util.PreferenceManager as BackupPreferences
import app.util.DialogUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Being a LifecycleService, it can serve as the lifecycle owner for the observe calls below, so
 * their observers are bound to this service's lifecycle.
 */
class BackupServiceBase : LifecycleService() {

    /**
     * Each repository is obtained by get(this) in onCreate and is null until then, which is why
     * every use goes through ?. or let.
     */
    @JvmField var smsManager: SmsRepo? = null
    @JvmField var contactsManager: ContactsRepository? = null
    @JvmField var calendarManager: CalendarEventsRepo? = null
    @JvmField var callLogManager: FileRepo? = null
    @JvmField var appsManager: AppsRepository? = null
    @JvmField var driveManager: GoogleDriveRepo? = null
    var notificationManager: NotificationManager? = null
    /**
     * True from onCreate until onDestroy. uploadFile returns at once when it is false, so a chain
     * of Drive uploads ends once the service is destroyed.
     */
    var running = false
    /**
     * Incremented when uploadFile reaches the end of its list and in uploadAppNodes. finishBackup
     * reports it against totalJobs.
     */
    @JvmField var completedJobs = 0
    /**
     * Set by the first pass through processNextJob, which calls startForeground. Later passes and
     * start intents only refresh the notification.
     */
    var foregroundStarted = false
    @JvmField var preferenceManager: BackupPreferences? = null

    /**
     * Holds jobs in arrival order. onStartCommand skips a node the list already contains by
     * equals, and the AUTO_BACKUP case removes its own node.
     */
    val backupList: ArrayList<BackupNode> = ArrayList()

    override fun onCreate() {
        running = true
        super.onCreate()
        smsManager = SmsRepo.get(this)
        contactsManager = ContactsRepository.get(this)
        calendarManager = CalendarEventsRepo.get(this)
        callLogManager = FileRepo.get(this)
        appsManager = AppsRepository.get(this)
        driveManager = GoogleDriveRepo.get(this)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        preferenceManager = BackupPreferences.get(this)
        // Notification channels exist only from Android O. The channel id also serves as its
        // visible name, and buildNotification posts to this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    /**
     * Accepts either a list under BACKUP_NODES or one node under BACKUP_NODE. A STOP_SERVICE extra
     * ends the run instead.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent?.hasExtra("STOP_SERVICE") == true) {
            finishBackup()
        } else if (intent != null) {
            if (intent.hasExtra("BACKUP_NODES")) {
                val nodes =
                    intent.getSerializableExtra("BACKUP_NODES") as ArrayList<BackupNode>?
                if (nodes != null) {
                    nodes.forEach {
                        if (!backupList.contains(it)) {
                            backupList.add(it)
                        }
                    }
                }
                // totalJobs follows the deduplicated list size, so sending the same node twice
                // adds one job, not two.
                backupStatus.totalJobs = backupList.size
                // Only the first start begins the queue. During an active run, new nodes wait in
                // backupList until processNextJob reaches them, so here the notification only
                // shows the new total.
                if (!foregroundStarted) {
                    processNextJob()
                } else {
                    updateNotification()
                }
            } else if (intent.hasExtra("BACKUP_NODE")) {
                val node = intent.getSerializableExtra("BACKUP_NODE") as BackupNode?
                if (node != null) {
                    if (!backupList.contains(node)) {
                        backupList.add(node)
                    }
                    backupStatus.totalJobs = backupList.size
                    if (!foregroundStarted) {
                        processNextJob()
                    } else {
                        updateNotification()
                    }
                }
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed, and backupList is lost with the instance.
        return Service.START_NOT_STICKY
    }

    /**
     * Apps are not uploaded here. The list is copied into an ArrayList so it can travel in the
     * intent to FileUploader, the job is counted as done at once, and the queue moves on while
     * that service works.
     */
    fun uploadAppNodes(list: List<AppNode>) {
        val nodes: ArrayList<AppNode> = ArrayList()
        nodes.addAll(list)
        startService(
            Intent(baseContext, FileUploader::class.java)
                .putExtra(
                    "APP_NODES",
                    nodes
                )
        )
        backupStatus.currentProgress = 0
        completedJobs++
        backupStatus.currentStatus = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.apps_uploading_in_another_service
        )
        updateNotification()
        processNextJob()
    }

    /**
     * Rebuilds the whole notification from the shared backupStatus on every post.
     */
    fun buildNotification(): Notification {

        val pi = PendingIntent.getActivity(
            this@BackupServiceBase,
            0,
            DialogUtils.mainIntent(this@BackupServiceBase),
            PendingIntent.FLAG_IMMUTABLE
        )
        val text =
            backupStatus.currentStatus
        val jobsLabel = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.job_
        )
        // The title fills the job_ template with currentJob and totalJobs. For example, while the
        // node at index 1 of five runs, currentJob is already 2, giving 2 and 5.
        val title = String.format(jobsLabel, backupStatus.currentJob, backupStatus.totalJobs)
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setContentIntent(pi)
        // A currentProgress of 0 means no count is known yet, so an indeterminate bar is shown.
        // Otherwise the bar fills currentProgress out of totalProgress, for example 3 of 10 files.
        if (backupStatus.currentProgress == 0) {
            builder.setProgress(100, 100, true)
        } else {
            builder.setProgress(backupStatus.totalProgress, backupStatus.currentProgress, false)
        }
        val cancelIntent = Intent(
            this,
            CancelBackup::class.java
        )
        // WaitingService uses the same fixed request code and the same CancelBackup intent, so the
        // cancel buttons on both notifications resolve to one PendingIntent.
        val cancelPending = PendingIntent.getBroadcast(
            this@BackupServiceBase.applicationContext,
            234324243,
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            R.drawable.ic_cancel,
            DialogUtils.localized(
                this@BackupServiceBase,
                preferenceManager?.currentLocale,
                R.string.cancel
            ),
            cancelPending
        )
        return builder.build()
    }

    /**
     * Posts a status with an indeterminate bar, then uploads the SMS text as fileName into the
     * preferred Drive folder, with success and failure listeners that get this service. If
     * driveManager is null, no upload happens and no listener runs.
     */
    fun saveSmsBackupToDrive(fileName: String, content: String) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.saving_sms_backup_to_gdrive
        )
        updateNotification()
        val task = driveManager?.uploadFile(fileName, content, preferenceManager?.driveFolder)
        task?.addOnSuccessListener(
            SmsUploadSuccessListener(
                this
            )
        )?.addOnFailureListener(
            SmsUploadFailureListener(
                this
            )
        )
    }

    /**
     * Follows the same steps as saveSmsBackupToDrive, using the calendar status text and the
     * calendar listeners.
     */
    fun saveCalendarBackupToDrive(fileName: String, fileContent: String) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.saving_calender_backup_to_gdrive
        )
        updateNotification()
        val task = driveManager?.uploadFile(fileName, fileContent, preferenceManager?.driveFolder)
        task?.addOnSuccessListener(
            CalendarUploadSuccessListener(
                this
            )
        )?.addOnFailureListener(
            CalendarUploadFailureListener(this, 0)
        )
    }

    /**
     * Follows the same steps for contacts. Its two listener classes are also used by
     * saveCallLogsBackupToDrive.
     */
    fun saveContactsBackupToDrive(fileName: String, fileContent: String) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.saving_contacts_backup_to_gdrive
        )
        updateNotification()
        val task = driveManager?.uploadFile(fileName, fileContent, preferenceManager?.driveFolder)
        task?.addOnSuccessListener(
            ContactsUploadSuccessListener(
                this,
                0
            )
        )?.addOnFailureListener(
            ContactsUploadFailureListener(this)
        )
    }

    /** The older generation's names for the uploads above, which its callbacks call. */
    fun backupSmsToDrive(fileName: String, content: String) = saveSmsBackupToDrive(fileName, content)

    fun backupCalendarToDrive(fileName: String, fileContent: String) = saveCalendarBackupToDrive(fileName, fileContent)

    /** Drive-only call-log backups: the same single-file upload as the other types. */
    fun saveCallLogsBackupToDrive(fileName: String, fileContent: String) {
        backupStatus.currentProgress = 0
        backupStatus.currentStatus = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.saving_call_logs_backup_to_gdrive
        )
        updateNotification()
        val task = driveManager?.uploadFile(fileName, fileContent, preferenceManager?.driveFolder)
        // Call-log uploads use the contacts success and failure listeners with the same arguments,
        // so the same listener code handles both types.
        task?.addOnSuccessListener(ContactsUploadSuccessListener(this, 0))
            ?.addOnFailureListener(ContactsUploadFailureListener(this))
    }

    /**
     * Uploads one file of the list per call, and the success listener is given the list and the
     * index. A call with index equal to list.size ends the job: for three files, indices 0, 1 and
     * 2 upload, and index 3 counts the job done and starts the next one.
     */
    fun uploadFile(list: List<FileInfo>, index: Int) {
        if (!running) {
            return
        }
        if (index == list.size) {
            completedJobs++
            processNextJob()
            return
        }
        val fileName = list[index].fileName
        val fileContent = DialogUtils.readFileContent(this@BackupServiceBase, fileName)

        // Progress is one-based, so index 0 of 3 shows 1 of 3, and the bar is never indeterminate
        // during file uploads.
        backupStatus.currentProgress = index + 1
        backupStatus.totalProgress = list.size
        val baseText = DialogUtils.localized(
            this@BackupServiceBase,
            preferenceManager?.currentLocale,
            R.string.uploading_file_to_gdrive_
        )
        backupStatus.currentStatus =
            String.format(baseText, backupStatus.currentProgress, backupStatus.totalProgress)
        updateNotification()

        val task = driveManager?.uploadFile(fileName, fileContent, preferenceManager?.driveFolder)
        task?.addOnSuccessListener(
            FileUploadSuccessListener(
                this,
                list,
                index
            )
        )?.addOnFailureListener(FileUploadFailureListener(this))
    }

    /**
     * Sends an implicit broadcast with action BackupUpdateReceiver. It also stores the status in
     * BaseActivity.backupStatus, where a screen can read the latest status without having received
     * the broadcast.
     */
    fun broadcastStatus(status: BackupStatus) {
        val intent = Intent()
        intent.action = "BackupUpdateReceiver"
        intent.putExtra("BACKUP_STATUS", status)
        BaseActivity.backupStatus = status
        sendBroadcast(intent)
    }

    /**
     * Takes the node at currentJob and advances currentJob before starting the job, so a later
     * call back into this method gets the following node. A job counts as finished only through
     * completedJobs, not through currentJob.
     */
    fun processNextJob() {
        if (backupList.isEmpty()) {
            return
        }
        // Once currentJob has passed the last node, for example 3 of 3, the run ends instead of
        // starting a job.
        if (backupStatus.currentJob == backupList.size)  {
            finishBackup()
            return
        }
        val node = backupList[backupStatus.currentJob++]
        when (node.backupType) {
            BackupType.SMS -> {
                // Two LiveData are used: the one returned by getAllSms delivers messages to
                // SmsObserver, while mainLive carries ProgressUpdate values to
                // ProgressStatusObserver.
                val mainLive = MutableLiveData<ProgressUpdate>()
                smsManager?.getAllSms(mainLive, node.selection as List<String>?)
                    ?.observe(
                        this@BackupServiceBase,
                        SmsObserver(SmsBackupHolder(), node, this, 0))
                mainLive.observe(
                    this@BackupServiceBase,
                    ProgressStatusObserver(this, 0)
                )
            }

            BackupType.CONTACTS -> {
                backupStatus.currentStatus = DialogUtils.localized(
                    this@BackupServiceBase,
                    preferenceManager?.currentLocale,
                    R.string.fetching_contacts
                )
                backupStatus.currentProgress = 0
                updateNotification()
                contactsManager?.let { manager ->
                    val checkAccounts = !node.selection.isNullOrEmpty()
                    val mainLive = MutableLiveData<Any>()
                    // The fetch runs in a coroutine launched on the repository, which is its own
                    // CoroutineScope. It posts into mainLive, which is observed here on this
                    // service's lifecycle.
                    manager.launch {
                        manager.fetchContacts(checkAccounts, mainLive)
                    }
                    mainLive.observe(
                        this@BackupServiceBase,
                        ContactsObserver(node, this, 0)
                    )
                }
            }

            BackupType.CALENDARS -> {
                backupStatus.currentStatus = DialogUtils.localized(
                    this@BackupServiceBase,
                    preferenceManager?.currentLocale,
                    R.string.fetching_calender_events
                )
                backupStatus.currentProgress = 0
                updateNotification()
                calendarManager?.let { manager ->
                    val mainLive = MutableLiveData<Any>()
                    manager.launch {
                        manager.fetchEvents(mainLive)
                    }
                    mainLive.observe(
                        this@BackupServiceBase,
                        CalendarObserver(node, this, 0)
                    )
                }
            }

            BackupType.CALL_LOGS -> {
                backupStatus.currentStatus = DialogUtils.localized(
                    this@BackupServiceBase,
                    preferenceManager?.currentLocale,
                    R.string.fetching_call_logs
                )
                backupStatus.currentProgress = 0
                updateNotification()
                callLogManager?.let { manager ->
                    val mainLive = MutableLiveData<Any>()
                    manager.launch {
                        manager.fetchCallLogs(mainLive)
                    }
                    mainLive.observe(
                        this@BackupServiceBase,
                        CallLogObserver(node, this, 0)
                    )
                }
            }

            BackupType.APPS -> {
                backupStatus.currentStatus = DialogUtils.localized(
                    this@BackupServiceBase,
                    preferenceManager?.currentLocale,
                    R.string.parsing_apps
                )
                backupStatus.currentProgress = 0
                updateNotification()
                // For apps, the selection is a list of entries to exclude and is passed as such to
                // fetchApps.
                val exclude = node.selection as List<String>?
                appsManager?.let { manager ->
                    val mainLive = MutableLiveData<Any>()
                    manager.launch {
                        manager.fetchApps(exclude, mainLive)
                    }
                    mainLive.observe(
                        this@BackupServiceBase,
                        AppsObserver(this, node, 0)
                    )
                }
            }

            BackupType.UPLOAD_BACKUP -> {
                // The selection holds the FileInfo list, and the upload starts at index 0. A null
                // selection starts nothing.
                node.selection?.let { uploadFile(it as List<FileInfo>, 0) }
            }

            BackupType.AUTO_BACKUP -> {
                // This node only sets up Drive and does not count as a job. It is removed at its
                // own index, and currentJob is stepped back so the following job takes its index.
                backupList.removeAt(backupStatus.currentJob - 1)
                // Example with [AUTO_BACKUP, SMS] and currentJob 0: the node is read and
                // currentJob becomes 1. removeAt(0) leaves [SMS], currentJob goes back to 0, and
                // the nested processNextJob starts SMS at index 0.
                backupStatus.currentJob = backupStatus.currentJob - 1
                // Drive is set up only when the node's action is DRIVE or DUAL. Any other action
                // just moves on.
                if (node.backupActionType == BackupActionType.DUAL || node.backupActionType == BackupActionType.DRIVE) {
                    val acct = GoogleSignIn.getLastSignedInAccount(applicationContext)
                    if (acct == null) {
                        // Without an account, the error is shown and the queue moves on.
                        NotificationReceiver.showError(
                            this@BackupServiceBase,
                            R.string.backup_error,
                            R.string.connection_drive_lost
                        )
                        processNextJob()
                    } else {
                        // The helper is built from the last signed-in Google account and the
                        // localized app name, and it is set on driveManager before the next job
                        // starts.
                        driveManager?.driveHelper = DriveServiceHelper(
                            DriveServiceHelper.createDriveService(
                                applicationContext,
                                acct,
                                DialogUtils.localized(
                                    this@BackupServiceBase,
                                    preferenceManager?.currentLocale,
                                    R.string.app_name
                                )
                            )
                        )
                        processNextJob()
                    }
                } else {
                    processNextJob()
                }
            }

            else -> {}
        }
        // If AUTO_BACKUP made a nested call that took a job, that inner pass has already set
        // foregroundStarted, so this outer pass only refreshes the notification. If only an
        // AUTO_BACKUP node was queued, the list is now empty and this pass ends the run below.
        backupStatus.totalJobs = backupList.size
        if (!foregroundStarted) {
            // The first pass promotes the service with startForeground, which a service started by
            // startForegroundService must do shortly after it starts.
            startForeground(notificationId, buildNotification())
        } else {
            updateNotification()
        }
        foregroundStarted = true
        if (backupList.isEmpty()) {
            finishBackup()
        }
    }


    /**
     * Builds the end summary from four numbers. For 5 jobs with 3 completed, backup_ended_ gets 3,
     * 5, 2 and 5. The status is broadcast with endBackup set before the service stops.
     */
    fun finishBackup() {
        backupStatus.currentStatus = String.format(
            DialogUtils.localized(
                this@BackupServiceBase,
                preferenceManager?.currentLocale,
                R.string.backup_ended_
            ),
            completedJobs,
            backupStatus.totalJobs,
            backupStatus.totalJobs - completedJobs,
            backupStatus.totalJobs
        )
        backupStatus.endBackup = true
        broadcastStatus(backupStatus)
        // Passing false keeps the final notification visible after the service leaves the
        // foreground.
        stopForeground(false)
        stopSelf()
        // The status lives in the companion object and outlives this instance, so it is replaced
        // to start the next run from a fresh BackupStatus. BaseActivity keeps the finished object.
        backupStatus = BackupStatus("")
        // Runs once more on the main thread after a one-second delay
        Handler(Looper.getMainLooper()).postDelayed(
            { stopSelf() }, 1000L
        )
    }

    /**
     * Every status change goes out both as a broadcast and as a repost under the same notification
     * id, which replaces the notification already shown.
     */
    fun updateNotification() {
        broadcastStatus(backupStatus)
        notificationManager?.notify(notificationId, buildNotification())
    }

    companion object {
        private val notificationCounter = AtomicInteger(100)
        val channelId: String = "CHANEL_IMPORTANT_BackupService"
        /**
         * WaitingService posts its foreground notification under this same id, so the backup
         * notification takes its place.
         */
        val notificationId = 69966
        /**
         * Shared by every instance of the service. Start intents, processNextJob and the upload
         * methods all update this one object.
         */
        @JvmField var backupStatus = BackupStatus("")
    }
}
