/*
 * Drives CallLogsActivity and its fragments under Robolectric, with the same singleton resets and
 * stub provider as the data test and two calls inserted up front. Tests click real views, confirm
 * AlertDialogs with positive(), and poll with waitFor because backup, restore and delete jobs
 * finish off the main thread. Results are checked as files in the test folder and as the
 * provider's call count. Services are started by hand from the intent the activity queued, since
 * Robolectric only records started services.
 */
package calllogs

import all.backup.restore.R
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import app.backup.CallLogReader
import app.backup.CallLogWriter
import app.backup.ContextHolder
import app.backup.jobs.FileRepo
import androidx.lifecycle.ViewModelProvider
import calllogs.fragment.ArchivedCallLogsFragment
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupType
import com.us.backup.model.CallLogBackupHolder
import com.us.backup.model.CallLogItem
import com.us.backup.ui.calllogs.CallLogsActivity
import com.us.backup.ui.calllogs.CallLogsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.provider.CallLogStubProvider
import java.io.File

/** The call-log jobs from CallLogsActivity as the home screen opens it, on calls the test inserts. */
@RunWith(RobolectricTestRunner::class)
class CallLogsActivityTest {
    private lateinit var app: Application
    private lateinit var folder: File

    /** The app's singletons outlive a Robolectric test's Application (other test classes reset theirs): rebuild them for this one. */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        ContextHolder.FACTORY.reset(ContextHolder.Factory.CtorRef.INSTANCE)
        CallLogReader.FACTORY.reset(CallLogReader.Factory.CtorRef.INSTANCE)
        CallLogWriter.FACTORY.reset(CallLogWriter.Factory.CtorRef.INSTANCE)
        FileRepo.reset { c: Context -> FileRepo(c) }
        // backupStatus is a static shared by BackupServiceBase; a fresh one keeps an earlier
        // test's job state out of this one.
        com.us.backup.services2.BackupServiceBase.backupStatus = com.us.backup.model.BackupStatus("")
        Robolectric.setupContentProvider(CallLogStubProvider::class.java, CallLog.AUTHORITY)
        folder = File(app.filesDir, "backups").apply { mkdirs() }
        PreferenceManager.get(app).setBackupFolder(folder.absolutePath)
        // Every test starts with calls 123 and 456 on the device, and the count checks below build
        // on these two.
        insert("123", 1000L); insert("456", 2000L)
    }

    private fun insert(number: String, date: Long) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put("number", number); put("date", date); put("duration", 61); put("type", 1)
        })
    }

    private fun count(): Int = app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)!!.use { it.count }

    private fun waitFor(check: () -> Boolean) {
        // Polls at most 200 times 25 ms, about 5 s, and returns quietly on timeout, so the
        // assertion that follows each call is what reports failure.
        for (i in 0 until 200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
    }

    private fun writeBackup(name: String) {
        // Writes the holder's Gson text with two calls; the restore counts below expect exactly
        // two per file.
        File(folder, name).writeText(CallLogBackupHolder(listOf(
            CallLogItem("123", "Ann", "1000", "61", "1"), CallLogItem("456", "Bob", "2000", "5", "2"))).toGson())
    }

    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Null when no AlertDialog is showing or it has no message view, so waitFor checks comparing
     * it to a string keep polling.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun backUpCallLogs() {
        val activity = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        // The button asks for confirmation first; positive() accepts it, and that queues the
        // service intent read next.
        activity.findViewById<View>(R.id.tvBackupAll)!!.performClick()
        ShadowLooper.idleMainLooper()
        positive()
        val started = shadowOf(app).nextStartedService
        // The queued intent carries one serialized BackupNode under BACKUP_NODE; the asserts pin
        // it to a local call-log backup.
        val node = started.getSerializableExtra("BACKUP_NODE") as com.us.backup.model.BackupNode
        assertEquals(BackupType.CALL_LOGS, node.backupType)
        assertEquals(BackupActionType.LOCAL, node.backupActionType)
        // The service runs the node and writes the .calllog file with both calls.
        Robolectric.buildService(com.us.backup.services2.BackupServiceBase::class.java, started).create().startCommand(0, 1)
        waitFor { folder.listFiles { f -> f.name.endsWith(".calllog") }!!.isNotEmpty() }
        val file = folder.listFiles { f -> f.name.endsWith(".calllog") }!!.single()
        // Counting "number" keys in the JSON shows both inserted calls were written.
        assertEquals(2, Regex("\"number\"").findAll(file.readText()).count())
        // A second backup started right after the first one ended runs from its first job too.
        waitFor { com.us.backup.services2.BackupServiceBase.backupStatus.currentJob == 0 }
        // Removing the first file means any .calllog found next must come from the second run.
        file.delete()
        Robolectric.buildService(com.us.backup.services2.BackupServiceBase::class.java, started).create().startCommand(0, 1)
        waitFor { folder.listFiles { f -> f.name.endsWith(".calllog") }!!.isNotEmpty() }
        // Exactly one file: the second run wrote its own copy, once.
        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".calllog") }!!.size)
    }

    /** A scheduled Drive-and-device run while signed out of Drive still makes the device copy. */
    @Test
    fun signedOutScheduledRunStillBacksUpOnTheDevice() {
        // Both nodes are DUAL and go in under BACKUP_NODES, AUTO_BACKUP ahead of CALL_LOGS.
        val nodes = arrayListOf(com.us.backup.model.BackupNode(BackupType.AUTO_BACKUP, BackupActionType.DUAL),
            com.us.backup.model.BackupNode(BackupType.CALL_LOGS, BackupActionType.DUAL))
        val intent = android.content.Intent(app, com.us.backup.services2.BackupServiceBase::class.java).putExtra("BACKUP_NODES", nodes)
        Robolectric.buildService(com.us.backup.services2.BackupServiceBase::class.java, intent).create().startCommand(0, 1)
        waitFor { folder.listFiles { f -> f.name.endsWith(".calllog") }!!.isNotEmpty() }
        // Only the device half is observable here, as one .calllog file in the backup folder.
        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".calllog") }!!.size)
    }

    @Test
    fun viewRestoreAndDeleteAll() {
        writeBackup("a.calllog")
        val controller = Robolectric.buildActivity(CallLogsActivity::class.java).setup()
        val activity = controller.get()
        // Page 1 is the Local tab; showing it lets its fragment load the folder's backups.
        activity.binder.content.viewPager.currentItem = 1
        ShadowLooper.idleMainLooper()
        val local = activity.pagerAdapter!!.getItem(1) as ArchivedCallLogsFragment
        waitFor { (local.adapter?.itemCount ?: 0) == 1 }
        assertEquals(1, local.adapter!!.itemCount)
        val rc = local.requireView().findViewById<RecyclerView>(R.id.rc)!!
        // RecyclerView children exist only after measure and layout, which are forced here so
        // getChildAt(0) returns the row.
        rc.measure(0, 0); rc.layout(0, 0, 1000, 1000)
        val row = rc.getChildAt(0)

        // The row opens the detail screen, which lists the two calls and searches them
        row.findViewById<View>(R.id.imgView)!!.performClick()
        // The click only queues an intent, so the detail activity is built from that intent to
        // open it.
        val intent = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(CallLogsDetailActivity::class.java, intent).setup().get()
        waitFor { (detail.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, detail.adapter!!.itemCount)
        // The query narrows the two calls to one, and the wait lets the filtered list settle.
        detail.onQueryTextChange("bob")
        waitFor { detail.adapter!!.itemCount == 1 }
        assertEquals(1, detail.adapter!!.itemCount)

        // Delete all calls of the device, which ends in the done message
        activity.binder.content.viewPager.currentItem = 0
        activity.findViewById<View>(R.id.tvDeleteAllContacts)!!.performClick()
        ShadowLooper.idleMainLooper()
        positive()
        val done = activity.getString(R.string.deleted_all_call_logs)
        // Both conditions are awaited together, so neither assertion below races the delete job or
        // its message.
        waitFor { count() == 0 && message() == done }
        assertEquals(0, count())
        assertEquals(done, message())

        // Restore the backup into the device call log
        row.findViewById<View>(R.id.imgRestore)!!.performClick()
        // row is still the Local tab's first row from before; its restore writes the two backed-up
        // calls back to the emptied log.
        waitFor { count() == 2 }
        assertEquals(2, count())
    }

    /** The restore ends in its success message also for a backup whose name holds a percent sign. */
    @Test
    fun restoreABackupNamedWithAPercentSign() {
        // The name holds a % sign. Passed as a getString argument, it stays literal in the
        // expected message.
        writeBackup("calls 100%.calllog")
        val activity = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.pagerAdapter!!.getItem(1) as ArchivedCallLogsFragment
        waitFor { local.adapter?.itemCount == 1 }
        val rc = local.binder.rc.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        rc.getChildAt(0).findViewById<View>(R.id.imgRestore)!!.performClick()
        val done = activity.getString(R.string.restored_, "calls 100%.calllog")
        waitFor { message() == done }
        assertEquals(done, message())
        // Four calls: the two from setUp plus the two restored, since the restore adds to the log
        // without clearing it.
        assertEquals(4, count())
    }

    /** Local tab: a row delete, then btnDelete on the rest, take the rows off the list, end the progress and clear the checks. */
    @Test
    fun localDeletesTakeTheRowsOff() {
        writeBackup("a.calllog"); writeBackup("b.calllog"); writeBackup("c.calllog")
        val activity = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.pagerAdapter!!.getItem(1) as ArchivedCallLogsFragment
        waitFor { local.adapter?.itemCount == 3 }
        // With no item animator, removed rows leave the layout at once instead of staying while
        // they animate out.
        val rc = local.binder.rc.apply { itemAnimator = null }
        // Forces a layout pass before counting, since children only reflect adapter changes after
        // layout.
        fun rows(): Int { rc.measure(0, 0); rc.layout(0, 0, 1000, 1000); return rc.childCount }
        assertEquals(3, rows())
        rc.getChildAt(0).findViewById<View>(R.id.imgDelete)!!.performClick()
        positive()
        // The file count and row count are awaited together, because the file goes before the list
        // updates.
        waitFor { folder.list()!!.size == 2 && rows() == 2 }
        assertEquals(2, rows())
        // The checkbox selects the two remaining rows, so btnDelete removes both and the folder
        // ends empty.
        local.binder.checkBox.performClick()
        local.binder.btnDelete.performClick()
        positive()
        waitFor { folder.list()!!.isEmpty() && rows() == 0 }
        assertEquals(0, rows())
        assertFalse(local.progressHud!!.isShowing)
        assertFalse(local.binder.checkBox.isChecked)
    }
}
