package app.ui.actions

import android.view.View
import app.sms.ui.ArchivedSmsFragment

/** Click on "delete" of a Local tab (kind 2, ArchivedSmsFragment): deletes the selected backups. */
class DeleteSelectedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as ArchivedSmsFragment
        val selected = ArrayList(fragment.adapter?.selectedItems ?: return)
        selected.forEach { fragment.viewModel?.deleteBackup(it) }
        fragment.clearSelection()
    }
}
