/*
 * Runs SmsActivity's backup, browse, restore and delete flows under Robolectric against
 * SmsStubProvider at the "sms" authority. setUp inserts three messages, two from +100 and one from
 * +200. Before any activity opens, setUp also clears each singleton holder, the static job status
 * and the view-model factory's saved Application, since these outlive a single test.
 * runStartedService completes any flow that starts the backup service by running the recorded
 * intent, and backups are read back with Gson. waitFor polls the main looper while work finishes
 * on background dispatchers, and clickPositive confirms dialogs.
 */
package com.us.backup.ui.sms

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import all.backup.restore.R
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.backup.ContextHolder
import app.backup.SmsContactProvider
import app.backup.SmsContactResolver
import app.backup.SmsDeleter
import app.backup.SmsProvider
import app.backup.jobs.SmsRepo
import app.sms.ui.ArchivedSmsFragment
import app.util.PreferenceManager
import app.util.SingletonHolder
import app.util.WakeLockManager
import app.sms.ui.BackupSmsFragment
import app.util.DialogUtils
import com.google.gson.Gson
import com.us.backup.App
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.BackupType
import com.us.backup.model.FileInfo
import com.us.backup.model.Sms
import com.us.backup.model.SmsBackupHolder
import com.us.backup.services2.BackupServiceBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.provider.ContactsStubProvider
import stubs.provider.SmsStubProvider
import java.io.File

/** The SMS jobs run from SmsActivity as home opens it, on messages the test inserts. */
@RunWith(RobolectricTestRunner::class)
class SmsJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Matches the authority SmsStubProvider is registered under, so insert, count and the app's
     * own queries share one table.
     */
    private val sms = Uri.parse("content://sms")

    /** The app's singletons keep the Context they were made with; each test has a new one. */
    private fun <T> reset(holder: SingletonHolder<T, Context>, make: (Context) -> T) {
        // With instance null, the holder's next lookup calls make with this test's Context.
        holder.instance = null
        holder.creator = make
    }

    @Before
    fun setUp() {
        // Constructor references serve as the factories, and each holder is typed by the class it
        // builds.
        reset(SmsRepo, ::SmsRepo)
        reset(SmsContactProvider, ::SmsContactProvider)
        reset(SmsContactResolver, ::SmsContactResolver)
        reset(SmsProvider, ::SmsProvider)
        reset(SmsDeleter, ::SmsDeleter)
        reset(WakeLockManager, ::WakeLockManager)
        reset(PreferenceManager.Companion, ::PreferenceManager)
        reset(ContextHolder.FACTORY, ::ContextHolder)
        // The backup service's job counter lives for the whole process.
        BackupServiceBase.backupStatus = BackupStatus("")
        // The lifecycle library keeps the first Application in its view-model factory.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Registered again for every test, so count() sees only the three messages below when a
        // test starts.
        Robolectric.setupContentProvider(SmsStubProvider::class.java, "sms")
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
        // Backups go to the temporary folder and the consent flag is off.
        // firstBackupWithNoFolderChosenIsListedInTheLocalTab removes the folder key again.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit()
            .putString("BackupFolder", folder.root.absolutePath)
            .putBoolean("SHOW_CONSENT_FOR_BACKUP", false)
            .commit()
        // Three messages in two conversations: +100 at 1000 and 2000, and +200 at 3000. Tests
        // expect 3 saved messages, 2 conversations and a count of 3 before restore.
        insert("+100", 1000L, 1, "hello from 100")
        insert("+100", 2000L, 2, "reply to 100")
        insert("+200", 3000L, 1, "hello from 200")
    }

    /**
     * Writes one row straight to the provider, without going through the app.
     */
    private fun insert(address: String, date: Long, type: Int, body: String) {
        app.contentResolver.insert(sms, ContentValues().apply {
            put("address", address); put("date", date); put("type", type); put("body", body)
            put("read", 1); put("service_center", "+999")
        })
    }

    private fun count(): Int = app.contentResolver.query(sms, null, null, null, null)!!.use { it.count }

    /** Runs the main looper until the condition holds (work runs on background dispatchers). */
    private fun waitFor(condition: () -> Boolean) {
        // Checks the condition before each round and gives up after 30 s. The final idle and
        // assertTrue let the main looper catch up with the last result and turn a timeout into a
        // failure.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }

    private fun home(): SmsActivity = Robolectric.buildActivity(SmsActivity::class.java).setup().get()

    /**
     * first throws if no fragment of type T is attached.
     */
    private inline fun <reified T> SmsActivity.tab(): T =
        supportFragmentManager.fragments.first { it is T } as T

    /**
     * The !! throws if the temporary folder can't be listed.
     */
    private fun backupFiles(): List<File> = folder.root.listFiles { f -> f.name.endsWith(".sms") }!!.toList()

    /**
     * Writes one message from +300 at 5000. Restoring it lifts the count from 3 to 4, and browsing
     * it shows one conversation with the body "from backup".
     */
    private fun writeBackup(name: String): FileInfo {
        val holder = SmsBackupHolder()
        holder.setList(listOf(Sms("+300", 5000L, 1, "from backup", 1, "+999", "")))
        File(folder.root, name).writeText(holder.toGson())
        return FileInfo(name, "")
    }

    /** Runs the backup service the activity started, as the system would. */
    private fun runStartedService(): BackupNode {
        // Takes the next recorded service intent off Robolectric's queue, so each call consumes
        // one start. startCommand runs with flags 0 and startId 1.
        val intent = shadowOf(app).nextStartedService
        val node = intent.getSerializableExtra("BACKUP_NODE") as BackupNode
        Robolectric.buildService(BackupServiceBase::class.java, intent).create().startCommand(0, 1)
        return node
    }

    @Test
    fun backUpAllSms() {
        val activity = home()
        activity.tab<BackupSmsFragment>().getBinder().tvBackupAll.performClick()
        val node = runStartedService()
        assertEquals(BackupType.SMS, node.backupType)
        waitFor { backupFiles().isNotEmpty() }
        // All three setUp messages are saved.
        val saved = Gson().fromJson(backupFiles()[0].readText(), SmsBackupHolder::class.java)
        assertEquals(3, saved.listSms.size)
    }

    @Test
    fun firstBackupWithNoFolderChosenIsListedInTheLocalTab() {
        // Without BackupFolder, the backup lands in DialogUtils.getDefaultPath(), which is where
        // the wait below looks. The Local tab must still list it.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().remove("BackupFolder").commit()
        val activity = home()
        activity.tab<BackupSmsFragment>().getBinder().tvBackupAll.performClick()
        runStartedService()
        // list() may return null before the default folder exists, and the == true check treats
        // that as not done yet.
        waitFor { File(DialogUtils.getDefaultPath()).list()?.any { it.endsWith(".sms") } == true }
        // The Local tab is shown so it lists files on resume. Exactly one .sms file is expected
        // there.
        activity.binder.content.viewPager.currentItem = 1
        val adapter = activity.tab<ArchivedSmsFragment>().adapter!!
        waitFor { adapter.itemCount == 1 }
    }

    @Test
    fun backUpSelectedConversations() {
        val activity = home()
        activity.tab<BackupSmsFragment>().getBinder().tvBackupConversations.performClick()
        // Waits until the screen has started the selector for a result.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(335, started.requestCode)
        // The static App.smsBackupHolder already holds all three messages at this point.
        assertEquals(3, App.smsBackupHolder.listSms.size)

        val selector = Robolectric.buildActivity(ConversationSelectorActivity::class.java, started.intent).setup().get()
        // +100 and +200 give two rows.
        waitFor { selector.adapter?.itemCount == 2 }
        // Selecting through the adapter's set skips the row check boxes. fabBackup finishes the
        // selector with RESULT_OK and puts the selection in its result intent.
        selector.adapter!!.selectedAddresses.add("+200")
        selector.getBinding().content.fabBackup.performClick()
        val result = shadowOf(selector)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // Feeding the selector's result back to the home activity makes it start the service,
        // whose node carries the selection ["+200"].
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result.resultIntent)
        val node = runStartedService()
        assertEquals(listOf("+200"), node.selection)
        waitFor { backupFiles().isNotEmpty() }
        val saved = Gson().fromJson(backupFiles()[0].readText(), SmsBackupHolder::class.java)
        // Only the +200 message is saved.
        assertEquals(listOf("hello from 200"), saved.listSms.map { it.body })
    }

    /** A number spelled two ways is one conversation, listed under the contact's name and backed up whole. */
    @Test
    fun selectedConversationSpelledTwoWays() {
        // Adds the contact Anna as a raw contact with two data rows, a name and the phone
        // +4915112345678, with data1 holding each value.
        Robolectric.setupContentProvider(ContactsStubProvider::class.java, ContactsContract.AUTHORITY)
        val raw = ContentUris.parseId(app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply { putNull("account_name") })!!)
        for ((mime, value) in listOf(StructuredName.CONTENT_ITEM_TYPE to "Anna", Phone.CONTENT_ITEM_TYPE to "+4915112345678"))
            app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put("raw_contact_id", raw); put("mimetype", mime); put("data1", value)
            })
        // The same number, spelled without spaces here and with spaces in the next line.
        insert("+4915112345678", 4000L, 1, "first from Anna")
        insert("+49 151 12345678", 5000L, 2, "reply to Anna")
        val activity = home()
        activity.tab<BackupSmsFragment>().getBinder().tvBackupConversations.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(ConversationSelectorActivity::class.java, started.intent).setup().get()
        // Three rows rather than four: +100, +200, and one row for both Anna spellings.
        waitFor { selector.adapter?.itemCount == 3 }
        val picked = selector.adapter!!.currentList.filter { it.plainAdress != "+100" }
        // Anna's row shows her name, two spaces, then the spaced number in angle brackets. +200
        // has no contact, so its row shows only the bracketed number.
        assertEquals(setOf("Anna  <+49 151 12345678>", "<+200>"), picked.map { it.processedAdress }.toSet())
        // Selects by plainAdress, which gives one spelling for Anna's row. The saved backup must
        // still hold both Anna messages.
        selector.adapter!!.selectedAddresses.addAll(picked.map { it.plainAdress })
        selector.getBinding().content.fabBackup.performClick()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(selector).resultIntent)
        runStartedService()
        waitFor { backupFiles().isNotEmpty() }
        val saved = Gson().fromJson(backupFiles()[0].readText(), SmsBackupHolder::class.java)
        // Compared as a set because the order of saved messages isn't checked.
        assertEquals(setOf("first from Anna", "reply to Anna", "hello from 200"), saved.listSms.map { it.body }.toSet())
    }

    @Test
    fun browseBackup() {
        val file = writeBackup("browse.sms")
        val activity = home()
        // onViewClick on the listener records a start of the selector for the file. That intent is
        // then used to build the selector.
        activity.tab<ArchivedSmsFragment>().adapter!!.listener!!.onViewClick(file)
        val opened = shadowOf(activity).nextStartedActivity
        val selector = Robolectric.buildActivity(ConversationSelectorActivity::class.java, opened).setup().get()
        // The backup holds one message from +300, so the selector shows one conversation.
        waitFor { selector.adapter?.itemCount == 1 }
        // A measure and layout pass so the RecyclerView creates the row holder that gets clicked.
        selector.binder.content.rc.measure(0, 0)
        selector.binder.content.rc.layout(0, 0, 1000, 1000)
        selector.binder.content.rc.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the row records a start of SmsDetailActivity, which is built here from that
        // intent.
        val detail = Robolectric.buildActivity(SmsDetailActivity::class.java, shadowOf(selector).nextStartedActivity).setup().get()
        waitFor { detail.adapter?.itemCount == 1 }
        // currentList[0] is cast to Sms to read its body.
        assertEquals("from backup", (detail.adapter!!.currentList[0] as Sms).body)
    }

    @Test
    fun restoreAfterDefaultSmsRole() {
        val file = writeBackup("restore.sms")
        val activity = home()
        // Makes the SMS role available but not held, so the restore can't insert yet.
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        activity.tab<ArchivedSmsFragment>().adapter!!.listener!!.onRestoreClick(file)
        // The click alone inserts nothing; only the three setUp messages are present.
        assertEquals(3, count())
        // Not yet the default SMS app: the app asks for the role first.
        clickPositive()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DialogUtils.DEFAULT_SMS_REQUEST_CODE, request.requestCode)
        // The role is marked held before the result arrives. The second confirmation then restores
        // the one backed-up message, taking the count from 3 to 4.
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        clickPositive()
        waitFor { count() == 4 }
    }

    @Test
    fun deleteAllSms() {
        val activity = home()
        // Holding the role up front lets the delete flow go straight to its two confirmations.
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_SMS)
            addHeldRole(RoleManager.ROLE_SMS)
        }
        activity.tab<BackupSmsFragment>().getBinder().tvDeleteAllSms.performClick()
        clickPositive()
        clickPositive()
        waitFor { count() == 0 }
    }

    @Test
    fun localTabSelectAllAndDeleteBackup() {
        writeBackup("first.sms")
        writeBackup("second.sms")
        // Only the shown tab is resumed, and the Local tab lists its files on resume.
        val fragment = home().apply { binder.content.viewPager.currentItem = 1 }.tab<ArchivedSmsFragment>()
        val adapter = fragment.adapter!!
        waitFor { adapter.itemCount == 2 }
        val box = fragment.getBinder().checkBox
        box.isChecked = true
        // Checking select-all fills selectedItems with the whole list and enables delete.
        // Unchecking empties it and disables delete again.
        assertEquals(adapter.currentList.toSet(), adapter.selectedItems.toSet())
        assertEquals(2, adapter.selectedItems.size)
        assertTrue(fragment.getBinder().btnDelete.isEnabled)
        box.isChecked = false
        assertTrue(adapter.selectedItems.isEmpty())
        assertFalse(fragment.getBinder().btnDelete.isEnabled)

        // Destructures the two listed names; row 0 is the one deleted below.
        val (gone, kept) = adapter.currentList.map { it.fileName }
        fragment.getBinder().rc.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // The row's imgDelete asks for confirmation before deleting that file.
        fragment.getBinder().rc.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgDelete).performClick()
        clickPositive()
        // Waits for both the disk and the adapter, since the list refresh may lag behind the file
        // deletion.
        waitFor { backupFiles().size == 1 && adapter.itemCount == 1 }
        assertEquals(listOf(kept), backupFiles().map { it.name })
        assertEquals(listOf(kept), adapter.currentList.map { it.fileName })
        assertFalse(File(folder.root, gone).exists())
    }

    /**
     * Idles so the latest dialog is showing, clicks its positive button, then idles so the next
     * step starts. The cast fails if the latest dialog isn't an androidx AlertDialog.
     */
    private fun clickPositive() {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
