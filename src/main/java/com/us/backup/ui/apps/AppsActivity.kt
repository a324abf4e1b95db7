/*
 * Shows three tabbed app-list pages (backup, local and drive) in a ViewPager, sends the toolbar
 * search text and the chosen sort order to every page, and turns the pages' callbacks into service
 * starts. onCreate binds the layout by hand, fills the pager and shows a progress dialog. onResume
 * loads the apps through the view model's repository and dismisses that dialog once a result is
 * posted. Selected apps go to FileUploader for DRIVE, to FileDownloader for downloads, and
 * otherwise to BackupServiceBase as package names wrapped in a BackupNode.
 */
package com.us.backup.ui.apps

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import all.backup.restore.R
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.us.backup.model.AppNode
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.model.SortOrder
import com.us.backup.services.FileDownloader
import com.us.backup.services.FileUploader
import com.us.backup.services2.BackupServiceBase
import com.zipoapps.ads.PhShimmerBannerAdView
import app.archive.ActivityRefreshAction
import app.archive.ArchiveCallbacks
import app.archive.ArchiveFilterListener
import app.archive.ArchivedAppsFragment
import app.archive.BackupAppsFragment
import app.archive.DriveAppsFragment
import databinding.ActivityAppsBinding
import databinding.ContentPagerBinding
import app.util.DialogUtils
import app.dialogs.PermissionAdUtils
import kotlinx.coroutines.launch
import app.list.ContactsPagerAdapter
import viewmodel.AppsViewModel

class AppsActivity : BaseActivity(), SearchView.OnQueryTextListener, ArchiveCallbacks {
    /**
     * Assigned in onCreate. onResume skips loading while this is null.
     */
    private var viewModel2: AppsViewModel? = null
    private var pagerAdapter: ContactsPagerAdapter? = null
    private val pageChangeListener = PageChangeListener()
    private var progressDialog: KProgressHUD? = null
    lateinit var binder: ActivityAppsBinding
    /**
     * Filled in onPrepareOptionsMenu. onOptionsItemSelected treats only the items in this list as
     * sort choices.
     */
    private val sortMenuItems: ArrayList<MenuItem> = ArrayList()

    /**
     * An empty selection returns before any service or dialog starts. DRIVE passes the whole
     * AppNode list, while every other action type passes only package names.
     */
    override fun performAction(actionType: BackupActionType, selectedAppNodes: ArrayList<AppNode>) {
        if (selectedAppNodes.isEmpty()) return

        if (actionType == BackupActionType.DRIVE) {
            startService(Intent(applicationContext, FileUploader::class.java).putExtra("APP_NODES", selectedAppNodes))
            DialogUtils.showActionDialog(
                this@AppsActivity, getString(R.string.uploading_to_drive), getString(R.string.check_notification_bar_for_progress),
                true, ActivityRefreshAction(this)
            )
        } else {
            // For example, three selected apps give a list of three package names in the same
            // order.
            val selectedPackageNames = ArrayList<String>()
            for (appNode in selectedAppNodes) {
                selectedPackageNames.add(appNode.packageName)
            }
            val backupNode = BackupNode(BackupType.APPS, actionType, selectedPackageNames)
            startService(Intent(applicationContext, BackupServiceBase::class.java).putExtra("BACKUP_NODE", backupNode))
            DialogUtils.showActionDialog(this@AppsActivity,
                getString(R.string.backup_started), getString(R.string.check_notification_bar_for_progress),
                true, { PermissionAdUtils.showInterstitialAd(this) }
            )
        }
    }

    override fun onBackPressed() {
        PermissionAdUtils.showInterstitialAdOnNextActivity(this)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout by hand, failing on the first missing view
        val view = layoutInflater.inflate(R.layout.activity_apps, null, false)
        // Each required view is looked up in turn, and the first one missing throws with its
        // resource name, so a layout mismatch fails at startup.
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content))
        ViewBindings.findChildViewById<PhShimmerBannerAdView>(contentView, R.id.adView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.adView))
        // The same LinearLayout serves as both the root and the contentLayout of
        // ContentPagerBinding. snackParentView later returns it.
        val contentLayout = contentView as LinearLayout
        val pager = ViewBindings.findChildViewById<ViewPager>(contentView, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.viewPager))
        val content = ContentPagerBinding(contentLayout, contentLayout, pager)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabs))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The cast requires the root of activity_apps to be a CoordinatorLayout, and throws
        // ClassCastException otherwise.
        binder = ActivityAppsBinding(view as CoordinatorLayout, content, tabs, toolbar)
        setContentView(binder.root)

        setSupportActionBar(binder.toolbar)
        // Keeps the screen on for as long as this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel2 = ViewModelProvider(this)[AppsViewModel::class.java]

        // The order of addFragment sets the tab order: 0 is backup, 1 is local, 2 is drive.
        pagerAdapter = ContactsPagerAdapter(supportFragmentManager)
        pagerAdapter?.addFragment(BackupAppsFragment(), getString(R.string.backup))
        pagerAdapter?.addFragment(ArchivedAppsFragment(), getString(R.string.local))
        pagerAdapter?.addFragment(DriveAppsFragment(), getString(R.string.drive))

        binder.content.pager.adapter = pagerAdapter
        // A limit of 4 is more than the three pages, so no page is torn down when it moves off
        // screen.
        binder.content.pager.offscreenPageLimit = 4
        binder.tabs.setupWithViewPager(binder.content.pager)
        binder.content.pager.addOnPageChangeListener(pageChangeListener)

        // Stays visible until the load started in onResume posts its result.
        progressDialog =  DialogUtils.showProgressDialog(this,getString(R.string.loading_apps_details))
        setTitle(R.string.apps)

        PermissionAdUtils.showInterstitialAd(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apps_main, menu)

        val item = menu.findItem(R.id.action_search)
        // Requires the action view of action_search to be an appcompat SearchView.
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation returns here and never reaches the sort handling below.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        // Every sort item is unchecked and then the tapped one is checked, so a single choice
        // shows as checked.
        if(sortMenuItems.contains(item)) {
            for (item in sortMenuItems) {
                item.isChecked = false
            }

            item.isChecked = true
            // Any id outside the six sort items falls back to NAME_ASC.
            val sortOrder = when(item.itemId) {
                R.id.byNameAcs -> SortOrder.NAME_ASC
                R.id.byNameDsc -> SortOrder.NAME_DSC
                R.id.bySizeAcs -> SortOrder.SIZE_ASC
                R.id.bySizeDsc -> SortOrder.SIZE_DSC
                R.id.byDateAcs -> SortOrder.DATE_ASC
                R.id.byDateDsc -> SortOrder.DATE_DSC
                else -> SortOrder.NAME_ASC
            }

            // Each page gets the same order. A page that is not an ArchiveFilterListener throws
            // ClassCastException, which is caught and ignored, so the remaining pages are still
            // sorted.
            pagerAdapter?.fragments?.forEach {
                try {
                    (it as ArchiveFilterListener).sortBy(sortOrder)
                } catch (e: Exception) { e.localizedMessage }
            }
        }

        // Sort items also reach super after handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.byNameAcs)?.let { sortMenuItems.add(it) }
        menu?.findItem(R.id.byNameDsc)?.let { sortMenuItems.add(it) }
        menu?.findItem(R.id.bySizeAcs)?.let { sortMenuItems.add(it) }
        menu?.findItem(R.id.bySizeDsc)?.let { sortMenuItems.add(it) }
        menu?.findItem(R.id.byDateAcs)?.let { sortMenuItems.add(it) }
        menu?.findItem(R.id.byDateDsc)?.let { sortMenuItems.add(it) }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every text change, including a null one, is pushed to each page, with the same
     * cast-and-ignore handling as sorting. Returning false leaves the default SearchView behaviour
     * in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        pagerAdapter?.fragments?.forEach {
            try {
                (it as ArchiveFilterListener).filterByName(newText)
            } catch (e: Exception) { e.localizedMessage }
        }
        return false
    }

    /**
     * Submitting adds nothing, because filtering already happened on each change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with a new LiveData. getApps runs in a coroutine on the
        // repository's scope, and postValue delivers the result to the main thread. The
        // lifecycle-bound observer ignores the list and only dismisses the progress dialog.
        viewModel2?.let { viewModel ->
            val repository = viewModel.repository
            val appsData = MutableLiveData<List<AppNode>>()
            repository.launch { appsData.postValue(repository.getApps()) }
            appsData.observe(this) { progressDialog?.dismiss() }
        }
    }

    /**
     * Starts the download service with the full AppNode list and shows an info dialog rather than
     * an action dialog.
     */
    override fun download(appNodes: ArrayList<AppNode>) {
        startService(Intent(applicationContext, FileDownloader::class.java).putExtra("APP_NODES", appNodes))
        DialogUtils.showInfoDialog(
            this@AppsActivity,
                getString(R.string.downloading), getString(R.string.check_notification_bar_for_progress))
    }

    override fun getAppList(): MutableLiveData<List<AppNode>> {
        return listApkFiles()
    }

    override fun observeLoading(): MutableLiveData<Boolean> {
        return signInState
    }

    override fun cancelAll() {
        startSignIn()
    }

    /**
     * This activity provides no account name view.
     */
    override val accountNameView: TextView? = null

    /**
     * Snackbars are anchored to the pager's LinearLayout, which exists only after onCreate has
     * bound the layout.
     */
    override val snackParentView get() = binder.content.contentLayout

    /**
     * True whenever a Google account is last signed in on this device, and false when none is.
     */
    override fun isSelectionMode(): Boolean {
        val acc = GoogleSignIn.getLastSignedInAccount(applicationContext)
        return acc != null
    }

    override fun getSelectionState(appNode: AppNode): MutableLiveData<Boolean> {
        return deleteDriveFile(appNode)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
