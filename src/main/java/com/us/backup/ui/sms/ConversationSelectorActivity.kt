/*
 * Shows SMS conversations in a searchable, checkable list, in one of two modes chosen by whether
 * the launching intent carries a "FILE_SELECTION" extra. Without the extra (backup mode), the
 * messages come from App.smsBackupHolder, which the caller must fill before starting the activity,
 * and the backup button hands the checked conversations back under "SELECTED". With the extra, the
 * named backup file is parsed on the view model's repository scope into a new SmsBackupHolder, and
 * the backup controls are hidden. In both modes, loadConversations turns the holder into the
 * adapter's list.
 */
package com.us.backup.ui.sms

import app.backup.adapter.ConversationAdapter
import all.backup.restore.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import backup.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.App
import com.us.backup.model.Conversation
import com.us.backup.model.FileInfo
import com.us.backup.model.SmsBackupHolder
import databinding.ActivityConversationSelectorBinding
import app.backup.ui.ResultObserver
import app.backup.repo.ConversationsLoader
import app.backup.jobs.loadSmsTask
import app.sms.ui.ConversationClickListener
import app.util.DialogUtils
import viewmodel.ContactViewModel

class ConversationSelectorActivity : BaseActivity(), SearchView.OnQueryTextListener {
    /**
     * Stays true until onCreate finds the "FILE_SELECTION" extra. It must be settled before the
     * adapter is built, because the adapter takes it as a constructor argument.
     */
    var backupMode = true
    /**
     * Source of the listed conversations. In backup mode it is copied from App.smsBackupHolder;
     * otherwise it is filled once the file has been parsed. While it is null, nothing is loaded.
     */
    var backupHolder: SmsBackupHolder? = null
    var selectedFile: FileInfo? = null
    var contactViewModel: ContactViewModel? = null
    lateinit var binder: ActivityConversationSelectorBinding
    @JvmField var adapter: ConversationAdapter? = null

    companion object Launcher {
        /**
         * Attaching the extra is what switches the new activity out of backup mode.
         */
        fun start(activity: Activity, file: FileInfo?) {
            activity.startActivity(Intent(activity, ConversationSelectorActivity::class.java).putExtra("FILE_SELECTION", file))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityConversationSelectorBinding.inflate(layoutInflater)
        binder.etTitle.text = getString(R.string.conversations)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        binder.imgBack.setOnClickListener {
            onBackPressed()
        }
        // Fetched before either branch because both loading paths run on its repo; if it is null,
        // nothing is loaded.
        contactViewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        if (intent.hasExtra("FILE_SELECTION"))
            backupMode = false
        adapter = ConversationAdapter(this, backupMode)
        val layoutManager = LinearLayoutManager(this)
        binder.content.rc.layoutManager = layoutManager
        binder.content.rc.setHasFixedSize(true)
        binder.content.rc.requestDisallowInterceptTouchEvent(true)
        binder.content.rc.adapter = adapter
        adapter?.clickListener = ConversationClickListener(this)
        if (backupMode) {
            binder.content.llSelectAll.visibility = View.VISIBLE
            backupHolder = App.smsBackupHolder
            // Without a holder published by the caller, backup mode shows no conversations and the
            // backup button gets no listener.
            if (backupHolder != null) {
                loadConversations()
                binder.content.fabBackup.setOnClickListener {
                    // The argument passed to getSelectedConversations depends on whether
                    // select-all is checked. A null or empty selection only shows a toast.
                    if (binder.content.checkAll.isChecked)
                        backupHolder?.selectedConversations = adapter?.getSelectedConversations(0)
                    else
                        backupHolder?.selectedConversations = adapter?.getSelectedConversations(1)
                    if (backupHolder?.selectedConversations.isNullOrEmpty())
                        toast(getString(R.string.please_select_conv))
                    else
                        confirmDriveBackup()
                }
            }
        } else {
            // A file whose name is null loads nothing, and the list stays empty.
            selectedFile = intent.getSerializableExtra("FILE_SELECTION") as FileInfo
            selectedFile!!.fileName?.let { fileName ->
                contactViewModel?.let {
                    val repo = it.repo
                    val data = MutableLiveData<SmsBackupHolder>()
                    // loadSmsTask runs on the repository's coroutine scope and posts the parsed
                    // holder into data, so the screen reacts only through the observer below.
                    repo.launch { loadSmsTask(repo, fileName, data) }
                    data.observe(this) { files ->
                        files?.let {
                            backupHolder = it
                            // Publishing the parsed holder puts it where the backup path also
                            // reads messages, so code reading App.smsBackupHolder sees this file's
                            // messages.
                            App.smsBackupHolder = it
                            loadConversations()
                        }
                    }
                }
            }
            binder.content.backupLayout.visibility = View.GONE
        }
        // Registered in both modes. Toggling relabels the box and checks or clears every row
        // through the adapter.
        binder.content.checkAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binder.content.checkAll.text = getString(R.string.deselect_all)
                adapter?.selectAll()
            } else {
                binder.content.checkAll.text = getString(R.string.select_all)
                adapter?.deselectAll()
            }
        }
    }

    fun getBinding() = binder

    /** Hands the chosen conversations back to the caller under "SELECTED" and closes. */
    fun confirmDriveBackup() {
        // Returns without setting a result if the selection is null. Copying into an ArrayList
        // gives putExtra a Serializable list.
        val selected = ArrayList(backupHolder?.selectedConversations ?: return)
        setResult(RESULT_OK, Intent().putExtra("SELECTED", selected))
        finish()
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing until backupHolder is set. Otherwise it shows a progress hud, builds the
     * conversation list from the holder on the repo scope, and passes the hud and the resulting
     * list to ResultObserver.
     */
    fun loadConversations() {
        val holder = backupHolder
        if (holder != null) {
            val d = DialogUtils.showProgressHud(this, getString(R.string.loading_converstaion))
            contactViewModel?.let {
                val repo = it.repo
                val data = MutableLiveData<List<Conversation>>()
                repo.launch { ConversationsLoader(holder, data).load() }
                data.observe(this, ResultObserver(d, this, 2))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Each keystroke re-filters the adapter's rows. Returning false leaves SearchView's
        // default handling in place.
        adapter?.let { it.filter.filter(query) }
        return false
    }

    /**
     * This screen shows neither an account name nor a snackbar parent.
     */
    override val accountNameView: TextView? get() {
        return null
    }

    override val snackParentView: View? get() {
        return null
    }
}
