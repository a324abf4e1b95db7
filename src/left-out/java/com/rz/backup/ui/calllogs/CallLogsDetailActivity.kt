/*
 * Lists the call logs of one backup file and lets the user filter them by name. start() carries
 * the FileInfo in the intent, and onCreate reads it back, binds the layout, attaches a
 * CallLogAdapter to the RecyclerView and launches a load task on the view model's repository whose
 * results arrive through a LiveData observed here. As a BaseDetailActivity it gives the base class
 * the content frame from the binding and no loading or title view.
 */
package com.rz.backup.ui.calllogs

import ab.CallLogsViewModel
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rz.backup.model.FileInfo
import ha.DetailBinding
import ja.LoadCallLogsTask
import kotlinx.coroutines.launch
import pa.CallLogAdapter
import sa.BaseDetailActivity
import va.CallLogClickListener
import va.CallLogObserver
import va.CallLogState

class CallLogsDetailActivity : BaseDetailActivity(), SearchView.OnQueryTextListener {

    companion object {
        const val NO_VALUE = 0
        fun start(context: Context, fileInfo: FileInfo) {
            val intent = Intent(context, CallLogsDetailActivity::class.java)
            intent.putExtra("FILE_INFO", fileInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Its content part holds both the RecyclerView and the frame returned by getContentContainer.
     */
    lateinit var binder: DetailBinding

    var viewModel: CallLogsViewModel? = null

    var adapter: CallLogAdapter? = null

    var fileInfo: FileInfo? = null

    /**
     * Returns null, so no separate loading view is handed to the base class.
     */
    override fun getLoadingView(): View? {
        return null
    }

    override fun getTitleView(): TextView? {
        return null
    }

    /**
     * Reads the lateinit binder, so it only works once onCreate has assigned it; an earlier call
     * throws UninitializedPropertyAccessException.
     */
    override fun getContentContainer(): FrameLayout {
        return binder.content.itemRoot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = DetailBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        viewModel = ViewModelProvider(this).get(CallLogsViewModel::class.java)
        // A missing "FILE_INFO" extra makes this non-null cast throw, which is why start() always
        // puts it in.
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
        adapter = CallLogAdapter(this)
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binder.content.rvList?.layoutManager = layoutManager
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        binder.content.rvList?.setHasFixedSize(true)
        binder.content.rvList?.requestDisallowInterceptTouchEvent(true)
        binder.content.rvList?.adapter = adapter
        adapter?.clickListener = CallLogClickListener()
        fileInfo?.fileName?.let { name ->
            viewModel?.let { model ->
                val repository = model.repository
                // The task and the observer share this one LiveData, so states from this load
                // reach CallLogObserver while the activity is active.
                val callLogs = MutableLiveData<CallLogState>()
                // loads the call logs of the backup file in the repository's scope
                repository.launch(block = LoadCallLogsTask(repository, name, callLogs, null))
                callLogs.observe(this, CallLogObserver(this))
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
        // The action view of action_search must be an android.widget.SearchView or this cast
        // throws; returning true lets the menu be shown.
        val searchView: SearchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        return true
    }

    override fun onQueryTextSubmit(s: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(s: String?): Boolean {
        adapter?.filter?.filter(s)
        return false
    }
}
