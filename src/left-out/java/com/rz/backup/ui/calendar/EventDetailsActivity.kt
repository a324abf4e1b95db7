/*
 * Shows the records of one backup file in a searchable list. start() packs the FileInfo into the
 * intent, and onCreate reads it back, attaches an EventAdapter to the RecyclerView and launches a
 * task on the view model's repository that fills a LiveData this activity observes. Text typed
 * into the menu's SearchView goes to the adapter's filter, and the back image finishes the
 * activity.
 */
package com.rz.backup.ui.calendar

import ab.EventDetailsViewModel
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
import com.rz.backup.model.FileInfo
import ha.DetailBinding
import ja.LoadEventsTask
import kotlinx.coroutines.launch
import pa.EventAdapter
import ua.EventClickListener
import ua.EventObserver
import ua.EventState

class EventDetailsActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    companion object {
        const val NO_VALUE = 0
        /**
         * The "FILE_INFO" key has to match the one onCreate reads, or the lookup there finds
         * nothing.
         */
        fun start(context: Context, fileInfo: FileInfo) {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra("FILE_INFO", fileInfo)
            context.startActivity(intent)
        }
    }

    lateinit var binder: DetailBinding

    var viewModel: EventDetailsViewModel? = null

    var adapter: EventAdapter? = null

    var fileInfo: FileInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = DetailBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        viewModel = ViewModelProvider(this).get(EventDetailsViewModel::class.java)
        // Casting to the non-null FileInfo throws when the extra is absent, so the activity should
        // only be opened through start().
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
        adapter = EventAdapter(this)
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binder.content.rvList?.layoutManager = layoutManager
        binder.content.rvList?.setHasFixedSize(true)
        binder.content.rvList?.requestDisallowInterceptTouchEvent(true)
        binder.content.rvList?.adapter = adapter
        adapter?.clickListener = EventClickListener()
        // If the file name or the view model is null, no task is launched and the list stays
        // empty.
        fileInfo?.fileName?.let { name ->
            viewModel?.let { model ->
                val repository = model.repository
                // Created per load and shared with the task, so the observer added below receives
                // only this load's states, and only while this activity's lifecycle is active.
                val events = MutableLiveData<EventState>()
                // loads the events of the backup file in the repository's scope
                repository.launch(block = LoadEventsTask(repository, name, events, null))
                events.observe(this, EventObserver(this))
            }
        }
        binder.imgBack.setOnClickListener {
            finish()
        }
        binder.etTitle.text = fileInfo?.fileName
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
        // Each text change, including an empty or null query, is passed straight to the adapter's
        // filter; returning false keeps SearchView's default handling.
        adapter?.filter?.filter(s)
        return false
    }
}
