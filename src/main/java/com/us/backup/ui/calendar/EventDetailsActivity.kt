/*
 * Shows the calendar events stored in one backup file as a searchable list. start() passes the
 * FileInfo under "FILE_INFO", and onCreate reads it back and wires a RecyclerView to a
 * CalendarEventAdapter. onCreate then runs CalEventsLoadJob in the repository's coroutine scope;
 * the job fills a LiveData that DetailsObserver watches on this activity's lifecycle. Text typed
 * into the search view goes to the adapter's filter.
 */
package com.us.backup.ui.calendar

import all.backup.restore.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.actions.ViewClickListener
import app.backup.ui.DetailsObserver
import app.backup.adapter.CalendarEventAdapter as EventDetailsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.FileInfo
import com.us.backup.model.CalEventsBackupHolder
import viewmodel.SmsViewModel
import bindings.EventDetailsBinding
import app.backup.jobs.CalEventsLoadJob

class EventDetailsActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binder: EventDetailsBinding
    fun getBinding(): EventDetailsBinding = binder
    private var viewModel: SmsViewModel? = null
    @JvmField var adapter: EventDetailsAdapter? = null
    @JvmField var fileInfo: FileInfo? = null

    companion object {
        /**
         * Inside the companion, this is the companion object itself, exposed as a static field.
         */
        @JvmField val COMPANION = this
        fun start(context: Context, fileInfo: FileInfo) {
            context.startActivity(
                Intent(context, EventDetailsActivity::class.java).putExtra(
                    "FILE_INFO",
                    fileInfo
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = EventDetailsBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)

        viewModel = ViewModelProvider(this).get(SmsViewModel::class.java)

        // The cast is non-null, so starting this activity without a FILE_INFO extra throws here;
        // start() always supplies it.
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo

        adapter = EventDetailsAdapter(this)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binder.content.recyclerView?.layoutManager = layoutManager
        binder.content.recyclerView?.setHasFixedSize(true)
        binder.content.recyclerView?.requestDisallowInterceptTouchEvent(true)
        binder.content.recyclerView?.adapter = adapter
        // Copying the mutable property into a local keeps the null checks below valid for the
        // whole block.
        val fi = fileInfo
        fi?.let {
            val fileName = it.fileName
            fileName?.let { f ->
                viewModel?.let { vm ->
                    // Load the events of the backup file in the background
                    val repository = vm.repository
                    val liveData1 = MutableLiveData<CalEventsBackupHolder?>()
                    // The job runs in the repository's scope, not tied to this activity, while the
                    // observation on the next line ends with the activity's lifecycle.
                    repository.launch { CalEventsLoadJob(repository, f, liveData1).run() }
                    liveData1.observe(this, DetailsObserver(this, 0))
                }
            }
        }
        binder.actionButton.setOnClickListener(ViewClickListener(this, 2))

        val fileInfo1 = fileInfo
        // A null file name leaves the title empty.
        binder.titleText.text = fileInfo1?.fileName
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit to the SearchView's default handling; filtering has
        // already happened on each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Filter.filter runs asynchronously and publishes its results back to the adapter;
        // returning false leaves the event unconsumed.
        if (null != adapter) {
            adapter?.let {
                it.filter.filter(newText)
            }
        }
        return false
    }

}
