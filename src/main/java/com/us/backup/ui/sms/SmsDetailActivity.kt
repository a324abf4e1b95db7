/*
 * Shows the messages of one SMS conversation passed in the launching intent. onCreate inflates the
 * layout, checks that each needed view exists, builds the outer and content bindings, and sets up
 * the list and its adapter. It then reads the conversation, shows its address as the title, and
 * launches a load job on the view model's repository. That job fills a LiveData observed by
 * DetailsObserver. Any exception while reading the conversation or starting the load is recorded
 * by CrashReporter instead of closing the screen.
 */
package com.us.backup.ui.sms

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import all.backup.restore.R
import backup.ui.base.BaseActivity
import app.backup.repo.SmsGetAllConversationSmsCoroutine as LoadSmsJob
import app.backup.actions.ViewClickListener
import app.backup.ui.DetailsObserver
import app.backup.adapter.SmsAdapter as SmsDetailAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.us.backup.App
import databinding.ActivitySmsDetailBinding
import databinding.ContentSmsDetailBinding
import com.us.backup.model.Conversation
import viewmodel.ContactViewModel
import com.zipoapps.ads.PhShimmerBannerAdView
import reporting.CrashReporter

class SmsDetailActivity : BaseActivity() {
    companion object { @JvmField val COMPANION = this }

    lateinit var binder: ActivitySmsDetailBinding

    fun getBinding() = binder
    /**
     * This screen supplies neither a snackbar parent view nor an account name view to
     * BaseActivity.
     */
    override val snackParentView: View? = null
    override val accountNameView: TextView? get() {
        return null
    }


    var contactViewModel: ContactViewModel? = null

    @JvmField var adapter: SmsDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root gets no layout params from a container before
        // setContentView.
        val root = layoutInflater.inflate(R.layout.activity_sms_detail, null, false)
        val contentView = ViewBindings.findChildViewById<View>(root, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.content)
            )
        // The ad view is looked up only to make sure the layout contains it; it is not kept in the
        // binding.
        ViewBindings.findChildViewById<PhShimmerBannerAdView>(contentView, R.id.adView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.adView)
            )
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.llEmpty)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.llEmpty)
            )
        val rc = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.rc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.rc)
            )
        // The content child must be a LinearLayout, and the outer root below must be a
        // CoordinatorLayout, or the casts throw.
        val content = ContentSmsDetailBinding(contentView as LinearLayout, llEmpty, rc)
        val etTitle = ViewBindings.findChildViewById<TextView>(root, R.id.etTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.etTitle)
            )
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imgBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imgBack)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
            )
        binder = ActivitySmsDetailBinding(root as CoordinatorLayout, content, etTitle, imgBack, toolbar)
        // The binding must exist before setContentView, and the toolbar must belong to that
        // content before it becomes the action bar.
        setContentView(getBinding().root)
        setSupportActionBar(getBinding().toolbar)

        adapter =
            SmsDetailAdapter(this)
        val manager = LinearLayoutManager(this)
        getBinding().content.rc.layoutManager = manager
        getBinding().content.rc.setHasFixedSize(true)
        getBinding().content.rc.requestDisallowInterceptTouchEvent(true)
        getBinding().content.rc.adapter = adapter

        contactViewModel =
            ViewModelProvider(this)[ContactViewModel::class.java]
        // A missing or wrongly typed extra, or a null App.smsBackupHolder, throws inside this
        // block. The error is recorded, and the title and list are left empty.
        try {
            val holder = App.smsBackupHolder
            // The extra key must match, letter for letter, the key the launching code uses.
            val conversation =
                intent.getSerializableExtra("SELECTED_CONVERTAION") as Conversation
            // The adapter gets the conversation before any messages arrive.
            adapter?.conversation = conversation

            getBinding().etTitle.text = conversation.processedAdress.toString()
            contactViewModel?.let { viewModel ->
                val repo = viewModel.repo
                // A new LiveData is made on each onCreate. The load job fills it, and the observer
                // is tied to this activity's lifecycle, so updates stop when the activity is
                // destroyed.
                val liveData = MutableLiveData<List<com.us.backup.model.Sms>>()
                // Loads the conversation's messages on the repository's coroutine scope
                repo.launch(block = LoadSmsJob(holder!!, liveData, conversation, null) as suspend CoroutineScope.() -> Unit)
                liveData.observe(this@SmsDetailActivity, DetailsObserver(this, 1))
            }

        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

        // Set outside the try block, so the back button works even when loading failed.
        getBinding().imgBack.setOnClickListener(ViewClickListener(this, 4))


    }


}
