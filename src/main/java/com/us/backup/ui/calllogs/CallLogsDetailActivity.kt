/*
 * Shows the entries of a single call-log backup file as a searchable list. start puts the FileInfo
 * into the intent under "FILE_INFO", and onCreate reads it back, sets up the RecyclerView adapter
 * and launches loadCallLogsTask in the file repository's scope. The loaded holder arrives in a
 * LiveData that LoadedFilesObserver watches, and every change to the search text is passed to the
 * adapter's filter.
 */
package com.us.backup.ui.calllogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import app.backup.actions.ClickDispatcher
import app.backup.jobs.loadCallLogsTask
import app.backup.adapter.CallLogAdapter as FileListAdapter
import com.us.backup.model.CallLogBackupHolder
import app.ui.binding.CallLogsDetailBinding as ActivityCallLogsDetailBinding
import com.us.backup.model.FileInfo
import backup.ui.base.BaseActivity
import viewmodel.CallLogViewModel
import calllog.LoadedFilesObserver
import calllogs.fragment.ResultCallback
import all.backup.restore.R

class CallLogsDetailActivity : BaseActivity(), SearchView.OnQueryTextListener {

    var fileInfo: FileInfo? = null

    var callLogViewModel: CallLogViewModel? = null

    var adapter: FileListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binder is lateinit, so it must be assigned before any view is reached through it.
        binder = ActivityCallLogsDetailBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)

        callLogViewModel = ViewModelProvider(this).get(CallLogViewModel::class.java)

        // The non-null cast throws if the activity was started without a "FILE_INFO" extra, so
        // launches should go through start.
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
        adapter = FileListAdapter(this)

        val linearLayoutManager = LinearLayoutManager(this)
        binder.content.recyclerView?.layoutManager = linearLayoutManager
        // Tells the RecyclerView that changes to its items never change its own size.
        binder.content.recyclerView?.setHasFixedSize(true)
        binder.content.recyclerView?.requestDisallowInterceptTouchEvent(true)
        binder.content.recyclerView?.adapter = adapter
        adapter?.listener = ResultCallback

        // Load the entries of the selected backup file in the background
        val fileName = fileInfo?.fileName
        val model = callLogViewModel
        // Loading is skipped when there is no file name or no ViewModel, which leaves the list
        // empty.
        if (fileName != null && model != null) {
            val repository = model.fileRepo
            val data = MutableLiveData<CallLogBackupHolder>()
            repository.launch { loadCallLogsTask(repository, fileName, data) }
            // The observer is tied to this activity's lifecycle, so delivery stops once the
            // activity is destroyed.
            data.observe(this, LoadedFilesObserver(this))
        }
        binder.imgBack.setOnClickListener(ClickDispatcher(this, 3))
        binder.etTitle.text = fileInfo?.fileName
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The cast requires the menu item's action view to be an android.widget.SearchView.
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        return true
    }
    override val snackParentView: View?
        get() = null

    override val accountNameView: TextView?
        get() = null

    companion object {
        /**
         * Puts the FileInfo into the intent under the same key that onCreate reads back.
         */
        fun start(context: Context, info: FileInfo?) {
            val starter = Intent(context, CallLogsDetailActivity::class.java)
                    .putExtra("FILE_INFO", info)
            context.startActivity(starter)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returns false so the SearchView keeps its default submit behaviour, since filtering
        // already happens on each change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke passes the current text, which may be null, straight to the adapter's
        // filter.
        adapter?.let { it.filter.filter(newText) }
        return false
    }

    lateinit var binder: ActivityCallLogsDetailBinding
}
