/*
 * Shows the contacts stored in one backup file in a searchable list. start passes the FileInfo as
 * a serializable extra, and onCreate reads it back. onCreate then loads the file's contacts into a
 * LiveData that ContactsLoadObserver receives. Typing in the search field filters the adapter
 * through ContactFilter.
 */
package com.us.backup.ui.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import archive.ContactsLoadObserver
import app.backup.actions.SelectionClickListener
import app.backup.jobs.ContactsLoadBackupTask
import app.list.FileListAdapter2
import backup.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.model.FileInfo
import viewmodel.ContactsViewModel
import databinding.ActivityContactsDisplayBinding
import listeners.ItemClickListener
import all.backup.restore.R

class ContactsDisplayActivity : BaseActivity(), SearchView.OnQueryTextListener {

  private var viewModel: ContactsViewModel? = null

  lateinit var binder: ActivityContactsDisplayBinding

  private var fileInfo: FileInfo? = null

  var adapter: FileListAdapter2? = null

  companion object {

    /**
     * info must not be null, because onCreate casts the extra to a non-null FileInfo and throws
     * otherwise.
     */
    fun start(context: Context, info: FileInfo?) {
      context.startActivity(
        Intent(context, ContactsDisplayActivity::class.java).putExtra(
          "FILE_INFO", info
        )
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binder = ActivityContactsDisplayBinding.inflate(layoutInflater)
    setContentView(binder.root)

    setSupportActionBar(binder.toolbar)
    viewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)
    fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo

    adapter = FileListAdapter2(this)

    val linearLayoutManager = LinearLayoutManager(this)


    binder.content.recyclerView.layoutManager = linearLayoutManager
    binder.content.recyclerView?.setHasFixedSize(true)
    binder.content.recyclerView?.requestDisallowInterceptTouchEvent(true)

    binder.content.recyclerView.adapter = adapter
    adapter?.clickListener = ItemClickListener()

    // Loading starts only when both the file name and the view model exist; otherwise the list
    // stays empty.
    fileInfo?.fileName?.let { fileName ->
      viewModel?.let { model ->
        val repository = model.repository
        val contacts = MutableLiveData<Any>()
        // Reads the contacts of the backup file in the repository's coroutine scope
        repository.launch(block = ContactsLoadBackupTask(repository, fileName, contacts, null) as suspend CoroutineScope.() -> Unit)
        // With this activity as owner, the observer only receives contacts while the screen is
        // started and is removed on destroy.
        contacts.observe(this, ContactsLoadObserver(this, 1))
      }
    }

    binder.imgBack.setOnClickListener(SelectionClickListener(this, 2))
    binder.title.text = fileInfo?.fileName
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.search_menu, menu)

    // The cast needs the menu item to declare the framework SearchView as its action view.
    val myActionMenuItem: MenuItem = menu.findItem(R.id.action_search)
    val searchView = myActionMenuItem.actionView as SearchView

    searchView.setOnQueryTextListener(this)
    searchView.queryHint = getString(R.string.search_hint_name)

    return true
  }


  override fun onQueryTextSubmit(s: String?): Boolean {
    return false
  }

  /**
   * Each change builds a new ContactFilter over the adapter and filters with the current text,
   * which may be null or empty.
   */
  override fun onQueryTextChange(s: String?): Boolean {
    adapter?.let {
      FileListAdapter2.ContactFilter(it)
        .filter(s)
    }
    return false
  }

  override val accountNameView: TextView? = null

  override val snackParentView: View? = null
}
