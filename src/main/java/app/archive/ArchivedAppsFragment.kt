/*
 * Shows a list of app nodes that the user can install or delete, singly or by multi-select.
 * onViewCreated binds the layout, creates the view model and adapter, and wires the selection,
 * scroll, context-action and button listeners. onResume loads the apps through the repository and
 * registers a receiver that reloads them when apps change; onPause unregisters it. The adapter's
 * selectedPackages set is the shared selection state that the listeners toggle and
 * updateActionButtons reads. Search and sort requests arrive through ArchiveFilterListener.
 */
package app.archive

import app.backup.actions.ActionClickListener
import app.backup.actions.BackupDeleteObserver
import app.backup.actions.MultiClickListener
import app.list.InstalledAppsAdapter
import all.backup.restore.R
import android.app.Activity
import android.content.Context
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.AppNode
import com.us.backup.model.SortOrder
import fragments.BaseFragment
import databinding.FragmentArchivedBinding
import app.backup.repo.ApkFilesLoader as LoadAppsCoroutine
import app.backup.ui2.AppChangeReceiver
import viewmodel.AppsViewModel

class ArchivedAppsFragment : BaseFragment(), ArchiveFilterListener {
    /**
     * Set in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binder: FragmentArchivedBinding
    @JvmField var viewModel: AppsViewModel? = null
    var receiver: AppChangeReceiver? = null
    @JvmField var adapter: InstalledAppsAdapter? = null
    @JvmField var query: String? = null
    var listener: ArchiveCallbacks? = null
    /**
     * Scratch list reused by ArchivedActionHandler to pass a single node to install.
     */
    @JvmField var selectedApps = ArrayList<AppNode>()

    override fun filterByName(name: String?) {
        query = name
        if (adapter != null) {
            val filter = adapter!!.InstalledAppsFilter()
            filter.filter(name)
        }
    }

    override fun sortBy(sortOrder: SortOrder?) {
        if (adapter != null) {
            adapter!!.sortOrder = sortOrder
            // Re-sorts the current filtered list when it has items, otherwise the full list. For
            // example, with a filter that matched nothing, sorting shows all apps again.
            if (adapter!!.filteredApps != null && adapter!!.filteredApps!!.isNotEmpty()) adapter!!.setApps(
                adapter!!.filteredApps,
                false
            ) else adapter!!.setApps(adapter!!.allApps, false)
        }
    }

    fun updateEmptyState(apps: List<*>?) {
        if (apps != null && apps.isNotEmpty()) binder.llEmpty?.visibility =
            View.GONE else binder.llEmpty?.visibility = View.VISIBLE
    }

    fun observeApps() {
        if (viewModel == null) return
        val r = viewModel!!.repository
        // Starts the repository loader in the repository's coroutine scope, then reattaches the
        // observer. Removing old observers first keeps the repeated calls from onResume and the
        // receiver from stacking duplicate observers.
        r.launch(
            block = LoadAppsCoroutine(r, null) as suspend CoroutineScope.() -> Unit
        )
        if (r.appsLiveData != null) {
            r.appsLiveData!!.removeObservers(viewLifecycleOwner)
            r.appsLiveData!!.observe(
                viewLifecycleOwner,
                BackupDeleteObserver(this, 1)
            )
        }
    }

    fun clearSelection() {
        if (adapter != null) adapter!!.selectedPackages?.clear()
        binder.checkBox.isChecked = false
        updateActionButtons()
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    fun updateActionButtons() {
        var size: Int? = null
        // size stays null when there is no adapter, which is handled like an empty selection.
        if (adapter != null && adapter!!.selectedPackages != null) size =
            adapter!!.selectedPackages.size
        if (size != null && size != 0) {
            // With a selection the labels carry the count: three selected fills the install_ and
            // delete_ formats with 3 and enables both buttons. Otherwise the plain labels show and
            // both buttons are disabled.
            binder.btnInstall.text = String.format(getString(R.string.install_), size)
            binder.btnDelete.text = String.format(getString(R.string.delete_), size)
            binder.btnInstall.isEnabled = true
            binder.btnDelete.isEnabled = true
        } else {
            binder.btnInstall.text = getString(R.string.install)
            binder.btnDelete.text = getString(R.string.delete)
            binder.btnInstall.isEnabled = false
            binder.btnDelete.isEnabled = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement ArchiveCallbacks leaves listener null instead of
        // throwing.
        listener = context as? ArchiveCallbacks
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? ArchiveCallbacks
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume.
        if (baseActivity != null) baseActivity!!.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen picks up apps changed in the
        // meantime.
        observeApps()
        if (baseActivity != null) baseActivity!!.registerReceiver(
            receiver,
            AppChangeReceiver.intentFilter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId tracks the view being looked up, so the exception after the nested checks
        // names the first child that is absent.
        var missingId = R.id.btnDelete
        val btnDelete = ViewBindings.findChildViewById<Button>(view, R.id.btnDelete)
        if (btnDelete != null) {
            missingId = R.id.btnInstall
            val btnInstall = ViewBindings.findChildViewById<Button>(view, R.id.btnInstall)
            if (btnInstall != null) {
                missingId = R.id.checkBox
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
                if (checkBox != null) {
                    missingId = R.id.llEmpty
                    val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEmpty)
                    if (llEmpty != null) {
                        missingId = R.id.rc
                        val rc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc)
                        if (rc != null) {
                            binder = FragmentArchivedBinding(
                                view as LinearLayout,
                                btnDelete,
                                btnInstall,
                                checkBox,
                                llEmpty,
                                rc
                            )
                            viewModel = ViewModelProvider(this)[AppsViewModel::class.java]
                            adapter = InstalledAppsAdapter(baseActivity!!)
                            val manager = LinearLayoutManager(getContext())
                            binder.rc?.layoutManager = manager
                            binder.rc?.setHasFixedSize(true)
                            binder.rc?.requestDisallowInterceptTouchEvent(true)
                            binder.rc?.adapter = adapter
                            // Row toggles go to ArchivedSelectionListener, inserted rows scroll
                            // into view through AdapterScrollObserver, and row menus go to
                            // ArchivedActionHandler.
                            adapter?.listener = ArchivedSelectionListener(this)
                            adapter?.registerAdapterDataObserver(AdapterScrollObserver(this))
                            adapter?.actionCallback = ArchivedActionHandler(this)
                            binder.checkBox.setOnTouchListener(com.google.android.material.textfield.n_2(this, 1))
                            binder.btnInstall.setOnClickListener(ActionClickListener(this, 1))
                            binder.btnDelete.setOnClickListener(MultiClickListener(this, 1))
                            // The receiver's callback reloads the list; it is created here and
                            // registered only from onResume.
                            receiver = AppChangeReceiver { observeApps() }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_archived_app, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * INITIAL_POSITION is the offset AdapterScrollObserver uses, placing the first inserted
         * row flush with the top.
         */
        const val INITIAL_POSITION: Int = 0
        const val ID = 0
    }
}
