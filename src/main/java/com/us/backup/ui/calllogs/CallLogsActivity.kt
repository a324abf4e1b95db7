/*
 * Hosts three tabbed call-log fragments and acts as their CallLogsHost, turning each host request
 * into a background operation whose outcome comes back through a new MutableLiveData. Most request
 * methods follow one pattern: show a progress HUD kept in progressHud, start a ViewModel,
 * base-class or service operation, attach an observer object that receives the result LiveData,
 * and return that LiveData to the caller. onCreate must run first, since it creates binder and
 * callLogViewModel, which the later methods read. Backups are not run here but by
 * BackupServiceBase, which is started with a BackupNode extra.
 */
package com.us.backup.ui.calllogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.kaopiz.kprogresshud.KProgressHUD
import delete.ArchiveDeleteObserver
import delete.DeleteObserver
import dialogs.ConfirmDialog
import buttons.DialogButton
import app.util.DialogUtils
import app.dialogs.PermissionAdUtils
import app.backup.adapter.TabsPagerAdapter as RestorePagerAdapter
import app.backup.observers.RestoreObserver
import databinding.ActivityCallLogsBinding
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import backup.ui.base.BaseActivity
import viewmodel.CallLogViewModel
import calllogs.fragment.ArchivedCallLogsFragment
import calllogs.fragment.BackupCallLogsFragment
import calllogs.fragment.CallLogsHost
import calllogs.CallLogsFragment as CalendarFileFilter
import calllog.DownloadObserver
import app.backup.repo.CallLogDeleteAllBackupsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import all.backup.restore.R

class CallLogsActivity : BaseActivity(), CallLogsHost{

    var pagerAdapter: RestorePagerAdapter? = null

    lateinit var binder: ActivityCallLogsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityCallLogsBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        pagerAdapter = RestorePagerAdapter(supportFragmentManager)

        pagerAdapter?.addFragment(BackupCallLogsFragment(), getString(R.string.backup))
        pagerAdapter?.addFragment(ArchivedCallLogsFragment(), getString(R.string.local))
        // Tab order is backup, local, drive, and each tab title comes from a string resource.
        pagerAdapter?.addFragment(CalendarFileFilter(), getString(R.string.drive))

        binder.content.viewPager.adapter = pagerAdapter
        // A limit of 4 is above the three pages, so all three fragments stay alive while swiping
        // instead of being rebuilt.
        binder.content.viewPager?.offscreenPageLimit = 4
        binder.tabs.setupWithViewPager(binder.content.viewPager)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The provider is scoped to this activity, so the same ViewModel survives configuration
        // changes; until it is set, every ?. call on it does nothing.
        callLogViewModel = ViewModelProvider(this)[CallLogViewModel::class.java]

        PermissionAdUtils.showInterstitialAd(this)
    }

    var callLogViewModel: CallLogViewModel? = null

    @JvmField var progressHud: KProgressHUD? = null

    /**
     * Shows the interstitial for the next screen and then finishes, without calling super.
     */
    override fun onBackPressed() {
        PermissionAdUtils.showInterstitialAdOnNextActivity(this)
        finish()
    }

    override val snackParentView: View
        get() = binder.content.container

    override val accountNameView: TextView?
        get() = null

    /**
     * The service reads the node under the key "BACKUP_NODE" and reports progress in the
     * notification bar; the ad is shown from the callback passed to the info dialog.
     */
    override fun startAction(actionType: BackupActionType) {
        val node = BackupNode(BackupType.CALL_LOGS, actionType)
        startService(Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra("BACKUP_NODE", node))

        DialogUtils.showInfoDialog(this,
                getString(R.string.backup_started),
                getString(R.string.check_notification_bar_for_progress), true) {
            PermissionAdUtils.showInterstitialAd(this@CallLogsActivity)
        }
    }

    override fun removeFile(info: FileInfo): MutableLiveData<Boolean> {
        progressHud = DialogUtils.showProgressHud(this, getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        // The returned LiveData stays empty until DownloadObserver, which is given the activity,
        // the file info and this result, sets a value.
        downloadDriveFile(info).observe(this, DownloadObserver(this, info, result))
        return result
    }

    override fun isSelectionMode(): Boolean {
        // Returns true whenever any Google account is signed in on this device.
        return GoogleSignIn.getLastSignedInAccount(applicationContext) != null
    }

    override fun getCallLogs(): MutableLiveData<List<FileInfo>> {
        // Asks the base class for the file infos that match the ".calllog" extension.
        return loadFileInfos(".calllog")
    }

    override fun restoreFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressHud = DialogUtils.showProgressHud(this, getString(R.string.restoring_backup))
        val progress = DialogUtils.progressViews(this)
        // The bar's maximum is set to 100 before the progress views are handed to RestoreObserver.
        progress.progressBar?.max = 100
        progressHud?.c()

        val result = MutableLiveData<Boolean>()
        // If callLogViewModel is null, no observer is attached and the returned result never
        // receives a value.
        callLogViewModel?.restore(fileInfo.fileName)
                ?.observe(this, RestoreObserver(this, progress, fileInfo, result, 1))
        return result
    }

    companion object {
        const val NO_VALUE = 0
    }

    override fun getUploadStatus(info: FileInfo): MutableLiveData<Boolean> {
        progressHud = DialogUtils.showProgressHud(this, getString(R.string.deleting_backup_file))
        val result = MutableLiveData<Boolean>()
        // Deletes through the ViewModel's deleteFile and reports the outcome through
        // ArchiveDeleteObserver.
        callLogViewModel?.deleteFile(info)?.observe(this, ArchiveDeleteObserver(this, result, 1))
        return result
    }

    override fun getDeleteStatus(info: FileInfo): MutableLiveData<Boolean> {
        progressHud = DialogUtils.showProgressHud(this, getString(R.string.deleting_file))
        val result = MutableLiveData<Boolean>()
        // Deletes through the base class's deleteDriveFile and reports the outcome through
        // DeleteObserver.
        deleteDriveFile(info).observe(this, DeleteObserver(this, result, 1))
        return result
    }

    override fun observeLoading(): MutableLiveData<Boolean> {
        // Exposes the base class's signInState as the loading signal.
        return signInState
    }

    override fun cancelAll() {
        startSignIn()
    }

    override fun refreshList() {
        // The okay button dismisses the dialog before deleteAllBackups runs, so that method's own
        // progress HUD is what stays on screen.
        ConfirmDialog(this@CallLogsActivity,
                getString(R.string.alert),
                getString(R.string.delete_backups) + "?",
                true, DialogButton(getString(R.string.okay), R.drawable.ic_done,
                { dialog -> dialog.dismiss(); deleteAllBackups() }),
                DialogButton(getString(R.string.cancel), R.drawable.ic_close, { it.dismiss() })).show()
    }

    override fun refreshData() {
        ConfirmDialog(this@CallLogsActivity,
                getString(R.string.alert),
                getString(R.string.deleted_all_call_logs_),
                true, DialogButton(getString(R.string.okay), R.drawable.ic_done,
                com.applovin.exoplayer2.m.p_2(this, 5)),
                DialogButton(getString(R.string.cancel), R.drawable.ic_close,
                { it.dismiss() })).show()
    }

    // calllogs
    /** Deletes every .calllog backup of the backup folder, then tells the user the outcome. */
    fun deleteAllBackups() {
        progressHud = DialogUtils.showProgressHud(this, getString(R.string.deleting_backups))
        val repo = callLogViewModel?.repo ?: return
        val result = MutableLiveData<Boolean>()
        // The coroutine runs in the repository's scope and writes its outcome into result.
        repo.launch(block = CallLogDeleteAllBackupsCoroutine(repo, result, null) as suspend CoroutineScope.() -> Unit)
        // The observer is bound to this activity's lifecycle; true shows the success dialog, while
        // false or null shows the failure dialog, and the HUD is dismissed first in both cases.
        result.observe(this) { deleted ->
            progressHud?.dismiss()
            if (deleted == true) {
                DialogUtils.showInfoDialog(this, getString(R.string.success), getString(R.string.deleted_all_backups))
            } else {
                DialogUtils.showInfoDialog(this, getString(R.string.alert), getString(R.string.deleting_backup_failed))
            }
        }
    }
}
