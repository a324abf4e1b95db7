/*
 * Hosts the SMS screens as three tabs (backup, local archive and drive) and acts as their
 * ProgressController, turning their requests into dialogs, repository calls and backup-service
 * starts. A full backup sends a BackupNode straight to BackupServiceBase. A conversation backup
 * first reads every SMS into backupHolder and publishes it through App.smsBackupHolder;
 * ConversationSelectorActivity then picks the conversations, and onActivityResult starts the
 * service. Restoring or deleting all SMS needs the default SMS role, so the pending action and
 * file are stored until the role request returns and a confirm dialog runs them.
 */
package com.us.backup.ui.sms

import buttons.DialogButton
import app.list.ContactsPagerAdapter
import all.backup.restore.R
import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.kaopiz.kprogresshud.KProgressHUD
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.model.PendingActionType
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import com.us.backup.App
import com.us.backup.model.SmsBackupHolder
import com.us.backup.services2.BackupServiceBase
import databinding.ActivitySmsBinding
import listeners.DeleteBackupsListener
import app.backup.ui.ClearAllObserver
import app.backup.ui.ResultObserver
import app.sms.ui.ArchivedSmsFragment
import app.sms.ui.BackupSmsFragment
import smsui.DeleteBackupObserver
import app.sms.ui.ProgressController
import app.sms.ui.ProgressFragment
import app.sms.ui.RestoreProgressObserver
import app.backup.observers.ActionObserver
import app.util.DialogUtils
import app.dialogs.PermissionAdUtils
import app.dialogs.SmsDeleteListener
import viewmodel.ContactViewModel
import java.util.ArrayList

class SmsActivity : BaseActivity(), ProgressController {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binder: ActivitySmsBinding
    var contactViewModel: ContactViewModel? = null
    var pagerAdapter: ContactsPagerAdapter? = null
    /**
     * Reused by every conversation backup. It is filled by setList before being published
     * globally.
     */
    val backupHolder = SmsBackupHolder()
    /**
     * Remembered from onConversationBackupRequested so that the BackupNode built after the
     * selector returns uses the same destination.
     */
    var backupAction = BackupActionType.LOCAL
    /**
     * Set together with pendingFile by requestDefaultSmsApp and read when the role request
     * returns. Only the OK button of the follow-up dialog clears it.
     */
    var pendingAction: PendingActionType? = null
    var pendingFile: FileInfo? = null
    /**
     * Hud of the latest download or delete call; each such call overwrites it, and it is exposed
     * as progressHud.
     */
    @JvmField var progressDialog: KProgressHUD? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivitySmsBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        contactViewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pagerAdapter = ContactsPagerAdapter(supportFragmentManager)
        pagerAdapter?.addFragment(BackupSmsFragment(), getString(R.string.backup))
        pagerAdapter?.addFragment(ArchivedSmsFragment(), getString(R.string.local))
        pagerAdapter?.addFragment(ProgressFragment(), getString(R.string.drive))
        binder.content.viewPager.adapter = pagerAdapter
        // Larger than the three pages, so every tab stays alive while the user swipes.
        binder.content.viewPager.offscreenPageLimit = 4
        binder.tabs.setupWithViewPager(binder.content.viewPager)
        PermissionAdUtils.showInterstitialAd(this)
    }

    val progressHud: KProgressHUD?
        get() = progressDialog

    /**
     * Reads all SMS with a progress bar, then lets the user pick conversations in
     * ConversationSelectorActivity (request 335), which gets the messages through
     * App.smsBackupHolder; the result is backed up to actionType.
     */
    override fun onConversationBackupRequested(actionType: BackupActionType) {
        backupAction = actionType
        val dialog = DialogUtils.showProgressDialog(this)
        dialog.progressBar?.max = 100
        val progress = MutableLiveData<ProgressUpdate>()
        // Only WORKING and WORKING_CONTACTS_DETAILS updates move the dialog; other progress types
        // are ignored. The share of the total, scaled to the bar's 0–100 range, sets both the bar
        // and the "(n%)" label, and the message shows the current and total counts.
        progress.observe(this) { update ->
            if (update.progressType == ProgressType.WORKING || update.progressType == ProgressType.WORKING_CONTACTS_DETAILS) {
                val percent = (update.currentProgress / update.total * 100).toInt()
                dialog.progressBar?.progress = percent
                dialog.percentText?.text = "($percent%)"
                dialog.messageText?.text = String.format(getString(R.string.parsing_sms_), update.currentProgress, update.total)
            }
        }
        // When the full list arrives, the dialog closes and the holder is published before the
        // selector starts, because the selector reads App.smsBackupHolder in its onCreate.
        contactViewModel?.repo?.getAllSms(progress, null)?.observe(this) { list ->
            dialog.dialog?.dismiss()
            backupHolder.setList(list)
            App.smsBackupHolder = backupHolder
            startActivityForResult(Intent(this, ConversationSelectorActivity::class.java), 335)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Items picked for backup come back under "SELECTED"
        if (requestCode == 335 && resultCode == RESULT_OK) {
            // Request 335 is the selector started above. Its "SELECTED" extra becomes the item
            // list of the BackupNode, which is sent with the destination remembered in
            // backupAction.
            val selectedFiles = data?.getSerializableExtra("SELECTED") as ArrayList<String>
            val it = BackupNode(BackupType.SMS, backupAction, selectedFiles)
            startService(Intent(
                applicationContext,
                BackupServiceBase::class.java
            ).putExtra("BACKUP_NODE", it))
            // The confirmation points the user to the notification bar, and its callback shows an
            // interstitial ad.
            DialogUtils.showMessage(
                this@SmsActivity,
                getString(R.string.backup_started),
                getString(R.string.check_notification_bar_for_progress),
                true
            ) {
                PermissionAdUtils.showInterstitialAd(this@SmsActivity)
            }
        }
        // Reached when the default-SMS role request returns OK. The pending action picks the
        // question, and any value other than RESTORE_ALL_SMS, null included, leads to the delete
        // confirmation.
        if (requestCode == DialogUtils.DEFAULT_SMS_REQUEST_CODE && resultCode == RESULT_OK) {
            val msg = if (pendingAction === PendingActionType.RESTORE_ALL_SMS) getString(R.string.restore_now) else getString(R.string.delete_now)
            dialogs.ConfirmDialog(
                this@SmsActivity,
                getString(R.string.success),
                msg.plus("?"),
                true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done) {
                    if (pendingAction === PendingActionType.RESTORE_ALL_SMS) {
                        restoreBackup(BackupActionType.LOCAL)
                    } else {
                        confirmDeleteAllSms()
                    }
                    // Cleared only on OK. Cancelling keeps both the pending action and the pending
                    // file.
                    pendingAction = null
                },
                DialogButton(getString(R.string.cancel), R.drawable.ic_close) {}
            ).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * actionType is not used. The restore targets pendingFile, and nothing happens if
     * requestDefaultSmsApp was given no file.
     */
    override fun restoreBackup(actionType: BackupActionType) {
        // The file whose restore waited for the default-SMS role.
        pendingFile?.let { restoreFile(it) }
    }

    /**
     * Returns data immediately, before any restore progress arrives. RestoreProgressObserver
     * receives the dialog, the file and data, so the caller's result comes through it.
     */
    override fun restoreFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val d = DialogUtils.showProgressDialog(this@SmsActivity)
        d.progressBar?.max = 100
        val data = MutableLiveData<Boolean>()
        contactViewModel?.restoreSms(fileInfo.fileName)?.observe(this@SmsActivity, RestoreProgressObserver(d, this@SmsActivity, fileInfo, data))
        return data
    }

    /**
     * fileInfo must be non-null. ActionObserver watches the drive download together with the
     * returned downloader.
     */
    override fun downloadFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        progressDialog = DialogUtils.showProgressHud(this, getString(R.string.downloading_file))
        val downloader: MutableLiveData<Boolean> = MutableLiveData()
        downloadDriveFile(fileInfo!!).observe(this, ActionObserver(this, fileInfo, downloader, 1))
        return downloader
    }

    override fun confirmDeleteBackups() {
        dialogs.ConfirmDialog(
                this@SmsActivity,
                getString(R.string.alert),
                getString(R.string.delete_backups).plus("?"),
                true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done, DeleteBackupsListener(this)),
                DialogButton(getString(R.string.cancel), R.drawable.ic_close) {}
        ).show()
    }

    /**
     * Stores the action and file first, because the answer arrives later in onActivityResult, and
     * restoreBackup reads pendingFile from here.
     */
    override fun requestDefaultSmsApp(pendingActionType: PendingActionType, fileInfo: FileInfo?) {
        pendingAction = pendingActionType
        pendingFile = fileInfo
        dialogs.ConfirmDialog(
                this@SmsActivity,
                getString(R.string.alert),
                String.format(getString(R.string.default_app), getString(R.string.app_name)).plus("?"),
                true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done) {
                    DialogUtils.requestDefaultSmsApp(this@SmsActivity)
                },
                DialogButton(getString(R.string.cancel), R.drawable.ic_close) {}
        ).show()
    }

    /**
     * Follows the same hud pattern as the download and delete calls: progressDialog is replaced,
     * then ClearAllObserver watches the deletion.
     */
    fun showDeleteProgress() {
        progressDialog = DialogUtils.showProgressHud(this@SmsActivity, getString(R.string.deleting_sms))
        contactViewModel?.deleteAllSms()?.observe(this@SmsActivity, ClearAllObserver(this@SmsActivity, 1))
    }

    /**
     * Backup files are listed by their ".sms" extension through the base class's loadFileInfos.
     */
    override fun getSmsFiles(): MutableLiveData<List<FileInfo>> {
        return loadFileInfos(".sms")
    }

    override fun getLoadingState(): MutableLiveData<Boolean> {
        return signInState
    }

    /**
     * Removes a backup through the view model, whereas deleteFile below removes a drive file
     * through the base class. Both return a LiveData that is passed to their observer.
     */
    override fun deleteBackupFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressHud(this@SmsActivity, getString(R.string.deleting_backup_file))
        contactViewModel?.deleteBackup(fileInfo)?.observe(this@SmsActivity, DeleteBackupObserver(this@SmsActivity, liveData))
        return liveData
    }

    override fun deleteFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        progressDialog = DialogUtils.showProgressHud(this@SmsActivity, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo!!).observe(this@SmsActivity, ResultObserver(this@SmsActivity, liveData, 3))
        return liveData
    }

    /**
     * Reloading restarts the base class's sign-in flow.
     */
    override fun reload() {
        startSignIn()
    }

    /**
     * Whole-inbox backup: this BackupNode carries no conversation list, unlike the one built after
     * request 335.
     */
    override fun startBackup(actionType: BackupActionType) {
        startService(Intent(
            applicationContext,
            BackupServiceBase::class.java
        ).putExtra("BACKUP_NODE", BackupNode(BackupType.SMS, actionType)))
        DialogUtils.showMessage(
            this@SmsActivity,
            getString(R.string.backup_started),
            getString(R.string.check_notification_bar_for_progress),
            true
        ) {
            PermissionAdUtils.showInterstitialAd(this@SmsActivity)
        }
    }

    override fun confirmDeleteAllSms() {
        dialogs.ConfirmDialog(
                this@SmsActivity,
                getString(R.string.alert),
                getString(R.string.delete_all_sms_),
                true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done, SmsDeleteListener(this)),
                DialogButton(getString(R.string.cancel), R.drawable.ic_close) {}
        ).show()
    }

    /**
     * Does not call super. It schedules an interstitial for the next activity and finishes
     * directly.
     */
    override fun onBackPressed() {
        PermissionAdUtils.showInterstitialAdOnNextActivity(this)
        finish()
    }

    /**
     * Signed in means Google Sign-In has a last signed-in account cached for the app.
     */
    override fun isSignedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(applicationContext) != null
    }

    /**
     * From Android Q onward the ROLE_SMS role decides, and a device without that role counts as
     * not default. Earlier versions compare the default SMS package with this app's package name.
     */
    override fun isDefaultSmsApp(): Boolean {
        return if (DialogUtils.isAtLeastQ()) {
            val roleManager = getSystemService(RoleManager::class.java)
            if (roleManager!!.isRoleAvailable(RoleManager.ROLE_SMS)) {
                roleManager.isRoleHeld(RoleManager.ROLE_SMS)
            } else false
        } else {
            Telephony.Sms.getDefaultSmsPackage(this) == packageName
        }
    }

    override val accountNameView: TextView? get() {
        return null
    }

    /**
     * Snackbars from the base class attach to the permission layout, and no account name view is
     * shown.
     */
    override val snackParentView: View? get() {
        return binder.content.permissionLayout
    }
}
