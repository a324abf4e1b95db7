/*
 * Shows archived SMS backups in a selectable list and lets the user delete the selected ones or
 * upload them to Drive. onViewCreated builds the binding, adapter and view model and wires the
 * checkbox and buttons. onResume then reloads the archive list in the repo's scope and observes
 * its LiveData, so both steps depend on the view already being created. The host, when it
 * implements ContactsFileFilter, is held in listener from attach to detach. Selection lives in the
 * adapter's selectedItems, and updateButtons and clearSelection keep the button labels and enabled
 * state in step with it.
 */
package app.sms.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import all.backup.restore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import fragments.BaseFragment
import app.list.ContactsAdapter
import app.sms.ArchivedSmsBinding
import viewmodel.ContactViewModel
import app.backup.repo.SmsFilesLoader as LoadArchivedBackupsTask
import app.ui.actions.DeleteSelectedClickListener
import app.ui.actions.UploadSelectedClickListener
import app.ui.listeners.ArchivedBackupsObserver

class ArchivedSmsFragment : BaseFragment() {
    private lateinit var binder: ArchivedSmsBinding
    var viewModel: ContactViewModel? = null
    var adapter: ContactsAdapter? = null
    var selectedFiles: ArrayList<FileInfo>? = null
    /**
     * Assigned from the host in onAttach and cleared in onDetach; null means the Drive sign-in and
     * restore callbacks are unavailable.
     */
    var listener: ContactsFileFilter? = null

    fun getBinder(): ArchivedSmsBinding = binder

    fun updateVisibility(files: List<FileInfo>?) {
        // Hides the empty-state layout only when there is at least one file; null and empty lists
        // both show it.
        binder.llEmpty?.visibility = if (files != null && files.isNotEmpty()) View.GONE else View.VISIBLE
    }

    fun updateButtons() {
        // This is null when there is no adapter or no selection list, and that case is handled the
        // same as zero selected.
        val itemCount = adapter?.selectedItems?.size
        if (itemCount != null && itemCount != 0) {
            // For example, with 3 selected rows, 3 is formatted into the _delete and
            // _upload_to_gdrive strings and both buttons are enabled; with none, the plain labels
            // are shown disabled.
            binder.btnDelete.text = getString(R.string._delete).format(itemCount)
            binder.btnUpload.text = getString(R.string._upload_to_gdrive).format(itemCount)
            binder.btnDelete.isEnabled = true
            binder.btnUpload.isEnabled = true
            return
        }

        binder.btnUpload.text = getString(R.string.upload_to_gdrive)
        binder.btnDelete.text = getString(R.string.delete)
        binder.btnUpload.isEnabled = false
        binder.btnDelete.isEnabled = false
    }

    fun clearSelection() {
        adapter?.selectedItems?.clear()
        // If the checkbox was checked, unchecking it here also fires its CheckedListener.
        binder.checkBox.isChecked = false
        updateButtons()
        adapter?.notifyDataSetChanged()
    }

    fun uploadToDrive(files: List<FileInfo>?) {
        val current = listener
        // A null listener skips the sign-in check and uploads directly. Otherwise the upload
        // starts only when Drive is signed in, and sign-in is requested instead.
        if (current == null || current.isDriveSignedIn()) {
            hostActivity?.let { activity1 ->
                val backupNode = BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, files)
                activity1.startService(
                    Intent(activity1.applicationContext, BackupServiceBase::class.java).putExtra("BACKUP_NODE", backupNode),
                )
                // Selection is cleared only after the service is started; without a host activity
                // nothing starts and the selection stays.
                clearSelection()
            }
            return
        }

        current.signInToDrive()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ContactsFileFilter
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both onAttach overloads assign the same cast, so listener is set whichever one the
        // framework calls.
        listener = activity as? ContactsFileFilter
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // viewModel is null until onViewCreated, and in that case nothing is reloaded or observed.
        viewModel?.let { model ->
            val repo = model.repo
            // reload the archived backups in the background
            repo.launch(block = LoadArchivedBackupsTask(repo, null) as suspend CoroutineScope.() -> Unit)
            // Earlier observers are removed first, so repeated resumes do not stack several
            // ArchivedBackupsObserver instances on the same LiveData.
            repo.archivedBackups?.removeObservers(viewLifecycleOwner)
            repo.archivedBackups?.observe(viewLifecycleOwner, ArchivedBackupsObserver(this, 2))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_archived_sms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each required child is looked up explicitly, and a missing one throws at once with the
        // resource name rather than failing later on first use.
        val btnDelete = ViewBindings.findChildViewById<Button>(view, R.id.btnDelete)
            ?: throw missingView(view, R.id.btnDelete)
        val btnUpload = ViewBindings.findChildViewById<Button>(view, R.id.btnUpload)
            ?: throw missingView(view, R.id.btnUpload)
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
            ?: throw missingView(view, R.id.checkBox)
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEmpty)
            ?: throw missingView(view, R.id.llEmpty)
        val rc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc)
            ?: throw missingView(view, R.id.rc)

        // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
        binder = ArchivedSmsBinding(
            view as LinearLayout,
            btnDelete,
            btnUpload,
            checkBox,
            llEmpty,
            rc,
        )

        adapter = ContactsAdapter(hostActivity!!)
        val manager = LinearLayoutManager(context)
        binder.rc?.run {
            layoutManager = manager
            // Fixed size lets the RecyclerView skip re-measuring itself when only item contents
            // change.
            setHasFixedSize(true)
            requestDisallowInterceptTouchEvent(true)
            // The qualified this is needed because, inside run, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@ArchivedSmsFragment.adapter
        }
        adapter?.listener = ArchivedSmsListener(this)

        // Scoped to this fragment, so the same ContactViewModel is reused across configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
        binder.checkBox.setOnCheckedChangeListener(CheckedListener(this))
        binder.btnDelete.setOnClickListener(DeleteSelectedClickListener(this, 2))
        binder.btnUpload.setOnClickListener(UploadSelectedClickListener(this, 1))
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
