/*
 * Lists archived contact backup files with multi-select, so the user can delete the chosen files
 * or send them to a Drive upload service. When the view is created, the fragment binds the layout
 * and builds the adapter with a ContactsAdapterListener that calls back into it. It also gets a
 * fragment-scoped ContactsViewModel. Each resume then starts the repository's file-listing task
 * and re-observes its files. The adapter's items collection serves as the selection: updateButtons
 * reads its size and clearSelection empties it. The host is reached only through listener, which
 * is set on attach and cleared on detach.
 */
package app.contacts

import app.backup.actions.ActionClickListener2
import app.backup.actions.BackupListClickListener
import app.list.ContactsAdapter
import all.backup.restore.R
import all.backup.restore.databinding.FragmentArchivedContactsBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import fragments.BaseFragment
import app.backup.jobs.ContactsListFilesTask
import app.backup.observers.ProgressStatusObserver as ContactsObserver
import viewmodel.ContactsViewModel

class ArchivedContactsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
        const val ID = 0
    }

    /**
     * Null when the host does not implement ContactsActionListener, or after detach; uploadToDrive
     * then skips its selection-mode check.
     */
    @JvmField var listener: ContactsActionListener? = null
    /**
     * Assigned in onViewCreated; onResume does nothing while it is still null.
     */
    @JvmField var viewModel: ContactsViewModel? = null
    @JvmField var items: ArrayList<FileInfo>? = null
    @JvmField var adapter: ContactsAdapter? = null
    //binding
    lateinit var binder: FragmentArchivedContactsBinding

    /**
     * Shows the empty view for a null or empty list and hides it otherwise; it reads binder, so it
     * must run after onViewCreated.
     */
    fun updateEmptyState(list: List<FileInfo?>?) {
        if (list == null || list.isEmpty()) {
            binder.llEmpty.visibility = View.VISIBLE
        } else {
            binder.llEmpty.visibility = View.GONE
        }
    }

    /**
     * Unchecking the select-all box fires its change listener only if the box was checked. The
     * buttons then drop to their zero-count state and every row is rebound.
     */
    fun clearSelection() {
        adapter?.items?.clear()
        binder.checkBox.isChecked = false
        updateButtons()
        adapter?.notifyDataSetChanged()
    }

    fun updateButtons() {
        // A null adapter or items collection counts like zero. For example, three selected files
        // give both labels formatted with 3 and both buttons enabled, while zero gives the plain
        // labels and disabled buttons.
        val count = adapter?.items?.size
        if (count != null && count != 0) {
            binder.btnDelete.text = String.format(getString(R.string._delete), count)
            binder.btnUpload.text = String.format(getString(R.string._upload_to_gdrive), count)
            binder.btnDelete.isEnabled = true
            binder.btnUpload.isEnabled = true
        } else {
            binder.btnUpload.text = getString(R.string.upload_to_gdrive)
            binder.btnDelete.text = getString(R.string.delete)
            binder.btnUpload.isEnabled = false
            binder.btnDelete.isEnabled = false
        }
    }

    fun uploadToDrive(selectedItems: List<FileInfo>) {
        // When a listener exists but is not in selection mode, the call cancels all work through
        // it and uploads nothing; a null listener skips this check.
        if (listener != null && !listener!!.isSelectionMode()) {
            listener!!.cancelAll()
            return
        }
        // Without an attached activity nothing is started and the selection stays as it is.
        val ctx = hostActivity
        if (ctx != null) {
            // The selection is copied into a new ArrayList, so later changes to the caller's list
            // do not reach the node.
            val node = BackupNode(
                backupType = BackupType.UPLOAD_BACKUP,
                backupActionType = BackupActionType.DRIVE,
                selection = ArrayList(selectedItems)
            )
            ctx.startService(
                Intent(ctx.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODE", node)
            )
            // Runs only after the service start was requested, so the chosen files are unchecked
            // once they have been handed off.
            clearSelection()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null instead of throwing when the host does not implement the
        // interface.
        listener = context as? ContactsActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from calling into a host it is no longer
        // attached to.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // viewModel is set in onViewCreated, which runs before the first onResume.
        if (viewModel != null) {
            val repository = viewModel!!.repository
            // Starts loading the archived files in the repository's scope
            repository.launch(block = ContactsListFilesTask(repository, null) as suspend CoroutineScope.() -> Unit)
            // This fragment's old observers are removed before a new one is added, so repeated
            // resumes do not stack observers that each react to the same update.
            repository.files?.removeObservers(this)
            repository.files?.observe(this, ContactsObserver(this, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentArchivedContactsBinding.bind(view)
        // hostActivity!! throws if the fragment is not attached when the view is created.
        adapter = ContactsAdapter(hostActivity!!)
        val manager = LinearLayoutManager(context)
        binder.rc.setLayoutManager(manager)
        binder.rc.setHasFixedSize(true)
        binder.rc.requestDisallowInterceptTouchEvent(true)
        binder.rc.setAdapter(adapter)
        // Routes delete, open, removal and upload events from rows back into this fragment.
        adapter?.listener = ContactsAdapterListener(this@ArchivedContactsFragment)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity.
        viewModel = ViewModelProvider(this).get<ContactsViewModel>(ContactsViewModel::class.java)
        // Select-all checks every listed file, or none, and refreshes the buttons.
        binder.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this))
        binder.btnDelete.setOnClickListener(BackupListClickListener(this, 3))
        binder.btnUpload.setOnClickListener(ActionClickListener2(this, 2))

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Older attach callback; it sets listener the same way as the Context overload.
        listener = activity as? ContactsActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_archived_contacts, container, false)
    }

}
