/*
 * Hosts the restore screen, which has five main tabs built from tabFragments and TabConfig, and
 * each main tab has a "local" page and a "drive" page shown in a ViewPager. Selecting a main tab
 * rebuilds the pager through setupTabs. The fragments call back into this activity through several
 * listener interfaces. Backup requests start BackupServiceBase, FileUploader or FileDownloader
 * with a serialized extra, and restore, delete and download requests run view-model or Drive
 * LiveData that an observer class turns into a fresh MutableLiveData result. The progressDialog
 * field, pendingActionType and pendingFile are shared across these calls, and the last two carry
 * an SMS action across the default-SMS-app role request into onActivityResult.
 */
package com.us.backup.ui

import app.backup.actions.CallLogsProgressObserver
import app.backup.actions.ContactsRestoreObserver
import app.backup.actions.DeleteBackupObserver
import app.backup.actions.DeleteFileObserver
import app.backup.actions.DeleteFileObserver2
import app.backup.actions.DownloadObserver
import app.backup.actions.FileDeleteObserver
import app.backup.actions.FileDownloadCallback
import app.backup.actions.FileDownloadObserver
import app.backup.actions.ListObserver
import app.backup.actions.ProgressObserver
import app.backup.actions.RestoreActivityActionSeven
import app.backup.actions.RestoreActivityActionTwo
import app.backup.actions.RestoreProgressObserver
import app.backup.actions.RestoreProgressObserver2
import app.backup.actions.RestoreTabListener
import app.backup.actions.SmsResultObserver
import app.list.ContactsPagerAdapter
import all.backup.restore.R
import android.app.role.RoleManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.dialogs.PermissionAdUtils
import app.archive.ArchiveCallbacks
import app.archive.ArchivedAppsFragment
import app.archive.DriveAppsFragment
import backup.ui.base.BaseActivity
import buttons.DialogButton
import calllogs.fragment.ArchivedCallLogsFragment
import calllogs.CallLogsFragment
import calllogs.fragment.CallLogsHost
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import com.kaopiz.kprogresshud.KProgressHUD as e_2
import com.us.backup.model.AppNode
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.model.PendingActionType
import com.us.backup.model.SmsBackupHolder
import com.us.backup.services.FileDownloader
import com.us.backup.services.FileUploader
import com.us.backup.services2.BackupServiceBase
import com.zipoapps.ads.PhShimmerBannerAdView
import app.contacts.ArchivedContactsFragment
import app.contacts.ContactsActionListener
import app.contacts.DriveFragment
import databinding.RestoreBinding
import dialogs.ConfirmDialog
import app.backup.ui.ArchivedEventsFragment
import app.backup.ui.CalendarCallbacks
import app.backup.ui.FileListFragment
import kotlin.jvm.internal.Ref
import app.backup.observers.CalendarObserver
import app.backup.observers.ContactsObserver
import listeners.DriveFileObserver
import app.backup.ui2.ActionObserver
import observers.DeleteResultObserver
import app.sms.ui.ArchivedSmsFragment
import app.sms.ui.ProgressController
import app.sms.ui.ProgressFragment
import utils.AdUtils
import app.util.DialogUtils
import utils.TabConfig
import viewmodel.CallLogViewModel
import viewmodel.ContactViewModel
import viewmodel.ContactsViewModel
import viewmodel.SmsViewModel
import progress.ProgressLayoutBinding

/**
 * Implements five callback interfaces so that every tab's fragments can reach the same host.
 * Several overrides with unrelated-looking names are routed by tab, for example reload and
 * restoreFile, so check the routing comments before renaming or moving a method.
 */
class RestoreActivity : BaseActivity(), ContactsActionListener, ProgressController, ArchiveCallbacks, CalendarCallbacks,
    CallLogsHost {
    // === Activity-specific properties ===
    val tabFragments = listOf(
        listOf(ArchivedContactsFragment(), DriveFragment()),
        listOf(ArchivedSmsFragment(), ProgressFragment()),
        listOf(ArchivedAppsFragment(), DriveAppsFragment()),
        listOf(ArchivedEventsFragment(), FileListFragment()),
        listOf(ArchivedCallLogsFragment(), CallLogsFragment())
    )
    /**
     * Exposed as a plain Java field so that other classes can read and fill it directly.
     */
    @JvmField val smsBackupHolder: SmsBackupHolder = SmsBackupHolder()

    /**
     * The four view models stay null until onCreate assigns them, so each call site uses ?. and
     * silently skips the work while they are null.
     */
    var appViewModel: ContactsViewModel? = null
    var contactViewModel: ContactViewModel? = null
    var callLogViewModel: CallLogViewModel? = null
    /**
     * Holds the progress dialog started by the latest delete, download or restore call. Each call
     * overwrites it, and the observers receive this activity and can read it back.
     */
    @JvmField var progressDialog: e_2? = null
    var smsViewModel: SmsViewModel? = null
    var pagerAdapter: ContactsPagerAdapter? = null
    /**
     * pendingFile and pendingActionType are set in requestDefaultSmsApp before the role request
     * and are read in onActivityResult once the role is granted.
     */
    @JvmField var pendingFile: FileInfo? = null
    @JvmField var pendingActionType: PendingActionType? = null
    lateinit var binding: RestoreBinding
    /**
     * The action type used when the selection result with request code 335 arrives in
     * onActivityResult. It starts as LOCAL.
     */
    @JvmField var smsActionType = BackupActionType.LOCAL


    /**
     * Builds the view binding by hand and fails fast with the resource name of the first required
     * view that is absent. It then sets up the toolbar and view models, adds the main tabs, shows
     * DEFAULT_TAB and requests an interstitial ad.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, so the root becomes the content view as-is and
        // is cast to LinearLayout further down.
        val view = this.getLayoutInflater().inflate(R.layout.activity_restore, null, false)
        // Binds the required views; the first one missing from the layout is reported
        var missingId = R.id.adView
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.adView) != null) {
            val main = view as LinearLayout
            val mainTabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.mainTabs)
            if (mainTabs != null) {
                val subTabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.subTabs)
                if (subTabs != null) {
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                        if (viewPager != null) {
                            // The root LinearLayout is passed twice, once as the binding root and
                            // once as the main view that snackParentView returns.
                            binding = RestoreBinding(main, main, mainTabs, subTabs, toolbar, viewPager)
                            setContentView(main)

                            setSupportActionBar(binding.toolbar)
                            // Keeps the screen on while this activity is visible, so long restores
                            // are not interrupted by the display sleeping.
                            getWindow()
                                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                            if (this.getSupportActionBar() != null) {
                                this.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
                            }

                            // Every view model is scoped to this activity, so fragments that ask
                            // for the same class from the activity share these instances.
                            this.appViewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)
                            this.contactViewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
                            this.smsViewModel = ViewModelProvider(this).get(SmsViewModel::class.java)
                            this.callLogViewModel = ViewModelProvider(this).get(CallLogViewModel::class.java)
                            // Tabs are added in TabConfig.tabs order, so a tab's position matches
                            // its index into tabFragments and TAB_SUFFIXES and matches
                            // TabConfig.SMS.ordinal as checked in reload.
                            for (tab in TabConfig.tabs) {
                                binding.mainTabs.addTab(binding.mainTabs.newTab().setText(tab.titleRes)!!)
                            }

                            // Listener is added after the tabs exist, so the initial selection
                            // does not reach it. The first pager content comes from the explicit
                            // setupTabs call below.
                            binding.mainTabs.addOnTabSelectedListener(RestoreTabListener(this))
                            setupTabs(DEFAULT_TAB)

                            // Returning here skips the missing-view exception below. Only a fully
                            // bound layout reaches this point.
                            AdUtils.showInterstitialAd(this)
                            return
                        }
                        missingId = R.id.viewPager
                    } else {
                        missingId = R.id.toolbar
                    }
                } else {
                    missingId = R.id.subTabs
                }
            } else {
                missingId = R.id.mainTabs
            }
        }
        // missingId still holds adView if the very first lookup failed. Otherwise it holds the
        // first later view that was not found, checked in the order mainTabs, subTabs, toolbar,
        // viewPager.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Replaces the pager adapter with a new one holding the two fragments of row tabIndex. For
     * example, setupTabs(1) shows ArchivedSmsFragment under the "local" title and ProgressFragment
     * under the "drive" title. An index outside 0..4 throws from tabFragments.get.
     */
    fun setupTabs(tabIndex: Int) {
        pagerAdapter = ContactsPagerAdapter(supportFragmentManager)
        pagerAdapter!!.addFragment(tabFragments.get(tabIndex).get(0), this.getString(R.string.local))
        if (pagerAdapter != null) {
            pagerAdapter!!.addFragment(tabFragments.get(tabIndex).get(1), this.getString(R.string.drive))
        }
        binding.viewPager.setAdapter(pagerAdapter)
        // With only two pages, a limit of 4 keeps both fragments alive while the user swipes
        // between them.
        binding.viewPager.setOffscreenPageLimit(4)
        // Links the sub tabs to the new adapter, so their titles come from the strings passed to
        // addFragment.
        binding.subTabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * Starts a CALL_LOGS backup of the given action type in BackupServiceBase, then shows an info
     * dialog. The dialog's callback requests an interstitial ad. runAction, startBackup and
     * setActionEnabled follow the same pattern for CALENDARS, SMS and CONTACTS.
     */
    override fun startAction(actionType: BackupActionType) {
        val node = BackupNode(BackupType.CALL_LOGS, actionType)
        this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
        DialogUtils.showInfoDialog(
            this,
            this.getString(R.string.backup_started),
            this.getString(R.string.check_notification_bar_for_progress),
            true
        ) { AdUtils.showInterstitialAd(this) }
    }

    override fun runAction(actionType: BackupActionType) {
        val node = BackupNode(BackupType.CALENDARS, actionType)
        this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
        DialogUtils.showInfoDialog(
            this,
            this.getString(R.string.backup_started),
            this.getString(R.string.check_notification_bar_for_progress),
            true
        ) { AdUtils.showInterstitialAd(this) }
    }

    /**
     * Stores the action and the file first, because the confirm button leaves the activity to ask
     * for the SMS role. The result returns through onActivityResult, which reads both fields to
     * decide what to run. file is null for delete-all, as sent by confirmDeleteAllSms.
     */
    override fun requestDefaultSmsApp(action: PendingActionType, file: FileInfo?) {
        pendingActionType = action
        pendingFile = file
        val string = this.getString(R.string.alert)
        // The app name is formatted into the default_app string, and a question mark is appended
        // to form the dialog message.
        val i = String.format(this.getString(R.string.default_app), this.getString(R.string.app_name))
        val stringBuilder = i + "?"
        ConfirmDialog(
            this,
            string,
            stringBuilder,
            true,
            DialogButton(this.getString(R.string.okay), R.drawable.ic_done, { _ ->
                DialogUtils.requestDefaultSmsApp(
                    this
                )
            }),
            DialogButton(
                this.getString(R.string.cancel),
                R.drawable.ic_close,
                { obj ->
                    obj!!.dismiss()
                })
        ).show()
    }

    override fun startBackup(actionType: BackupActionType) {
        val node = BackupNode(BackupType.SMS, actionType)
        this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
        DialogUtils.showInfoDialog(
            this,
            this.getString(R.string.backup_started),
            this.getString(R.string.check_notification_bar_for_progress),
            true
        ) { AdUtils.showInterstitialAd(this) }
    }

    /**
     * Shows the "deleting SMS" progress dialog, then deletes all SMS through contactViewModel.
     * SmsResultObserver is expected to react to the outcome using this activity. If
     * contactViewModel is null, the dialog is shown but nothing is observed.
     */
    fun observeSmsDeletion() {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_sms))
        contactViewModel?.deleteAllSms()?.observe(this, SmsResultObserver(this, 0))
    }

    /**
     * On Android Q and above, the app counts as the default SMS app only when the SMS role is both
     * available and held. On older versions, the system's default SMS package is compared with
     * this app's package name.
     */
    override fun isDefaultSmsApp(): Boolean {
        if (DialogUtils.isAndroidQOrAbove()) {
            val roleManager: RoleManager? = this.getSystemService<RoleManager?>(RoleManager::class.java)
            return roleManager!!.isRoleAvailable(RoleManager.ROLE_SMS) &&
                    roleManager.isRoleHeld(RoleManager.ROLE_SMS)
        }
        return Telephony.Sms.getDefaultSmsPackage(this) == getPackageName()
    }

    /**
     * Lists local backup files ending in ".sms". The overrides below do the same for ".calllog",
     * ".contacts" and ".callevent".
     */
    override fun getSmsFiles(): MutableLiveData<List<FileInfo>>
        = loadFileInfos(".sms")

    override fun getAppList(): MutableLiveData<List<AppNode>>
        = listApkFiles()

    /**
     * Hands the selected app nodes to FileDownloader as the APP_NODES extra. The progress is
     * reported in the notification bar, not in this screen.
     */
    override fun download(appNodes: ArrayList<AppNode>) {
        this.startService(Intent(getApplicationContext(), FileDownloader::class.java).putExtra("APP_NODES", appNodes))
        DialogUtils.showMessage(
            this,
            this.getString(R.string.downloading),
            this.getString(R.string.check_notification_bar_for_progress)
        )
    }

    /**
     * An empty selection returns without starting anything. DRIVE uploads the AppNode list through
     * FileUploader. Any other action sends an APPS backup whose payload is only the package names,
     * so three selected apps become a BackupNode with a three-element list.
     */
    override fun performAction(actionType: BackupActionType, selectedApps: ArrayList<AppNode>) {
        if (selectedApps.isEmpty()) {
            return
        }
        if (actionType == BackupActionType.DRIVE) {
            this.startService(
                Intent(getApplicationContext(), FileUploader::class.java).putExtra(
                    "APP_NODES",
                    selectedApps
                )
            )
            DialogUtils.showInfoDialog(
                this,
                this.getString(R.string.uploading_to_drive),
                this.getString(R.string.check_notification_bar_for_progress),
                true,
                RestoreActivityActionSeven(this)
            )
        } else {
            val selectedPkgs = ArrayList<Any>()
            for (app in selectedApps) {
                selectedPkgs.add(app.packageName)
            }
            val node = BackupNode(BackupType.APPS, actionType, selectedPkgs)
            this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
            DialogUtils.showInfoDialog(
                this,
                this.getString(R.string.backup_started),
                this.getString(R.string.check_notification_bar_for_progress),
                true
            ) { AdUtils.showInterstitialAd(this) }
        }
    }

    /**
     * fileInfo must be non-null, because !! throws before any download starts. The returned
     * LiveData is written later by FileDeleteObserver once the Drive download reports back. The
     * same show-dialog, observe and return-fresh-LiveData shape is used by the download and delete
     * methods below.
     */
    override fun downloadFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo!!).observe(this, FileDeleteObserver(this, fileInfo, result))
        return result
    }

    override val accountNameView: TextView?
        get() = null

    /**
     * Returns the signInState LiveData from the base activity directly, so callers observe the
     * shared instance, not a copy.
     */
    override fun observeLoading(): MutableLiveData<Boolean> = signInState

    override fun refreshList() {
    }

    /**
     * Starts deleting the Drive file for the given AppNode and returns that LiveData as-is. This
     * path shows no progress dialog and has no wrapping observer.
     */
    override fun getSelectionState(fileInfo: AppNode): MutableLiveData<Boolean> {
        return deleteDriveFile(fileInfo)
    }

    override val selectedFiles: MutableLiveData<List<FileInfo>>
        get() = loadFileInfos(".callevent")

    /**
     * On the SMS main tab this starts the Drive sign-in. On any other tab it asks for
     * confirmation, and on okay calls deleteAllContacts, which wipes the device contacts.
     */
    override fun reload() {
        // cross: on the SMS tab reload is ProgressController's Drive sign-in
        if (binding.mainTabs.selectedTabPosition == TabConfig.SMS.ordinal) { startSignIn(); return }
        ConfirmDialog(
            this,
            this.getString(R.string.alert),
            this.getString(R.string.delete_all_contacts_),
            true,
            DialogButton(this.getString(R.string.okay), R.drawable.ic_done, { _ ->
                deleteAllContacts(
                    this
                )
            }),
            DialogButton(
                this.getString(R.string.cancel),
                R.drawable.ic_close,
                { obj ->
                    obj!!.dismiss()
                })
        ).show()
    }

    override val snackParentView: View
        get() = binding.main

    /**
     * True when a Google account has signed in before, because GoogleSignIn.getLastSignedInAccount
     * returns null otherwise. isSignedIn delegates here.
     */
    override fun isSelectionMode(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null
    }

    override fun cancelAll() {
        startSignIn()
    }

    override fun refreshData() {
    }

    /**
     * Does not call super. It schedules an interstitial ad for the next activity and then finishes
     * directly.
     */
    override fun onBackPressed() {
        AdUtils.showInterstitialAdOnNextActivity(this)
        finish()
    }

    override fun getCallLogs(): MutableLiveData<List<FileInfo>>
        = loadFileInfos(".calllog")

    /**
     * Shows a horizontal progress bar scaled 0 to 100 and calls restoreSms on contactViewModel
     * with the file's name. RestoreProgressObserver2 drives the bar and writes the returned
     * result. It is reached from onActivityResult, getRestoreResult and restoreFile for ".sms"
     * files.
     */
    fun restoreContacts(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val horizontalProgressViews = DialogUtils.showHorizontalProgress(this)
        horizontalProgressViews.progressBar?.setMax(100)
        val result = MutableLiveData<Boolean>()
        contactViewModel?.restoreSms(fileInfo.fileName)?.observe(
            this,
            RestoreProgressObserver2(horizontalProgressViews, this, fileInfo, result)
        )
        return result
    }

    /**
     * Handles two results. Request code 335 carries a "SELECTED" list that becomes an SMS backup
     * using smsActionType. The SMS role request code resumes the action saved by
     * requestDefaultSmsApp. Both checks run, and super is called last in every case.
     */
    @Deprecated("Deprecated in Java")
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 335 && resultCode == RESULT_OK) {
            // The cast is unchecked. A null data or a missing extra makes the cast throw, because
            // a null cannot be cast to the non-null ArrayList type.
            val selectedData = data?.getSerializableExtra("SELECTED") as ArrayList<String>
            val node = BackupNode(BackupType.SMS, smsActionType, selectedData)
            this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
            DialogUtils.showInfoDialog(
                this,
                this.getString(R.string.backup_started),
                this.getString(R.string.check_notification_bar_for_progress),
                true,
                RestoreActivityActionTwo(this)
            )
        }

        if (requestCode == DialogUtils.SMS_ROLE_REQUEST_CODE && resultCode == RESULT_OK) {
            val title = this.getString(R.string.success)
            // RESTORE_ALL_SMS produces the "restore now?" prompt. Any other pending action,
            // including REMOVE_ALL_SMS or null, produces "delete now?" and on okay deletes all
            // SMS.
            val i = if (pendingActionType == PendingActionType.RESTORE_ALL_SMS) {
                R.string.restore_now
            } else {
                R.string.delete_now
            }
            val msg = this.getString(i) + "?"

            ConfirmDialog(
                this,
                title,
                msg,
                true,
                DialogButton(this.getString(R.string.okay), R.drawable.ic_done, { _ ->
                    if (pendingActionType == PendingActionType.RESTORE_ALL_SMS) {
                        // If pendingFile is null, nothing is restored and the dialog just closes.
                        pendingFile?.let { restoreContacts(it) }
                    } else {
                        observeSmsDeletion()
                    }
                }),
                DialogButton(
                    this.getString(R.string.cancel),
                    R.drawable.ic_close,
                    { obj ->
                        obj!!.dismiss()
                    })
            ).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getSelectedFiles2(): MutableLiveData<List<FileInfo>>
        = loadFileInfos(".contacts")

    /**
     * Reads all SMS with progress updates pushed into liveData. ListObserver handles the final
     * list, while ProgressObserver moves the bar scaled to 100 and receives closeParent.
     */
    override fun onConversationBackupRequested(closeParent: BackupActionType) {
        // Wraps the progress views in a mutable holder that is filled before being handed to
        // ProgressObserver, so the observer reaches the same views through the holder.
        val horizontalProgressBinding: Ref.ObjectRef<ProgressLayoutBinding> =
            Ref.ObjectRef<ProgressLayoutBinding>()
        val horizontalViews = DialogUtils.showHorizontalProgress(this)
        horizontalProgressBinding.element = horizontalViews
        horizontalViews.progressBar?.setMax(100)
        val liveData = MutableLiveData<com.us.backup.model.ProgressUpdate>()
        contactViewModel?.repo?.getAllSms(liveData, null)?.observe(
            this,
            ListObserver(this, 0)
        )

        liveData.observe(this, ProgressObserver(horizontalProgressBinding, this, closeParent))
    }

    /**
     * Downloads a Drive file under a "downloading file" dialog, and FileDownloadCallback writes
     * the nullable result. removeFile and observeFileStatus do the same with FileDownloadObserver
     * and DownloadObserver.
     */
    override fun getItemProgress(fileInfo: FileInfo): MutableLiveData<Boolean?> {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean?>()
        downloadDriveFile(fileInfo).observe(this, FileDownloadCallback(this, fileInfo, result))
        return result
    }

    /**
     * Deletes a Drive file under a "deleting file" dialog, and DeleteFileObserver2 writes the
     * result. getDeleteStatus, getDeleteState and deleteFile follow this shape with their own
     * observers.
     */
    override fun getItemStatus(fileInfo: FileInfo): MutableLiveData<Boolean?>? {
        val result = MutableLiveData<Boolean?>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, DeleteFileObserver2(this, result))
        return result
    }

    /**
     * Restores an SMS backup through smsViewModel. The progress dialog is assigned and then
     * immediately passed through c(), and the horizontal bar (max 100) is what
     * RestoreProgressObserver updates with the outcome.
     */
    override fun openFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.restoring_backup))
        val horizontalProgressViews = DialogUtils.showHorizontalProgress(this)
        horizontalProgressViews.progressBar?.setMax(100)
        progressDialog?.c()
        val result = MutableLiveData<Boolean>()
        smsViewModel?.restore(fileInfo.fileName)?.observe(
            this,
            RestoreProgressObserver(this, horizontalProgressViews, fileInfo, result)
        )
        return result
    }

    override fun removeFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this, FileDownloadObserver(this, fileInfo, result))
        return result
    }

    /**
     * Keeps the new dialog in a local first and then publishes it to the field, so the observer
     * sees the same instance as this method.
     */
    override fun deleteBackupFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_backup_file))
        this.progressDialog = progressDialog
        contactViewModel?.deleteBackup(fileInfo)?.observe(this, DeleteBackupObserver(this, result, 0))
        return result
    }

    override fun onBackup() {
    }

    override fun refresh2() {
    }

    override fun observeFileStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this, DownloadObserver(this, fileInfo, result))
        return result
    }

    /**
     * Asks for confirmation, then deletes every local backup of the current main tab's type
     * through deleteTabBackups. confirmDeleteBackups delegates here.
     */
    override fun refresh() {
        ConfirmDialog(
            this,
            this.getString(R.string.alert),
            this.getString(R.string.delete_backups) + "?",
            true,
            DialogButton(this.getString(R.string.okay), R.drawable.ic_done, { _ ->
                deleteTabBackups(
                    this
                )
            }),
            DialogButton(
                this.getString(R.string.cancel),
                R.drawable.ic_close,
                { obj ->
                    obj!!.dismiss()
                })
        ).show()
    }

    /**
     * Restores a file through appViewModel's restoreFile with a 0 to 100 horizontal bar, and
     * ContactsRestoreObserver writes the nullable result.
     */
    override fun toggleSelection(fileInfo: FileInfo): MutableLiveData<Boolean?> {
        val horizontalProgressViews = DialogUtils.showHorizontalProgress(this)
        horizontalProgressViews.progressBar?.setMax(100)
        val result = MutableLiveData<Boolean?>()
        appViewModel?.restoreFile(fileInfo.fileName)?.observe(
            this,
            ContactsRestoreObserver(horizontalProgressViews, this, fileInfo, result)
        )
        return result
    }

    /**
     * Deletes a backup through smsViewModel under a "deleting backup file" dialog.
     * ContactsObserver gets mode 1, whereas deleteBackupFile passes 0 to its observer.
     */
    override fun isFileChecked(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_backup_file))
        smsViewModel?.deleteBackup(fileInfo)?.observe(this, ContactsObserver(this, result, 1))
        return result
    }

    fun refreshData2() {
    }

    /**
     * Starts a CONTACTS backup. The payload is a one-element list holding an empty string when
     * isEnabled is true, and an empty list otherwise.
     */
    override fun setActionEnabled(action: BackupActionType, isEnabled: Boolean) {
        val backupAction: List<String> = if (isEnabled) listOf(
            ""
        ) else emptyList()
        val node = BackupNode(BackupType.CONTACTS, action, backupAction)
        this.startService(Intent(getApplicationContext(), BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
        DialogUtils.showInfoDialog(
            this,
            this.getString(R.string.backup_started),
            this.getString(R.string.check_notification_bar_for_progress),
            true
        ) { AdUtils.showInterstitialAd(this) }
    }

    override fun getDeleteStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, DriveFileObserver(this, result, 1))
        return result
    }

    override fun deleteFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_file))
        deleteDriveFile(fileInfo!!).observe(this, ActionObserver(this, result, 1))
        return result
    }

    override fun getDeleteState(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, DriveFileObserver(this, result, 1))
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): kotlin.Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Files ending in ".sms" are sent to restoreContacts, so "x.sms" goes down the SMS path. Any
     * other name, such as "x.calllog", is restored through callLogViewModel with
     * CallLogsProgressObserver.
     */
    override fun restoreFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        // cross: the SMS tab's restore comes here too (ProgressController.restoreFile)
        if (fileInfo.fileName.endsWith(".sms")) return restoreContacts(fileInfo)
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.restoring_backup))
        val horizontalProgressViews = DialogUtils.showHorizontalProgress(this)
        horizontalProgressViews.progressBar?.setMax(100)
        progressDialog?.c()
        val result = MutableLiveData<Boolean>()
        callLogViewModel?.restore(fileInfo.fileName)?.observe(
            this,
            CallLogsProgressObserver(this, horizontalProgressViews, fileInfo, result)
        )
        return result
    }

    /**
     * Deletion runs straight away only when this app already is the default SMS app. Otherwise the
     * REMOVE_ALL_SMS action is parked through requestDefaultSmsApp with no file, and
     * onActivityResult resumes it.
     */
    override fun confirmDeleteAllSms() {
        ConfirmDialog(
            this,
            this.getString(R.string.alert),
            this.getString(R.string.delete_all_sms_),
            true,
            DialogButton(this.getString(R.string.okay), R.drawable.ic_done, { _ ->
                if (isDefaultSmsApp()) {
                    observeSmsDeletion()
                } else {
                    requestDefaultSmsApp(PendingActionType.REMOVE_ALL_SMS, null)
                }
            }),
            DialogButton(
                this.getString(R.string.cancel),
                R.drawable.ic_close,
                { obj ->
                    obj!!.dismiss()
                })
        ).show()
    }

    /**
     * Deletes a backup through appViewModel, and CalendarObserver (mode 1) fills the result.
     * getUploadStatus does the same through callLogViewModel with DeleteFileObserver (mode 0).
     */
    override fun getItemSize(fileInfo: FileInfo): MutableLiveData<Boolean?>? {
        val result = MutableLiveData<Boolean?>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_backup_file))
        appViewModel?.deleteBackup(fileInfo)?.observe(this, CalendarObserver(this, result, 1))
        return result
    }

    override fun getUploadStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressDialog(this, this.getString(R.string.deleting_backup_file))
        callLogViewModel?.deleteBackup(fileInfo)?.observe(this, DeleteFileObserver(this, result, 0))
        return result
    }

    companion object {
        /**
         * Index 0 selects the first row of tabFragments, the pager shown when the screen opens.
         */
        const val DEFAULT_TAB = 0

        // cross: the name ActionObserver reads
        const val DEFAULT_INDEX = DEFAULT_TAB

        /** Suffix of each main tab's backup files, in TabConfig order. */
        val TAB_SUFFIXES = listOf(".contacts", ".sms", ".apks", ".callevent", ".calllog")
    }

    // cross
    /** The names i.n_2 uses for the SMS role result. */
    fun deleteSmsBackups() = observeSmsDeletion()
    /**
     * Alias kept for callers that resume an SMS restore. It behaves exactly like restoreContacts.
     */
    fun getRestoreResult(fileInfo: FileInfo): MutableLiveData<Boolean> = restoreContacts(fileInfo)

    /** ProgressController (SMS tab) members without a counterpart of their own in the hub. */
    override fun restoreBackup(actionType: BackupActionType) {
        // Restores pendingFile through restoreFile, which sends it by suffix. actionType is
        // ignored, and a null pendingFile does nothing.
        pendingFile?.let { restoreFile(it) }
    }

    override fun confirmDeleteBackups() = refresh()

    override fun getLoadingState(): MutableLiveData<Boolean> = observeLoading()

    override fun isSignedIn(): Boolean = isSelectionMode()

    /** Deletes every contact on the device (the hub's "delete all contacts", after its confirm). */
    fun deleteAllContacts(activity: RestoreActivity) {
        // The clearing runs on a new background thread, and the dialog update and success message
        // are posted back to the UI thread when it finishes. No exception handling surrounds
        // clearContacts, so a failure there skips the UI update.
        val progress = DialogUtils.showProgressDialog(activity, activity.getString(R.string.deleting_contacts))
        Thread {
            app.backup.ContactsCleaner(activity.applicationContext).clearContacts()
            activity.runOnUiThread {
                progress.a()
                DialogUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_all_contacts))
            }
        }.start()
    }

    /** Deletes every local backup file of the current main tab's type, then reloads the tab's lists. */
    fun deleteTabBackups(activity: RestoreActivity) {
        // A position of -1, meaning no tab is selected, is raised to 0. For example, tab 1 selects
        // the ".sms" suffix, and only regular files whose names end with it are deleted.
        val tab = binding.mainTabs.selectedTabPosition.coerceAtLeast(0)
        // listFiles returns null when the directory is missing or unreadable, and the ?. chain
        // then deletes nothing.
        java.io.File(preferenceManager.backupDirectory()).listFiles()
            ?.filter { it.isFile && it.name.endsWith(TAB_SUFFIXES[tab]) }
            ?.forEach { it.delete() }
        // Rebuilding the pager for the same tab recreates the adapter, so the local and drive
        // lists reload without the deleted files.
        setupTabs(tab)
        DialogUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_all_local_backups))
    }
}
