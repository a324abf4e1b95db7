/*
 * Base activity that ties Google sign-in, the Drive folder and backup progress together for its
 * subclasses. After sign-in, onStart or SignInSuccessListener stores a DriveServiceHelper in the
 * view model's repository. The Drive methods here all read that helper and do nothing without it.
 * Backup progress reaches updateProgress from three places: the shared companion status, the
 * service's own status, and broadcasts to statusReceiver. updateProgress shows it in one reused
 * snack progress bar. The receiver is registered in onResume and unregistered in onPause, so live
 * updates arrive only while the activity is in the foreground.
 */
package backup.ui.base

import all.backup.restore.R
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.melravia.snackprogressbar.SnackProgressBar
import com.melravia.snackprogressbar.SnackProgressBarManager
import com.us.backup.model.AppNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import com.us.backup.ui.MainMenu
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.permissions.PermissionRequester
import app.backup.DriveServiceHelper
import app.backup.CreateBackupFolderCallable
import app.backup.DeleteFileCallable
import app.backup.DownloadFileCallable
import app.backup.actions.ActivityResultHandler
import app.backup.observers.BackupFailureListener
import app.backup.observers.BackupStatusReceiver
import app.backup.observers.ListFailureListener
import app.util.PreferenceManager as BackupPreferences
import app.util.DialogUtils
import viewmodel.BackupViewModel
import app.util.LocaleUtils
import premium.PremiumHelper
import premium.InterstitialCoroutine
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Base activity containing common methods
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Shared by every BaseActivity instance, so progress saved by one screen is replayed by the
     * next one that resumes.
     */
    companion object {
        /** Backup Job current status holder */
        var backupStatus: BackupStatus? = null
    }

    val contactPermissions = arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
    /**
     * lateinit; this and the other requesters are assigned in onCreate, so reading them earlier
     * throws.
     */
    lateinit var contactPermissionRequester: MultiplePermissionsRequester

    val smsPermissions = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
    lateinit var smsPermissionRequester: MultiplePermissionsRequester

    val callLogPermissions = arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
    lateinit var callLogRequester: MultiplePermissionsRequester

    val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    lateinit var calendarRequester: MultiplePermissionsRequester

    val logTag = "MainActivity"
    /**
     * Assigned in init because the launcher has to be registered before the activity is started;
     * results are handled by ActivityResultHandler.
     */
    private var signInLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds true once an account is known, from onStart or startSignIn, and false when onStart
     * finds no signed-in account.
     */
    val signInState = MutableLiveData<Boolean>()
    lateinit var preferenceManager: BackupPreferences
    var backupViewModel: BackupViewModel? = null
    private var snackProgressBarManager: SnackProgressBarManager? = null
    private var snackProgressBar: SnackProgressBar? = null

    var statusReceiver: BackupStatusReceiver? = null

    init {
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contactPermissionRequester = MultiplePermissionsRequester(this, contactPermissions)
        // Constructed only; the instance is not kept
        PermissionRequester(this)
        smsPermissionRequester = MultiplePermissionsRequester(this, smsPermissions)
        callLogRequester = MultiplePermissionsRequester(this, callLogPermissions)
        calendarRequester = MultiplePermissionsRequester(this, calendarPermissions)

        preferenceManager = BackupPreferences.get(this)
        backupViewModel = ViewModelProvider(this)[BackupViewModel::class.java]
        // Each broadcast status refreshes the snack bar. Only a status with endBackup set also
        // starts the interstitial coroutine in lifecycleScope, which is tied to this activity's
        // lifecycle.
        statusReceiver = BackupStatusReceiver { status ->
            updateProgress(status)
            if (status.endBackup) {
                // Launch the delayed task once the backup has finished
                val tracker = PremiumHelper.getInstance()
                lifecycleScope.launch(block = InterstitialCoroutine(1500, tracker, this, -1, null, null))
            }
        }
    }

    final override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise it is wrapped with the locale
        // from LocaleUtils.
        super.attachBaseContext(newBase?.let { LocaleUtils.wrapWithLocale(it) })
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Initialize the resources before the override on pre-O devices
            resources
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    /**
     * Dispatchers.Default with no Job, so coroutines launched on this scope are not cancelled with
     * the activity.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // MainMenu keeps the default Up behaviour; every other subclass simply finishes.
                if (this !is MainMenu) {
                    finish()
                    return true
                }
                return super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    final override fun onPause() {
        super.onPause()
        // Pairs with the registration at the end of onResume.
        unregisterReceiver(statusReceiver)
        snackProgressBarManager?.dismissAll()
        // Dropping the reference makes the next updateProgress take the manager's last shown bar
        // again.
        snackProgressBar = null
    }

    override fun onResume() {
        super.onResume()
        // The saved status is replayed first; any exception from redrawing it is swallowed so
        // resuming still proceeds.
        backupStatus?.let { status ->
            try {
                updateProgress(status)
            } catch (e: Exception) {
                // ignore exception
            }
        }
        // onStart runs before onResume, so a signed-in account already has its Drive helper in
        // place here.
        uploadBackup(false)

        // The service status is shown only when it carries a non-empty message, after the
        // companion one, so it is the one left displayed.
        if (!BackupServiceBase.backupStatus.currentStatus.isNullOrEmpty()) {
            updateProgress(BackupServiceBase.backupStatus)
        }
        registerReceiver(statusReceiver, BackupStatusReceiver.statusFilter)
    }

    final override fun onStart() {
        super.onStart()

        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
        // Without an account, no Drive helper is set up, and the Drive methods below become
        // no-ops.
        if (account == null) {
            signInState.postValue(false)
            return
        }
        accountNameView?.text = account.email
        signInState.postValue(true)
        backupViewModel?.let { backupViewModel ->
            val driveService = DriveServiceHelper.createDriveService(applicationContext, account, getString(R.string.app_name))
            backupViewModel.repository.driveHelper = DriveServiceHelper(driveService)
        }
    }


    /** Update progress display  */
    fun updateProgress(status: BackupStatus) {
        // Update progress in a snack bar
        val job = String.format(getString(R.string.job_), status.currentJob, status.totalJobs)
        // While a backup runs, the text is the job prefix, " : ", and the status. For example, job
        // 2 of 5 with status "Contacts" gives the formatted job string followed by " : Contacts".
        // At the end, only the status is shown.
        val statusText = if (!status.endBackup) {
            job.plus(" : ")
                .plus(status.currentStatus)
        } else
            status.currentStatus

        // Without a parent view from the subclass, nothing is shown.
        snackParentView?.let {
            // The manager is created once per activity and bound to the first parent view seen.
            if (snackProgressBarManager == null)
                snackProgressBarManager = SnackProgressBarManager(it, this)
            snackProgressBar = snackProgressBarManager?.lastShown
            snackProgressBarManager?.setProgressBarColor(R.color.md_white_1000)
            snackProgressBarManager?.setActionTextColor(R.color.md_white_1000)
            snackProgressBarManager?.setBackgroundColor(R.color.blue_transparent)
            // A new bar is built only when the manager has none showing, so repeated updates reuse
            // one bar.
            if (snackProgressBar == null) {
                snackProgressBar = SnackProgressBar(200, statusText).apply {
                    setAllowUserInput(true)
                }
                snackProgressBarManager?.show(snackProgressBar!!, -2)
            }

            // A progress of 0 shows an indeterminate bar. Otherwise the maximum is one above
            // totalProgress, e.g. totalProgress 9 gives a max of 10.
            if (status.currentProgress == 0) {
                snackProgressBar?.setIsIndeterminate(true)
            } else {
                snackProgressBar?.setIsIndeterminate(false)
                snackProgressBar?.setProgressMax(status.totalProgress + 1)
                snackProgressBar?.setShowProgressPercentage(false)
            }
            snackProgressBar?.setMessage(statusText)
            // A finished backup gets an OK action that clears the shared status and bar. A running
            // one gets Cancel, which sends STOP_SERVICE to the backup service.
            if (status.endBackup) {
                snackProgressBar?.setType(100)
                snackProgressBar?.setAction(getString(R.string.ok), object : SnackProgressBar.a_2 {
                    override fun a() {
                        snackProgressBarManager?.dismissAll()
                        backupStatus = null
                        snackProgressBar = null
                    }
                })
            } else {
                snackProgressBar?.setAction(getString(R.string.cancel), object : SnackProgressBar.a_2 {
                    override fun a() {
                        startService(
                            Intent(applicationContext, BackupServiceBase::class.java
                            ).putExtra("STOP_SERVICE", true)
                        )
                    }
                })
            }
            snackProgressBarManager?.updateTo(snackProgressBar!!)
            snackProgressBarManager?.setProgress(status.currentProgress)
        }
    }

    /** Create the backup folder on Google drive
     */
    fun uploadBackup(startBackup: Boolean) {
        // Does nothing when there is no view model or Drive helper. The folder task runs on the
        // helper's executor, and its result goes to the listeners.
        backupViewModel?.let {
            // The folder is named after the English app name
            val locale = Locale.ENGLISH
            // A copy of the configuration is set to English, so the folder name stays the same
            // whatever locale the UI uses.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            val context = createConfigurationContext(configuration)
            val folderName = context.getText(R.string.app_name).toString()
            val helper = it.repository.driveHelper
            val task = if (helper != null) Tasks.call(helper.executor, CreateBackupFolderCallable(helper, folderName)) else null
            // startBackup is handed on to the success listener. onResume passes false, and
            // SignInSuccessListener passes true.
            task?.addOnSuccessListener(UploadBackupSuccessListener(this, startBackup))
                    ?.addOnFailureListener(BackupFailureListener(this, 1))
        }

    }

    /** Delete a file from google drive */
    fun deleteDriveFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        // Returned at once and filled later by the listeners. If there is no view model or helper,
        // it never receives a value.
        val data = MutableLiveData<Boolean>()
        backupViewModel?.let {
            val id = fileInfo.id
            val helper = it.repository.driveHelper
            val task = if (helper != null) Tasks.call(helper.executor, DeleteFileCallable(id, helper)) else null
            task?.addOnSuccessListener(DeleteSuccessListener(data))
                    ?.addOnFailureListener(DeleteFailureListener(data))
        }
        return data
    }

    /** Download a file from Google drive */
    fun downloadDriveFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        backupViewModel?.let {
            // The local file goes in the backup directory, under a sanitized form of the Drive
            // file name.
            val destination = File(preferenceManager.backupDirectory(), DialogUtils.sanitizeFileName(fileInfo.fileName))
            val id = fileInfo.id
            val helper = it.repository.driveHelper
            val task = if (helper != null) Tasks.call(helper.executor, DownloadFileCallable(destination, helper, id)) else null
            task?.addOnSuccessListener(DownloadSuccessListener(data))
                    ?.addOnFailureListener(DownloadFailureListener(data))
        }

        return data
    }

    /** Get All backed up apps from Google drive */
    fun listApkFiles(): MutableLiveData<List<AppNode>> {
        val data = MutableLiveData<List<AppNode>>()
        // Lists the configured Drive folder. listApkFiles and loadFileInfos issue the same query
        // but attach different listeners.
        backupViewModel?.let { backupViewModel ->
            backupViewModel.listFiles(preferenceManager.driveFolder())
                    ?.addOnSuccessListener(ListAppsSuccessListener(this, data))
                    ?.addOnFailureListener(ListFailureListener(data, 1))
        }
        return data
    }

    /** Get Backup Files of an App from Google drive */
    fun loadFileInfos(fullName: String): MutableLiveData<List<FileInfo>> {
        val data = MutableLiveData<List<FileInfo>>()
        // fullName is given only to the success listener, which builds the FileInfo list from the
        // listing.
        backupViewModel?.let { backupViewModel ->
            backupViewModel.listFiles(preferenceManager.driveFolder())
                    ?.addOnSuccessListener(ListFilesSuccessListener(this, data, fullName))
                    ?.addOnFailureListener(ListFilesFailureListener(data))
        }
        return data
    }

    /** Display account selection dialog */
    fun startSignIn() {
        // Check if already signed in, then return success
        if (null != GoogleSignIn.getLastSignedInAccount(applicationContext)) {
            signInState.postValue(true)
            return
        }
        // Start sign in flow
        val client = createSignInClient()
        val intent = client.signInIntent
        // The result goes to the ActivityResultHandler registered in init.
        signInLauncher.launch(intent)
    }

    /** Create Sign-in client for google drive
     *  @return Google sign in client
     */
    fun createSignInClient(): GoogleSignInClient {
        // Asks for the Drive file scope, an ID token for the configured server client id, and the
        // email, which is later shown in accountNameView.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()

        return GoogleSignIn.getClient(applicationContext, signInOptions)
    }

    /**
     * Supplied by subclasses; null disables the progress snack bar, and a null accountNameView
     * leaves the account email unshown.
     */
    abstract val snackParentView: View?
    abstract val accountNameView: TextView?
}
