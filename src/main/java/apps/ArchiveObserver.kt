package apps

import androidx.lifecycle.Observer
import app.archive.ArchivedAppsFragment
import app.util.DialogUtils
import all.backup.restore.R
import com.us.backup.model.AppNode

/**
 * Result of deleting one backup from the Local apps tab (kind 0): drops its row, or tells the user
 * the delete failed.
 */
class ArchiveObserver(private val fragment: ArchivedAppsFragment, private val node: AppNode, private val kind: Int) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            fragment.adapter?.apply {
                removeApp(node)
                notifyDataSetChanged()
            }
            fragment.updateActionButtons()
            fragment.updateEmptyState(fragment.adapter?.allApps)
        } else {
            DialogUtils.showToast(fragment.requireContext(), fragment.getString(R.string.deleting_backup_failed))
        }
    }
}
