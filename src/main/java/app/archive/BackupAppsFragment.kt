/*
 * Fragment that lists apps for backup, binds its child views by ID and hands the list to a
 * BackupAppsAdapter. Filter and sort requests from the host arrive through ArchiveFilterListener
 * and are passed to that adapter. Listener objects and an adapter data observer call back into the
 * fragment, which keeps the backup button label and enabled state in step with the number of
 * selected packages. The checked target chips decide the BackupActionType. onViewCreated must run
 * before anything touches binder, and onResume re-subscribes to the view model's app list each
 * time the fragment becomes visible.
 */
package app.archive

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import all.backup.restore.R
import app.backup.actions.ContactsResultObserver
import app.list.BackupAppsAdapter
import fragments.BaseFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.us.backup.model.BackupActionType
import com.us.backup.model.SortOrder
import viewmodel.AppsViewModel
import databinding.BackupAppsBinding

class BackupAppsFragment : BaseFragment(), ArchiveFilterListener {

    /**
     * Assigned only in onViewCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binder: BackupAppsBinding
    @JvmField var viewModel: AppsViewModel? = null
    @JvmField var adapter: BackupAppsAdapter? = null

    /**
     * Keeps the last query even when no adapter exists yet, so the query is not lost.
     */
    @JvmField var filterText: String? = null
    /**
     * Set by both onAttach overloads and cleared in onDetach; stays null when the host does not
     * implement ArchiveCallbacks, because the safe cast yields null.
     */
    var listener: ArchiveCallbacks? = null

    override fun filterByName(query: String?) {
        this.filterText = query
        // Builds a fresh BackupAppsFilter for each query; does nothing before onViewCreated has
        // created the adapter.
        adapter?.let { BackupAppsAdapter.BackupAppsFilter(it).filter(query) }
    }

    override fun sortBy(sortOrder: SortOrder?) {
        adapter?.apply {
            this.sortOrder = sortOrder
            val filtered = this.filteredApps
            // Re-sorts the current filtered subset, but a null or empty filter result falls back
            // to allApps, so sorting after a no-match filter shows the full list again.
            this.setApps(if (filtered.isNullOrEmpty()) allApps else filtered, false)
        }
    }

    fun getBackupActionType(): BackupActionType {
        val selectedChips = binder.chipGroupTarget.checkedChipIds
        // Checked chips map as follows: storage and drive give DUAL, storage alone gives LOCAL,
        // and drive alone or no chip gives DRIVE.
        return when {
            selectedChips.contains(R.id.chipStorage)
                    && selectedChips.contains(R.id.chipDrive) -> BackupActionType.DUAL

            selectedChips.contains(R.id.chipStorage) -> BackupActionType.LOCAL
            else -> BackupActionType.DRIVE
        }
    }

    fun updateBackupButton() {
        val count = adapter?.selectedPackages?.size
        // A null count (no adapter, or no selection set) counts as zero: the button resets to its
        // plain label, is disabled and the check box is cleared.
        if (count == null || count == 0) {
            binder.btnBackupSelected.text = getString(R.string.backup)
            binder.btnBackupSelected.isEnabled = false
            binder.checkBox.isChecked = false
        } else {
            // For example, three selected packages fill the backup_ format string with 3; the
            // check box keeps its state in this branch.
            val message = String.format(getString(R.string.backup_), count)
            binder.btnBackupSelected.text = message
            binder.btnBackupSelected.isEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ArchiveCallbacks
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps the observer count at one, since each resume otherwise adds another
        // ContactsResultObserver to the same LiveData.
        viewModel?.repository?.apps?.removeObservers(viewLifecycleOwner)
        viewModel?.repository?.apps?.observe(
            viewLifecycleOwner,
            ContactsResultObserver(this, 1)
        )

        // In selection mode the drive chip is forced on at every resume, regardless of what the
        // user chose before.
        listener?.let { if (it.isSelectionMode()) binder.chipDrive.isChecked = true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every required child view must be present, otherwise binding fails
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // mismatch fails here rather than later.
        val btnBackupSelected = ViewBindings.findChildViewById<Button>(view, R.id.btnBackupSelected)
            ?: throw missingView(R.id.btnBackupSelected)
        val cardPath = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardPath)
            ?: throw missingView(R.id.cardPath)
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
            ?: throw missingView(R.id.checkBox)
        val chipDrive = ViewBindings.findChildViewById<Chip>(view, R.id.chipDrive)
            ?: throw missingView(R.id.chipDrive)
        val chipGroupTarget = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupTarget)
            ?: throw missingView(R.id.chipGroupTarget)
        // chipStorage is only checked for existence and not kept; getBackupActionType reads its ID
        // through the chip group instead.
        ViewBindings.findChildViewById<Chip>(view, R.id.chipStorage)
            ?: throw missingView(R.id.chipStorage)
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEmpty)
            ?: throw missingView(R.id.llEmpty)
        val rc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc)
            ?: throw missingView(R.id.rc)
        val storageHeader = ViewBindings.findChildViewById<TextView>(view, R.id.storageHeader)
            ?: throw missingView(R.id.storageHeader)
        val tvPath = ViewBindings.findChildViewById<TextView>(view, R.id.tvPath)
            ?: throw missingView(R.id.tvPath)

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        binder = BackupAppsBinding(
            view as LinearLayout,
            btnBackupSelected,
            cardPath,
            checkBox,
            chipDrive,
            chipGroupTarget,
            llEmpty,
            rc,
            storageHeader,
            tvPath
        )
        viewModel = ViewModelProvider(this)[AppsViewModel::class.java]

        // Throws if no base activity is attached when the view is created.
        adapter = BackupAppsAdapter(baseActivity!!)

        val layoutManager = LinearLayoutManager(context)
        binder.rc.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            requestDisallowInterceptTouchEvent(true)
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // fragment's field has to be qualified.
            adapter = this@BackupAppsFragment.adapter
        }

        // Callbacks are wired after the adapter is attached; they take the fragment so they can
        // refresh the button.
        adapter?.apply {
            this.listener = AppSelectionListener(this@BackupAppsFragment)
            registerAdapterDataObserver(BackupAdapterDataObserver(this@BackupAppsFragment))
            actionCallback = AppActionHandler(this@BackupAppsFragment)
        }

        binder.checkBox.setOnTouchListener(CheckBoxTouchListener(this))

        binder.btnBackupSelected.setOnClickListener(BackupButtonListener(this, 0))
        binder.chipDrive.setOnClickListener(ChipDriveListener(this, 0))

        // 8 = underline text flag
        binder.storageHeader.paintFlags = binder.storageHeader.paintFlags or 8
        binder.cardPath.setOnClickListener(
            CardPathListener(this)
        )

        // The path label is set once per view creation and not refreshed on resume.
        binder.tvPath.text = pathText()
    }

    /**
     * The older Activity overload assigns the same listener, so either attach path leaves it set.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? ArchiveCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_backup_apps, container, false)

    /** Brings the back-up button in step after the list changed. */
    fun refreshViews() = updateBackupButton()

    /** The binding, under the name the Java observers call. */
    fun getBinding(): BackupAppsBinding = binder

    companion object {
        const val defaultId = 0
        const val DEFAULT_INDEX = 0
        const val ID = 0
    }

}
