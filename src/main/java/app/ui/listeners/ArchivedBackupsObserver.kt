/*
 * Feeds each new list of local backups to an ArchivedSmsFragment: it stores a copy, submits it to
 * the adapter and updates the empty view.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import app.sms.ui.ArchivedSmsFragment
import com.us.backup.model.FileInfo

/** Shows the local backups listed for a Local tab (kind 2, ArchivedSmsFragment). */
class ArchivedBackupsObserver(private val target: Any, private val kind: Int) : Observer<List<FileInfo>> {
    override fun onChanged(files: List<FileInfo>?) {
        val fragment = target as ArchivedSmsFragment
        // A null list stays null rather than becoming empty.
        fragment.selectedFiles = if (files != null) ArrayList(files) else null
        fragment.adapter?.submitList(fragment.selectedFiles)
        fragment.updateVisibility(fragment.selectedFiles)
    }
}
