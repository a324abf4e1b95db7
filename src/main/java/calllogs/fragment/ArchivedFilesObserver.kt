package calllogs.fragment

import androidx.lifecycle.Observer
import com.us.backup.model.FileInfo

/** Shows the listed .calllog backups in the Local tab, or its empty view when there are none. */
class ArchivedFilesObserver(private val fragment: ArchivedCallLogsFragment, private val kind: Int) : Observer<List<FileInfo>?> {
    override fun onChanged(value: List<FileInfo>?) {
        fragment.selectedFiles = if (value != null) ArrayList(value) else null
        fragment.adapter?.submitList(value)
        fragment.updateEmptyState(fragment.selectedFiles)
    }
}
