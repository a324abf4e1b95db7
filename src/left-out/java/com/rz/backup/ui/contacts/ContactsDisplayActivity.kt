/*
 * Lists the contacts of one backup file with filtering by name. onCreate inflates the layout by
 * hand and looks up each required child view in turn, building DetailBinding only when all four
 * are found and otherwise throwing with the name of the first missing id. After that it follows
 * the same steps as the other detail screens: read the FileInfo extra, attach a ContactAdapter,
 * launch a load task on the repository and observe its LiveData, while the menu's SearchView feeds
 * the adapter's filter.
 */
package com.rz.backup.ui.contacts

import ab.ContactsViewModel
import all.backup.restore.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.rz.backup.model.FileInfo
import ha.ContentBinding
import ha.DetailBinding
import ja.LoadContactsTask
import kotlinx.coroutines.launch
import pa.ContactAdapter
import sa.BaseDetailActivity
import wa.ContactClickListener
import wa.ContactObserver
import wa.ContactState

class ContactsDisplayActivity : BaseDetailActivity(), SearchView.OnQueryTextListener {

    companion object {
        const val NO_VALUE = 0
        fun start(context: Context, fileInfo: FileInfo) {
            val intent = Intent(context, ContactsDisplayActivity::class.java)
            intent.putExtra("FILE_INFO", fileInfo)
            context.startActivity(intent)
        }
    }

    lateinit var binder: DetailBinding

    var viewModel: ContactsViewModel? = null

    var adapter: ContactAdapter? = null

    var fileInfo: FileInfo? = null

    override fun getTitleView(): TextView? {
        return null
    }

    override fun getContentContainer(): FrameLayout {
        return binder.content.itemRoot
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached; setContentView attaches the root once the
        // binding is complete.
        val view = layoutInflater.inflate(R.layout.activity_contacts_display, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = com.karumi.dexter.R.id.content
        val contentView = ViewBindings.findChildViewById<View>(view, com.karumi.dexter.R.id.content)
        if (contentView != null) {
            val content = ContentBinding.bind(contentView)
            // Each missingId update comes just before its lookup, so when a lookup fails the
            // variable already names that view; for example, with content and etTitle found but
            // imgBack absent, missingId is R.id.imgBack when control reaches the throw.
            missingId = R.id.etTitle
            val etTitle = ViewBindings.findChildViewById<TextView>(view, R.id.etTitle)
            if (etTitle != null) {
                missingId = R.id.imgBack
                val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBack)
                if (imgBack != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The binding is built only after content, etTitle, imgBack and toolbar
                        // were all found, and the layout's root must be a CoordinatorLayout or
                        // this cast throws.
                        binder = DetailBinding(view as CoordinatorLayout, content, etTitle, imgBack, toolbar, 1)
                        setContentView(binder.root)
                        setSupportActionBar(binder.toolbar)
                        viewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)
                        // The cast to non-null FileInfo throws if the activity was started without
                        // the "FILE_INFO" extra that start() supplies.
                        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
                        adapter = ContactAdapter(this)
                        val layoutManager = LinearLayoutManager(
                            this,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        binder.content.rvList?.layoutManager = layoutManager
                        binder.content.rvList?.setHasFixedSize(true)
                        binder.content.rvList?.requestDisallowInterceptTouchEvent(true)
                        binder.content.rvList?.adapter = adapter
                        adapter?.clickListener = ContactClickListener()
                        // When the file name or the view model is null, nothing is loaded and the
                        // list stays empty.
                        fileInfo?.fileName?.let { name ->
                            viewModel?.let { model ->
                                val repository = model.repository
                                // Created per load and handed to the task, so ContactObserver sees
                                // only this load's states, and only while this activity is active.
                                val contacts = MutableLiveData<ContactState>()
                                // loads the contacts of the backup file in the repository's scope
                                repository.launch(block = LoadContactsTask(repository, name, contacts, null))
                                contacts.observe(this, ContactObserver(this))
                            }
                        }
                        binder.imgBack.setOnClickListener {
                            finish()
                        }
                        binder.etTitle.text = fileInfo?.fileName
                        // Returning here on success means the throw below runs only when one of
                        // the lookups came back null.
                        return
                    }
                }
            }
        }
        // getResourceName gives the id in its "package:type/entry" form, so the exception message
        // names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView: SearchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        return true
    }

    override fun onQueryTextSubmit(s: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(s: String?): Boolean {
        // Every change of the query text, empty or null included, goes to the adapter's filter;
        // returning false leaves SearchView's default handling in place.
        adapter?.filter?.filter(s)
        return false
    }
}
