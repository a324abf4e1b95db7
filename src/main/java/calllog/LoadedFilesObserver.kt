package calllog

import androidx.lifecycle.Observer
import calllogs.fragment.CallLogDateComparator
import com.us.backup.model.CallLogBackupHolder
import com.us.backup.model.CallLogItem
import com.us.backup.ui.calllogs.CallLogsDetailActivity

/** Shows the calls of a loaded backup file, newest first, in the detail screen's list. */
class LoadedFilesObserver(private val activity: CallLogsDetailActivity) : Observer<CallLogBackupHolder?> {
    override fun onChanged(value: CallLogBackupHolder?) {
        val calls = ArrayList<CallLogItem>(value?.listCallLogs ?: emptyList())
        calls.sortWith(CallLogDateComparator())
        activity.adapter?.submitList(calls)
    }
}
