/*
 * Runs the contacts backup screen: three tabs (backup, local archives, Drive) in a ViewPager, plus
 * the ContactsActionListener callbacks those tabs call back into. Each file callback shows a
 * progress dialog, starts the work through the view model or the base activity, and returns a new
 * MutableLiveData that an observer fills in later. Bulk backup runs in BackupServiceBase, and
 * destructive bulk actions need confirmation first. onCreate must run before any callback, since
 * they use binder and viewModel.
 */
package com.us.backup.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.contacts.ArchivedContactsFragment
import app.contacts.BackupContactsFragment
import app.contacts.ContactsActionListener
import app.contacts.DriveFragment
import app.contacts.FileDownloadObserver
import app.contacts.RestoreProgressObserver
import app.dialogs.BackupActionListener
import app.dialogs.PermissionAdUtils
import app.util.DialogUtils.createProgressViews
import app.util.DialogUtils.showActionDialog
import app.util.DialogUtils.showProgressDialog
import app.backup.actions.DeleteBackupObserver
import app.backup.observers.CalendarObserver
import app.list.ContactsPagerAdapter
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.kaopiz.kprogresshud.KProgressHUD as e_2
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import viewmodel.ContactsViewModel
import dialogs.ConfirmDialog
import dialogs.ConfirmDialogs
import buttons.DialogButton
import databinding.ActivityContactsBinding
import callbacks.DeleteBackupsAction
import all.backup.restore.R

class ContactsActivity : BaseActivity(), ContactsActionListener {

  /**
   * Set in onCreate through ViewModelProvider, so it survives configuration changes; callbacks use
   * safe calls and start no work while it is null.
   */
  @JvmField var viewModel: ContactsViewModel? = null

  private var pagerAdapter: ContactsPagerAdapter? = null

  /**
   * Holds the dialog from the latest showProgressDialog call; each file callback overwrites it, so
   * only the newest one stays referenced.
   */
  @JvmField var progressDialog: e_2? = null

  lateinit var binder: ActivityContactsBinding

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }

  override fun onBackPressed() {
    PermissionAdUtils.showInterstitialAdOnNextActivity(this)
    finish()
  }

  override val accountNameView: TextView? = null

  override fun cancelAll() {
    startSignIn()
  }

  override fun observeLoading() = signInState

  override val snackParentView: View? get() = binder.content.snackParent

  /**
   * True only when a Google account is signed in, judged by GoogleSignIn's last signed-in account.
   */
  override fun isSelectionMode() =
    GoogleSignIn.getLastSignedInAccount(applicationContext) != null

  /**
   * Only the okay button runs DeleteBackupsAction; the cancel callback does nothing.
   */
  override fun refresh2() {
    ConfirmDialog(
      this,
      getString(R.string.alert),
      getString(R.string.delete_backups) + "?",
      true,
      DialogButton(
        getString(R.string.okay), R.drawable.ic_done, DeleteBackupsAction(this)
      ),
      DialogButton(
        getString(R.string.cancel), R.drawable.ic_close, ConfirmDialogs.ConfirmCallback { }
      )
    )
      .show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binder = ActivityContactsBinding.inflate(layoutInflater)
    setContentView(binder.root)

    setSupportActionBar(binder.toolbar)
    pagerAdapter = ContactsPagerAdapter(supportFragmentManager)

    pagerAdapter?.addFragment(BackupContactsFragment(), getString(R.string.backup))
    pagerAdapter?.addFragment(ArchivedContactsFragment(), getString(R.string.local))
    pagerAdapter?.addFragment(DriveFragment(), getString(R.string.drive))

    binder.content.viewPager.adapter = pagerAdapter
    // A limit of 4 exceeds the three pages, so every tab fragment stays alive while swiping.
    binder.content.viewPager?.offscreenPageLimit = 4
    binder.tabs.setupWithViewPager(binder.content.viewPager)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    viewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)

    PermissionAdUtils.showInterstitialAd(this)

  }


  /**
   * Deletes the given backup file; the returned flag stays unset until DeleteBackupObserver posts
   * to it, and never gets a value if viewModel is null.
   */
  override fun getItemSize(info: FileInfo): MutableLiveData<Boolean?> {
    val flag = MutableLiveData<Boolean?>()
    progressDialog =
      showProgressDialog(this, getString(R.string.deleting_backup_file))
    viewModel?.deleteBackupFile(info)
      ?.observe(this, DeleteBackupObserver(this, flag, 1))
    return flag
  }

  /**
   * FileDownloadObserver writes the download outcome into the returned LiveData.
   */
  override fun getItemProgress(info: FileInfo): MutableLiveData<Boolean?> {
    progressDialog = showProgressDialog(this, getString(R.string.downloading_file))
    val stat = MutableLiveData<Boolean?>()
    downloadDriveFile(info)
      .observe(this, FileDownloadObserver(this, info, stat))
    return stat
  }

  override fun getItemStatus(info: FileInfo): MutableLiveData<Boolean?> {

    val flag = MutableLiveData<Boolean?>()

    progressDialog =
      showProgressDialog(this, getString(R.string.deleting_file))

    deleteDriveFile(info).observe(
      this, CalendarObserver(this, flag, 2)
    )

    return flag
  }

  /**
   * Builds the node with a one-element list when selectAll is set, otherwise an empty list. The
   * service starts before the dialog appears, so dismissing the dialog does not stop the backup.
   */
  override fun setActionEnabled(actionType: BackupActionType, selectAll: Boolean) {
    val node = BackupNode(
      BackupType.CONTACTS,
      actionType,
      if (selectAll) listOf("") else emptyList()
    )
    val service =
      Intent(applicationContext, BackupServiceBase::class.java)
    service.putExtra("BACKUP_NODE", node)
    startService(service)
    showActionDialog(
      this,
      getString(R.string.backup_started),
      getString(R.string.check_notification_bar_for_progress),
      true,
      {
        PermissionAdUtils.showInterstitialAd(this)
      }
    )
  }

  /**
   * Returns the list loadFileInfos builds for the ".contacts" extension.
   */
  override fun getSelectedFiles2(): MutableLiveData<List<FileInfo>> = loadFileInfos(".contacts")

  override fun reload() {
    ConfirmDialog(
      this,
      getString(R.string.alert),
      getString(R.string.delete_all_contacts_),
      true,
      DialogButton(
        getString(R.string.okay), R.drawable.ic_done, BackupActionListener(
          this, 3
        )
      ), DialogButton(
        getString(R.string.cancel), R.drawable.ic_close, ConfirmDialogs.ConfirmCallback { }
      )
    ).show()
  }

  /**
   * Caps the progress bar at 100, the range RestoreProgressObserver reports progress against while
   * the named file is restored.
   */
  override fun toggleSelection(fileInfo: FileInfo): MutableLiveData<Boolean?> {
    val progressViews = createProgressViews(this)
    progressViews.progressBar?.max = 100

    val status = MutableLiveData<Boolean?>()
    viewModel?.restoreFile(fileInfo.fileName)
      ?.observe(
        this,
        RestoreProgressObserver(progressViews, this, fileInfo, status)
      )
    return status
  }


}
