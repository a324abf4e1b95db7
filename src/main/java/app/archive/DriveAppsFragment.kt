/*
 * Fragment that lists AppNode entries through a DriveAppsAdapter and offers a download button
 * whose label and enabled state follow the count of selected IDs. Data comes from the host's
 * ArchiveCallbacks: the list LiveData is observed only when the callbacks are absent or report
 * selection mode and an account name is stored. A connect button is shown in the other case.
 * Between onResume and onPause an AppChangeReceiver is registered, and each broadcast it receives
 * reruns the same refresh. Filter and sort requests arrive through ArchiveFilterListener and are
 * passed to the adapter.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import all.backup.restore.R
import app.backup.actions.BackupListClickListener
import app.backup.actions.SmsResultObserver
import app.backup.ui2.AppChangeReceiver
import app.list.DriveAppsAdapter
import fragments.BaseFragment
import com.us.backup.model.AppNode
import com.us.backup.model.SortOrder
import viewmodel.AppsViewModel
import databinding.DriveAppsBinding

class DriveAppsFragment : BaseFragment(), ArchiveFilterListener {

    lateinit var binder: DriveAppsBinding
    var viewModel: AppsViewModel? = null
    @JvmField var adapter: DriveAppsAdapter? = null
    /**
     * Created in onViewCreated, registered in onResume and unregistered in onPause, so it only
     * fires while the fragment is resumed.
     */
    var downloadReceiver: AppChangeReceiver? = null

    var appNodes = ArrayList<AppNode>()
    var listener: ArchiveCallbacks? = null

    var filterText: String? = null

    override fun filterByName(query: String?) {
        this.filterText = query
        // DriveAppsFilter is an inner class of the adapter, so it is created from the adapter
        // instance.
        adapter?.let { it.DriveAppsFilter().filter(query) }
    }

    override fun sortBy(sortOrder: SortOrder?) {
        adapter?.apply {
            this.sortOrder = sortOrder
            val filtered = this.filteredApps
            // A null or empty filtered list falls back to allApps, so sorting after a no-match
            // filter shows every app again.
            this.setApps(if (filtered.isNullOrEmpty()) allApps else filtered, false)
        }
    }

    fun updateDownloadButton() {
        val count = adapter?.selectedIds?.size
        // A null count (no adapter) is treated as zero, which disables the button and clears the
        // check box.
        if (count == null || count == 0) {
            binder.btnDownload.text = getString(R.string.download)
            binder.btnDownload.isEnabled = false
            binder.checkBox.isChecked = false
        } else {
            // For example, two selected IDs fill the download_ format string with 2.
            val message = String.format(getString(R.string.download_), count)
            binder.btnDownload.text = message
            binder.btnDownload.isEnabled = true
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

    override fun onPause() {
        super.onPause()
        baseActivity?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Runs at every resume, so returning to the fragment reloads the list when the loading
        // conditions hold.
        refreshList()

        baseActivity?.registerReceiver(downloadReceiver, AppChangeReceiver.intentFilter)
    }

    private fun refreshList() {
        // The connect button is only shown when the callbacks report false
        if (listener?.isSelectionMode() != false) {
            binder.btnConnect.visibility = View.GONE
            // A null or empty account name skips loading, and the list keeps whatever it showed
            // before.
            if (!preferences().accountName().isNullOrEmpty()) observeAppList()
        } else {
            binder.btnConnect.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every required child view must be present, otherwise binding fails
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val btnConnect = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnConnect)
            ?: throw missingView(R.id.btnConnect)
        val btnDownload = ViewBindings.findChildViewById<Button>(view, R.id.btnDownload)
            ?: throw missingView(R.id.btnDownload)
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
            ?: throw missingView(R.id.checkBox)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imgDrive)
            ?: throw missingView(R.id.imgDrive)
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEmpty)
            ?: throw missingView(R.id.llEmpty)
        val rc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc)
            ?: throw missingView(R.id.rc)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDrive)
            ?: throw missingView(R.id.tvDrive)

        // The binding takes six views; imgDrive and tvDrive are only checked for existence.
        binder = DriveAppsBinding(view as LinearLayout, btnConnect, btnDownload, checkBox, llEmpty, rc)
        viewModel = ViewModelProvider(this)[AppsViewModel::class.java]

        adapter = DriveAppsAdapter(baseActivity!!)

        val layoutManager = LinearLayoutManager(context)

        binder.rc.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            requestDisallowInterceptTouchEvent(true)
            adapter = this@DriveAppsFragment.adapter
        }

        adapter?.apply {
            this.listener = DriveAppClickHandler(this@DriveAppsFragment)
            registerAdapterDataObserver(DriveAdapterDataObserver(this@DriveAppsFragment))
            actionCallback = DismissAction(this@DriveAppsFragment)
        }

        // Connect starts the sign-in; the observer below loads the list once signed in.
        binder.btnConnect.setOnClickListener { listener?.cancelAll() }

        // Attached once per view lifecycle; with no callbacks there is nothing to observe.
        listener?.observeLoading()?.observe(
            viewLifecycleOwner,
            SmsResultObserver(
                this, 1
            )
        )

        binder.btnDownload.setOnClickListener(BackupListClickListener(this, 1))

        binder.checkBox.setOnTouchListener(DriveTouchListener(this))

        // onResume runs after onViewCreated, so the receiver exists by the time it is registered.
        downloadReceiver = AppChangeReceiver { refreshList() }

    }

    /**
     * Called at each resume and each receiver broadcast; removing the old observers first keeps a
     * single AppListObserver on the LiveData.
     */
    fun observeAppList() {
        listener?.getAppList()?.let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(
                viewLifecycleOwner, AppListObserver(
                    this, 0
                )
            )
        }
    }

    /**
     * The older Activity overload assigns the listener the same way as the Context overload.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? ArchiveCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_drive_app, container, false)
    companion object {
        const val defaultId = 0
    }
}
