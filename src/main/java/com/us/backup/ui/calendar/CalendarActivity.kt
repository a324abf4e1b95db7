/*
 * Hosts the calendar backup screen, a pager with Backup, Local and Drive tabs, and answers those
 * fragments through the CalendarCallbacks methods. Most callbacks that start work follow one
 * pattern. Each shows a KProgressHUD stored in progressHud, gets a LiveData from the SmsViewModel
 * or a base-class Drive helper, observes it with an observer given this activity, and returns a
 * fresh MutableLiveData that this class never sets itself. viewModel3 is assigned only in
 * onCreate, so any callback that needs it does nothing if invoked earlier. Backup runs are handed
 * to BackupServiceBase instead of running here.
 */
package com.us.backup.ui.calendar

import all.backup.restore.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.backup.actions.DeleteFileObserver
import app.backup.actions.RestoreProgressObserver2
import app.backup.observers.SmsObserver
import app.backup.ui.ArchivedEventsFragment
import app.backup.ui.BackupEventsFragment
import app.backup.ui.CalendarCallbacks
import app.backup.ui.DeleteBackupObserver
import app.backup.ui.FileListFragment
import app.list.ContactsPagerAdapter
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.kaopiz.kprogresshud.KProgressHUD
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import viewmodel.SmsViewModel
import dialogs.ConfirmDialog
import buttons.DialogButton
import bindings.CalendarBinding
import app.util.DialogUtils.progressViews
import app.util.DialogUtils.showActionDialog
import app.dialogs.PermissionAdUtils.showInterstitialAd as showInterstitialAd2
import app.dialogs.PermissionAdUtils.showInterstitialAdOnNextActivity as showInterstitialAdOnNextActivity2
import app.util.DialogUtils.showProgress

class CalendarActivity : BaseActivity(), CalendarCallbacks {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = DEFAULT_VALUE
    }

    /**
     * Public field filled in onCreate; the safe calls below skip the request while it is still
     * null.
     */
    @JvmField var viewModel3: SmsViewModel? = null
    private lateinit var binder: CalendarBinding

    override val snackParentView: View
        get() = binder.content.snackParent

    override val accountNameView: TextView?
        get() = null

    override fun cancelAll() {
        startSignIn()
    }

    override fun observeLoading(): MutableLiveData<Boolean> {
        return signInState
    }

    override fun isSelectionMode(): Boolean {
        // Returns true whenever GoogleSignIn holds a last signed-in account, whatever files are
        // selected.
        return null != GoogleSignIn.getLastSignedInAccount(applicationContext)
    }

    override fun isFileChecked(
        info: FileInfo
    ): MutableLiveData<Boolean> {
        val mutableLiveData = MutableLiveData<Boolean>()
        // The field is overwritten before the request starts, so a HUD from an earlier call is no
        // longer held here.
        progressHud = showProgress(this, getString(R.string.deleting_backup_file))

        viewModel3?.deleteFile(info)?.observe(this, DeleteBackupObserver(this, mutableLiveData))
        return mutableLiveData
    }

    override val selectedFiles: MutableLiveData<List<FileInfo>>
        get() = loadFileInfos(".callevent")

    override fun openFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressHud = showProgress(this, getString(R.string.converting_backup))
        val progressView = progressViews(this)
        // The bar gets a 0 to 100 range before the observer is built around this progress view.
        progressView.progressBar?.max = 100
        progressHud?.c()
        val mutableLiveData = MutableLiveData<Boolean>()
        viewModel3?.convertFile(fileInfo.fileName)
            ?.observe(this, RestoreProgressObserver2(this, progressView, fileInfo, mutableLiveData))
        return mutableLiveData
    }

    override fun refresh() {
        // Nothing is deleted unless the user presses okay; the cancel handler is empty.
        ConfirmDialog(this,
            getString(R.string.alert),
            "${getString(R.string.delete_backups)}?",
            true,
            DialogButton(
                getString(R.string.okay),
                R.drawable.ic_done,
                {
                    deleteAllOrSelected()
                }),
            DialogButton(getString(R.string.cancel),
                R.drawable.ic_close,
                {}

            )).show()
    }

    override fun getDeleteState(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val mutableLiveData = MutableLiveData<Boolean>()
        progressHud = showProgress(this, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, DeleteFileObserver(this, mutableLiveData, 1))
        return mutableLiveData
    }

    override fun observeFileStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressHud = showProgress(this, getString(R.string.downloading_file))
        val mutableLiveData = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this, SmsObserver(this, fileInfo, mutableLiveData, 1))
        return mutableLiveData
    }

    override fun onBackup() {
        ConfirmDialog(this,
            getString(R.string.alert),
            getString(R.string.deleted_all_cal_events_),
            true,
            DialogButton(
                getString(R.string.okay),
                R.drawable.ic_done,
                {
                    app.dialogs.BackupActionListener(this, 2).onClick(it)
                }),
            DialogButton(getString(R.string.cancel),
                R.drawable.ic_close,
                {

                }
            )).show()
    }

    override fun runAction(actionType: BackupActionType) {
        val node =
            BackupNode(
                BackupType.CALENDARS, actionType
            )
        // The BackupNode pairs BackupType.CALENDARS with the requested action and travels in the
        // Intent under the key "BACKUP_NODE", so the service must read that same key.
        startService(
            Intent(applicationContext, BackupServiceBase::class.java).putExtra(
                "BACKUP_NODE", node
            )
        )
        // The dialog appears as soon as startService returns, without waiting for the service; its
        // callback shows an interstitial ad.
        showActionDialog(
            this, getString(R.string.backup_started), getString(R.string.check_notification_bar_for_progress), true,
            {
                showInterstitialAd2(this)
            }

        )
    }


    private var pagerAdapter: ContactsPagerAdapter? = null

    /**
     * super.onBackPressed is not called; the activity requests an ad for the next activity and
     * then finishes itself.
     */
    override fun onBackPressed() {
        showInterstitialAdOnNextActivity2(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = CalendarBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)

        pagerAdapter = ContactsPagerAdapter(supportFragmentManager)
        // Fragments are added in the order Backup, Local, Drive, each with its tab title.
        pagerAdapter?.addFragment(BackupEventsFragment(), getString(R.string.backup))
        pagerAdapter?.addFragment(ArchivedEventsFragment(), getString(R.string.local))
        pagerAdapter?.addFragment(FileListFragment(), getString(R.string.drive))

        binder.content.viewPager.adapter = pagerAdapter

        // With three pages, a limit of 4 exceeds the two neighbours any page can have, so all
        // three fragments stay alive and switching tabs does not recreate them.
        binder.content.viewPager?.offscreenPageLimit = 4

        // Binding runs after the adapter is set so the tabs can take their titles from it.
        binder.tabs.setupWithViewPager(binder.content.viewPager)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel3 = ViewModelProvider(this).get(SmsViewModel::class.java)
        showInterstitialAd2(this)
    }


    /**
     * Public field so code that holds this activity, such as the observers, can read the current
     * HUD; each callback replaces it.
     */
    @JvmField var progressHud: KProgressHUD? = null

    /** Deletes every local calendar backup (the Backup tab's delete-backups action). */
    private fun deleteAllOrSelected() {
        progressHud = showProgress(this, getString(R.string.deleting_backups))
        // This MutableLiveData is never returned, so only the observer reacts to the result.
        viewModel3?.deleteAllBackups()?.observe(this, DeleteBackupObserver(this, MutableLiveData<Boolean>()))
    }

}
