/*
 * Lists FileInfo backups through FileListAdapter, with an empty-state view. The host activity,
 * which must implement CallLogsHost, supplies the data and carries out the file actions. onResume
 * observes the host's call-log LiveData, copies each emission into files and submits it. The row
 * callbacks open, delete, restore or pass files to the host.
 */
package calllogs

import all.backup.restore.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.FileListAdapter
import app.util.DialogUtils
import buttons.DialogButton
import calllogs.fragment.CallLogsHost
import com.applovin.exoplayer2.a.h0_2
import com.us.backup.model.FileInfo
import com.us.backup.ui.calllogs.CallLogsDetailActivity
import dialogs.ConfirmDialog
import fragments.BaseFragment

/**
 * Drive tab of the call-log screens: lists the .calllog backups in the app's Drive folder, which
 * can be downloaded, then viewed or restored, or deleted from Drive.
 */
class CallLogsFragment : BaseFragment() {

    companion object {
        const val ID = 0
        const val DEFAULT_INDEX = 0
    }

    @JvmField var host: CallLogsHost? = null
    @JvmField var adapter: FileListAdapter? = null
    @JvmField var files: ArrayList<FileInfo>? = null
    private var emptyView: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves host null when the activity does not implement CallLogsHost; every later use
        // of host then returns early or skips the call.
        host = context as? CallLogsHost
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to an activity it has left.
        host = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_drive_call_logs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.llEmpty)
        adapter = FileListAdapter(context)
        adapter?.listener = DriveFileActions()
        // !! throws at once if the layout lacks R.id.rc.
        val list = view.findViewById<RecyclerView>(R.id.rc)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    /** Lists the Drive backups again on every resume, once a Google account is signed in. */
    override fun onResume() {
        super.onResume()
        val host = host ?: return
        // When isSelectionMode is false the list is not observed and only the empty view is shown.
        if (!host.isSelectionMode()) {
            emptyView?.visibility = View.VISIBLE
            return
        }
        // Without this, each resume would add one more observer to the same LiveData, and every
        // emission would be submitted once for each resume so far.
        host.getCallLogs().removeObservers(viewLifecycleOwner)
        host.getCallLogs().observe(viewLifecycleOwner) { list ->
            files = ArrayList(list ?: emptyList())
            adapter?.submitList(files)
            emptyView?.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Row actions: open a downloaded backup, delete one from Drive, restore, download. */
    inner class DriveFileActions : FileListAdapter.FileActionListener {
        override fun onItemClick(info: FileInfo?) {
            val ctx = context ?: return
            // Only a file that DialogUtils.isDownloaded reports as present is opened; a tap on any
            // other row does nothing.
            if (info != null && DialogUtils.isDownloaded(ctx, info.fileName)) {
                CallLogsDetailActivity.start(ctx, info)
            }
        }

        override fun onItemInfo(info: FileInfo?) {
            val activity = baseActivity ?: return
            info ?: return
            // Okay passes the fragment, the file and kind 3 to h0_2; Cancel only dismisses.
            ConfirmDialog(activity, getString(R.string.alert), getString(R.string.delet_backup) + "?", true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done, h0_2(this@CallLogsFragment, info, 3)),
                DialogButton(getString(R.string.cancel), R.drawable.ic_close, { it.dismiss() })).show()
        }

        override fun onRestore(info: FileInfo?) {
            info?.let { host?.restoreFile(it) }
        }

        override fun onDownload(info: FileInfo?) {
            info ?: return
            // Redraws every row when the LiveData returned by removeFile emits; the observer is
            // tied to the view's lifecycle.
            host?.removeFile(info)?.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        }
    }
}
