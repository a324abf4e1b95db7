/*
 * Shows backup files in a RecyclerView and sends each row action to the attached CalendarCallbacks
 * host. Delete asks for confirmation, then observes the host's delete state. Download observes the
 * host's file status. Restore opens the details screen when DialogUtils allows it. The list
 * reloads on every resume and each time the host's loading LiveData emits true. When the host is
 * not in selection mode, the list is cleared and the empty view is shown.
 */
package app.backup.ui

import all.backup.restore.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.actions.ListObserver
import app.list.FileListAdapter
import app.util.DialogUtils
import buttons.DialogButton
import com.us.backup.model.FileInfo
import com.us.backup.ui.calendar.EventDetailsActivity
import common.DismissAction
import databinding.FileListBinding
import dialogs.ConfirmDialog
import fragments.BaseFragment

/**
 * The Drive tab of the calendar screens: the calendar backups in the Drive folder, each with
 * download, restore (once downloaded), view and delete.
 */
class FileListFragment : BaseFragment() {
    private lateinit var binder: FileListBinding
    @JvmField var files: ArrayList<FileInfo>? = null
    @JvmField var adapter: FileListAdapter? = null
    @JvmField var viewModel: EventsViewModel? = null
    /**
     * Set only while attached to a host that implements CalendarCallbacks, and null otherwise;
     * every use is null-guarded.
     */
    @JvmField var callbacks: CalendarCallbacks? = null

    /**
     * Works only after onViewCreated has run, because binder is lateinit and reading it earlier
     * throws.
     */
    fun getBinding(): FileListBinding = binder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? CalendarCallbacks
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cal_file_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FileListBinding.bind(view)
        adapter = FileListAdapter(context)
        binder.rc.layoutManager = LinearLayoutManager(context)
        binder.rc.adapter = adapter
        adapter?.listener = RowActions()
        // The ViewModelProvider is scoped to this fragment, so each fragment instance gets its own
        // view model.
        viewModel = ViewModelProvider(this).get(EventsViewModel::class.java)
        // Signing in from another tab reloads the Drive list.
        callbacks?.observeLoading()?.observe(viewLifecycleOwner, Observer { signedIn ->
            if (signedIn == true) loadFiles()
        })
    }

    override fun onResume() {
        super.onResume()
        loadFiles()
    }

    /** Lists the Drive folder's calendar backups while an account is signed in. */
    fun loadFiles() {
        // With no host there is nothing to list, so the call does nothing.
        val callbacks = callbacks ?: return
        if (callbacks.isSelectionMode()) {
            // Observed with the view's lifecycle owner, so ListObserver stops receiving updates
            // once the view is destroyed.
            callbacks.selectedFiles.observe(viewLifecycleOwner, ListObserver(this, 2))
        } else {
            adapter?.submitList(null)
            binder.emptyView.visibility = View.VISIBLE
        }
    }

    /** What the row icons do. */
    inner class RowActions : FileListAdapter.FileActionListener {
        override fun onItemClick(info: FileInfo?) {
            val file = info ?: return
            val activity = baseActivity ?: return
            ConfirmDialog(activity,
                getString(R.string.alert),
                getString(R.string.delet_backup) + "?",
                true,
                DialogButton(getString(R.string.okay), R.drawable.ic_done) { dialog ->
                    dialog.dismiss()
                    // The dialog is dismissed first; after that, the host's delete-state result
                    // goes to ResultObserver together with this file.
                    callbacks?.getDeleteState(file)?.observe(viewLifecycleOwner, ResultObserver(this@FileListFragment, file, 0))
                },
                DialogButton(getString(R.string.cancel), R.drawable.ic_close, DismissAction)
            ).show()
        }

        override fun onItemInfo(info: FileInfo?) {
            callbacks?.openFile(info ?: return)
        }

        override fun onRestore(info: FileInfo?) {
            val file = info ?: return
            // Restore opens the details screen only when DialogUtils.canRestore accepts the file
            // name; otherwise the tap does nothing.
            if (DialogUtils.canRestore(requireContext(), file.fileName)) {
                EventDetailsActivity.start(requireContext(), file)
            }
        }

        override fun onDownload(info: FileInfo?) {
            // Only a true status redraws the rows; false or null leaves them unchanged.
            callbacks?.observeFileStatus(info ?: return)?.observe(viewLifecycleOwner, Observer { done ->
                if (done == true) adapter?.notifyDataSetChanged()
            })
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
