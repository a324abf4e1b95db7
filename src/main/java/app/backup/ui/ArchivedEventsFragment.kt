/*
 * Shows archived calendar event backups in a selectable list and lets the user delete or upload
 * the selected ones. onViewCreated binds the view and sets up the adapter, its listener and the
 * view model. onResume then starts a listing task and observes the repository's files. Selection
 * lives in the adapter's selectedFiles, and clearSelection and updateButtons keep the checkbox and
 * the two button labels in step with it. The host's CalendarCallbacks is held only while the
 * fragment is attached.
 */
package app.backup.ui

import app.list.ContactsAdapter
import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import databinding.ArchivedEventsBinding
import fragments.BaseFragment
import listeners.DeleteButtonListener
import app.backup.actions.ListObserver
import listeners.UploadButtonListener
import app.backup.jobs.CalendarListFilesTask
import viewmodel.SmsViewModel

class ArchivedEventsFragment : BaseFragment() {
    lateinit var binder: ArchivedEventsBinding
    @JvmField var viewModel: SmsViewModel? = null
    @JvmField var files: ArrayList<FileInfo>? = null
    @JvmField var adapter: ContactsAdapter? = null
    var callbacks: CalendarCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Becomes null when the host does not implement CalendarCallbacks, so every use goes
        // through a safe call.
        callbacks = context as? CalendarCallbacks
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onResume() {
        super.onResume()
        viewModel?.run {
            // Runs the listing task with the repository as its scope
            repo.launch { CalendarListFilesTask(repo).run() }
            // Removing first keeps repeated resumes from stacking several observers on the same
            // LiveData.
            repo.files.removeObservers(this@ArchivedEventsFragment)
            repo.files.observe(this@ArchivedEventsFragment, ListObserver(this@ArchivedEventsFragment, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = ArchivedEventsBinding.bind(view)
        adapter = ContactsAdapter(baseActivity!!)
        val layoutManager = LinearLayoutManager(context)
        binder.rc?.layoutManager = layoutManager
        binder.rc?.setHasFixedSize(true)
        binder.rc?.requestDisallowInterceptTouchEvent(true)
        binder.rc?.adapter = adapter
        // Set after the adapter is attached; the listener reaches back into this fragment for
        // dialogs, removal and uploads.
        adapter?.listener = BackupActionListener(this)

        // Created here, before onResume first runs, so the view model is in place when listing
        // starts.
        viewModel = ViewModelProvider(this).get(SmsViewModel::class.java)


        binder.checkBox.setOnCheckedChangeListener(SelectAllCheckedListener(this))
        binder.btnDelete.setOnClickListener(DeleteButtonListener(this, 1))
        binder.btnUpload.setOnClickListener(UploadButtonListener(this, 1))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        callbacks = activity as? CalendarCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_archived_cal_event, container, false)
    }

    fun updateEmptyView(files: List<FileInfo>?) {
        // Null and empty lists both show the empty view.
        if (files == null || files.isEmpty()) {
            binder.llEmpty?.visibility = View.VISIBLE
        } else {
            binder.llEmpty?.visibility = View.GONE
        }
    }

    fun clearSelection() {
        adapter?.selectedFiles?.clear()
        binder.checkBox.isChecked = false
        updateButtons()
        adapter?.notifyDataSetChanged()
    }

    fun updateButtons() {
        val selectedItems = adapter?.selectedFiles?.size
        // A null adapter or zero selections disables both buttons and restores their plain labels.
        if (selectedItems != null && selectedItems > 0) {
            // With 3 files selected, the count 3 is formatted into both labels and both buttons
            // are enabled.
            binder.btnUpload.text = String.format(
                getString(R.string._upload_to_gdrive),
                selectedItems
            )
            binder.btnDelete.text = String.format(
                getString(R.string._delete),
                selectedItems
            )
            binder.btnUpload.isEnabled = true
            binder.btnDelete.isEnabled = true
        } else {
            binder.btnUpload.text = getString(R.string.upload_to_gdrive)
            binder.btnDelete.text = getString(R.string.delete)
            binder.btnUpload.isEnabled = false
            binder.btnDelete.isEnabled = false
        }
    }

    fun uploadToDrive(files: List<FileInfo>) {
        // A null callbacks yields null, not false, so the upload still goes ahead when no host is
        // attached.
        if (callbacks?.isSelectionMode() == false) {
            callbacks?.cancelAll()
            return
        }
        baseActivity?.let {
            val backupNode = BackupNode(
                BackupType.UPLOAD_BACKUP,
                BackupActionType.DRIVE, files
            )
            // The node travels in the intent under the BACKUP_NODE key for the service to read.
            it.startService(
                Intent(it.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODE", backupNode)
            )
            // The selection is cleared only when an activity was present and the service was
            // started.
            clearSelection()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
