/*
 * Routes each row action from the archived-files adapter back to the owning fragment or its host.
 * Delete asks for confirmation first, open starts the detail screen, and upload passes a one-item
 * list to uploadToDrive. Restore goes to the host, and a check change updates the adapter and the
 * button labels.
 */
package calllogs.fragment

import all.backup.restore.R
import dialogs.ConfirmDialog
import buttons.DialogButton
import app.list.ContactsAdapter
import com.applovin.exoplayer2.a.h0_2
import com.us.backup.model.FileInfo
import com.us.backup.ui.calllogs.CallLogsDetailActivity

class FileActionListener(private val host: ArchivedCallLogsFragment) : ContactsAdapter.AdapterListener {

    override fun onDelete(info: FileInfo?) {
        info?.let {
            // Nothing is shown for a null file. The okay button runs h0_2 with the fragment and
            // the file, and cancel only dismisses the dialog.
            ConfirmDialog(
                host.baseActivity!!,
                host.getString(R.string.alert),
                host.getString(R.string.delet_backup) + "?",
                true,
                DialogButton(
                    host.getString(R.string.okay),
                    R.drawable.ic_done,
                    h0_2(host, it, 2)
                ),
                DialogButton(
                    host.getString(R.string.cancel),
                    R.drawable.ic_close,
                    { it.dismiss() }
                )
            ).show()
        }
    }

    override fun onOpen(info: FileInfo?) {
        // host.context!! throws if the fragment is no longer attached.
        CallLogsDetailActivity.start(host.context!!, info)
    }

    override fun onUpload(info: FileInfo?) {
        info?.let {
            host.uploadToDrive(listOf(it))
        }
    }

    override fun onRestore(info: FileInfo?) {
        info?.let { host.callLogsHost?.restoreFile(it) }
    }

    override fun onCheckChanged(info: FileInfo?) {
        // updateButtons then relabels both buttons from the adapter's new item count.
        host.adapter?.remove(info)
        host.updateButtons()
    }
}
