package app.archive

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import all.backup.restore.R
import buttons.DialogButton
import dialogs.ConfirmDialog
import app.list.BackupAppsAdapter
import app.list.DriveAppsAdapter
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode

/** Select-all box of the Backup tab: selects every listed app, or none. */
class CheckBoxTouchListener(private val fragment: BackupAppsFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val checked = !fragment.binder.checkBox.isChecked
        fragment.binder.checkBox.isChecked = checked
        fragment.adapter?.apply {
            selectedPackages.clear()
            if (checked) allApps.forEach { selectedPackages.add(it.packageName) }
            notifyDataSetChanged()
        }
        fragment.updateBackupButton()
        return true
    }
}

/** Back-up button of the Backup tab: runs InstallSelectedAction (backs up the selection, or asks for one). */
class BackupButtonListener(private val fragment: BackupAppsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = InstallSelectedAction(fragment).invoke()
}

/** Drive chip of the Backup tab: while no account is signed in, unchecks itself and starts the sign-in. */
class ChipDriveListener(private val fragment: BackupAppsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = fragment.listener ?: return
        if (!listener.isSelectionMode() && fragment.binder.chipDrive.isChecked) {
            fragment.binder.chipDrive.isChecked = false
            listener.cancelAll()
        }
    }
}

/** Backup folder card: lets the user pick another folder and shows it. */
class CardPathListener(private val fragment: BackupAppsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.runAction { path -> fragment.binder.tvPath.text = path }
    }
}

/** Keeps the Backup tab's button in step with the list and shows the first inserted row. */
class BackupAdapterDataObserver(private val fragment: BackupAppsFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.updateBackupButton()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        (fragment.binder.rc.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, 0)
    }
}

/** Select-all box of the Drive tab: selects every listed backup, or none. */
class DriveTouchListener(private val fragment: DriveAppsFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val checked = !fragment.binder.checkBox.isChecked
        fragment.binder.checkBox.isChecked = checked
        fragment.adapter?.apply {
            selectedIds.clear()
            if (checked) allApps.forEach { selectedIds.add(it.id) }
            notifyDataSetChanged()
        }
        fragment.updateDownloadButton()
        return true
    }
}

/** Keeps the Drive tab's button in step with the list and shows the first inserted row. */
class DriveAdapterDataObserver(private val fragment: DriveAppsFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.updateDownloadButton()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        (fragment.binder.rc.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, 0)
    }
}

/** Row menu of the Drive tab: download the backup, or, after the okay of a confirm dialog, delete it from Drive and reload the list. */
class DismissAction(private val fragment: DriveAppsFragment) : (AppContextAction, AppNode) -> Unit {
    override fun invoke(action: AppContextAction, node: AppNode) {
        val listener = fragment.listener ?: return
        when (action) {
            AppContextAction.DOWNLOAD -> listener.download(arrayListOf(node))
            AppContextAction.DELETE -> ConfirmDialog(
                fragment.baseActivity ?: return,
                fragment.getString(R.string.alert),
                fragment.getString(R.string.delet_backup) + "?",
                true,
                DialogButton(fragment.getString(R.string.okay), R.drawable.ic_done) { dialog ->
                    dialog.dismiss()
                    listener.getSelectionState(node).observe(fragment.viewLifecycleOwner) { deleted ->
                        if (deleted == true) fragment.observeAppList()
                    }
                },
                DialogButton(fragment.getString(R.string.cancel), R.drawable.ic_close) { it.dismiss() }
            ).show()
            else -> {}
        }
    }
}

/** Shows the Drive tab's list of app backups, keeping the search applied. */
class AppListObserver(private val fragment: DriveAppsFragment, private val kind: Int) : Observer<List<AppNode>?> {
    override fun onChanged(value: List<AppNode>?) {
        fragment.binder.llEmpty.visibility = if (value.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (value == null) return
        fragment.adapter?.setApps(value, true)
        fragment.filterText?.let { text -> fragment.adapter?.let { it.DriveAppsFilter().filter(text) } }
    }
}
