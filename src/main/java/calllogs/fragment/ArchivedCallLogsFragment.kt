/*
 * Shows the archived call log backup files as a list the user can select from, then delete or
 * upload to Drive. onViewCreated builds the binding and adapter, wires the select-all checkbox and
 * both buttons, and creates the view model. onResume then starts a load on the view model's
 * repository and observes its files LiveData with ArchivedFilesObserver. Row actions return
 * through FileActionListener. Uploads are handed to BackupServiceBase as a BackupNode.
 * updateButtons keeps the button labels in step with the adapter's item count. The host activity
 * is held only between attach and detach, and only if it implements CallLogsHost.
 */
package calllogs.fragment

import all.backup.restore.R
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
import app.backup.repo.CallLogFilesLoader as LoadFilesJob
import app.list.ContactsAdapter
import fragments.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import databinding.FragmentArchivedCallLogsBinding
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
import app.backup.actions.ClickDispatcher
import app.backup.actions.ClickListener
import viewmodel.CallLogViewModel

class ArchivedCallLogsFragment : BaseFragment() {

    companion object {
        const val EMPTY_FLAG = 0
        const val ID = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until onViewCreated, and onResume skips loading while it is null.
     */
    @JvmField var viewModel: CallLogViewModel? = null
    lateinit var binder: FragmentArchivedCallLogsBinding
    @JvmField var selectedFiles: ArrayList<FileInfo>? = null

    /**
     * Created in onViewCreated, and its items list is the count that updateButtons shows.
     */
    @JvmField var adapter: ContactsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_archived_call_logs, container, false)
    }

    @JvmField var host: CallLogsHost? = null
    var callLogsHost: CallLogsHost?
        get() = host
        set(value) { host = value }

    /**
     * Both attach overloads store the host through a safe cast. An activity that does not
     * implement CallLogsHost leaves it null, so every host call below is skipped.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        callLogsHost = activity as? CallLogsHost
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callLogsHost = context as? CallLogsHost
    }

    /**
     * Cleared on detach so the fragment keeps no reference to the activity after it leaves.
     */
    override fun onDetach() {
        super.onDetach()
        callLogsHost = null
    }

    /**
     * Valid only after onViewCreated has set binder; an earlier call throws because binder is
     * lateinit.
     */
    fun getBinding() = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required lookup throws NullPointerException naming the missing resource, so a
        // layout change fails here rather than at first use.
        val btnDelete = ViewBindings.findChildViewById<Button>(view, R.id.btnDelete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnDelete)
            )
        val btnUpload = ViewBindings.findChildViewById<Button>(view, R.id.btnUpload)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnUpload)
            )
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox)
            )
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEmpty)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llEmpty)
            )
        val rc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rc)
            )

        // The inflated root must be a LinearLayout, or this cast throws.
        binder = FragmentArchivedCallLogsBinding(view as LinearLayout, btnDelete, btnUpload, checkBox, llEmpty, rc)
        // baseActivity!! throws if the fragment has no base activity at this point.
        adapter = ContactsAdapter(
            baseActivity!!
        )
        val manager = LinearLayoutManager(context)
        getBinding().rc.layoutManager = manager
        getBinding().rc.setHasFixedSize(true)
        getBinding().rc.requestDisallowInterceptTouchEvent(true)
        getBinding().rc.adapter = adapter
        // Row actions from the adapter come back to this fragment through FileActionListener.
        adapter?.listener = FileActionListener(this)

        viewModel =
            ViewModelProvider(this)[CallLogViewModel::class.java]

        getBinding().checkBox.setOnCheckedChangeListener(SelectAllCheckListener(this))
        getBinding().btnDelete.setOnClickListener(ClickDispatcher(this, 2))
        getBinding().btnUpload.setOnClickListener(ClickListener(this, 2))


    }

    /**
     * If a host is attached and is not in selection mode, the upload is replaced by
     * host.cancelAll() and nothing is sent. With no host at all, the upload goes ahead.
     */
    fun uploadToDrive(list: List<FileInfo>?) {
        callLogsHost?.let {
            if (!it.isSelectionMode()) {
                it.cancelAll()
                return
            }
        }
        // With no base activity nothing is sent and the selection is kept. The node carries the
        // upload type, Drive as the target and the given list, which may be null, under the
        // BACKUP_NODE key.
        baseActivity?.let { ctx ->
            val node = BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, list)
            ctx.startService(
                Intent(ctx.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODE", node)
            )
            // The selection is cleared as soon as the service start is requested, not when the
            // upload finishes.
            resetSelection()
        }

    }

    /**
     * Setting isChecked to false can fire SelectAllCheckListener when the box was checked.
     * notifyDataSetChanged then redraws every row against the cleared list.
     */
    fun resetSelection() {
        adapter?.items?.clear()
        getBinding().checkBox.isChecked = false
        updateButtons()

        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on every resume, so the file list is reloaded each time the fragment comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.let {
            val repo = it.repo
            // Loads the archived files on the repository's coroutine scope
            repo.launch(block = LoadFilesJob(repo, null) as suspend CoroutineScope.() -> Unit)
            // Removing earlier observers first keeps a single ArchivedFilesObserver on this
            // fragment, instead of adding another on each resume.
            repo.files?.removeObservers(this)
            repo.files?.observe(this, ArchivedFilesObserver(this, 0))
         }
    }


    /**
     * A null list is treated the same as an empty one and shows the empty view.
     */
    fun updateEmptyState(files: List<FileInfo>?) {
        getBinding().llEmpty.visibility = if (files == null || files.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With 3 items, both buttons get their formatted labels with 3 and are enabled. A null
     * adapter, a null list or 0 items restores the plain labels and disables both buttons.
     */
    fun updateButtons() {
        val size = adapter?.items?.size
        if (size != null && size != 0) {
            getBinding().btnDelete.text = String.format(getString(R.string._delete), size)
            getBinding().btnUpload.text = String.format(getString(R.string._upload_to_gdrive), size)
            getBinding().btnDelete.isEnabled = true
            getBinding().btnUpload.isEnabled = true
        } else {
            getBinding().btnUpload.text = getString(R.string.upload_to_gdrive)
            getBinding().btnDelete.text = getString(R.string.delete)
            getBinding().btnUpload.setEnabled(false)
            getBinding().btnDelete.setEnabled(false)
        }
    }

}
