/*
 * Exercises the contacts screen's Local and Backup tabs and the backup progress snackbar, using
 * ContactsStubProvider registered under ContactsContract.AUTHORITY and a temporary folder as the
 * backup folder. setUp rebuilds the app's singleton holders, resets the shared backup status and
 * adds one contact, so every test starts from the same state. saveBackups writes .contacts files
 * through ContactsSaveJob; the tabs are then opened and laid out so rows can be clicked. waitFor
 * polls the folder because a delete is not assumed to finish within one looper pass. The last test
 * starts BackupServiceBase by hand and steps the main looper one task at a time to catch the
 * snackbar while the job is shown.
 */
package com.us.backup.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.provider.ContactsContract
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.backup.ContactsCleaner
import app.backup.ContextHolder
import app.backup.jobs.ContactsRepository
import app.backup.jobs.ContactsSaveJob
import app.contacts.ArchivedContactsFragment
import app.contacts.BackupContactsFragment
import app.list.ContactsAdapter
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.BackupType
import com.us.backup.model.Contact
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.services2.BackupServiceBase
import com.us.backup.services2.CancelBackup
import com.us.backup.ui.contacts.ContactsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.provider.ContactsStubProvider
import java.io.File

/** Local deletes in the contacts Local/Backup tabs, and the progress snack with its Cancel. */
@RunWith(RobolectricTestRunner::class)
class LocalDeletesAndProgressTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: Application

    /**
     * Casts away the holder's type arguments so a creator of any type can be installed; clearing
     * instance drops the object built for an earlier test's Application.
     */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        ContextHolder.FACTORY.reset(ContextHolder.Factory.CtorRef.INSTANCE)
        ContactsCleaner.FACTORY.reset(ContactsCleaner.Factory.CtorRef.INSTANCE)
        ContactsRepository.reset({ c: Context -> ContactsRepository(c.applicationContext) })
        // The backup status lives statically on the service class; it is reset so no earlier
        // test's status carries over into the snack.
        BackupServiceBase.backupStatus = BackupStatus("")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Contact reads and writes under the contacts authority go to ContactsStubProvider.
        Robolectric.setupContentProvider(ContactsStubProvider::class.java, ContactsContract.AUTHORITY)
        // Written straight into SHARED_PRIVATE: BackupFolder points at the temporary folder, and
        // with the consent flag off, confirm dialogs act at once.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit()
            .putString("BackupFolder", folder.root.absolutePath)
            .putBoolean("SHOW_CONSENT_FOR_BACKUP", false)
            .commit()
        // One contact with one number exists before any backup is saved.
        ContactsRepository.get(app).contactWriter.add(Contact("1", "Alice").apply { addNumber("+1555000111", 2) })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 15 seconds. Each pass drains the main looper and then checks; the 50 ms
     * sleep lets background work progress between passes, and a timeout ends the test with an
     * AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met in time")
    }

    /**
     * Only names ending in .contacts count, sorted so comparisons do not depend on listing order;
     * if listFiles returns null, the !! turns it into a failure.
     */
    private fun backupNames(): List<String> =
        folder.root.listFiles { f -> f.name.endsWith(".contacts") }!!.map(File::getName).sorted()

    /**
     * Each name becomes a file written by run() on the test thread, holding the same single
     * contact.
     */
    private fun saveBackups(vararg names: String) = names.forEach {
        ContactsSaveJob(ContactsRepository.get(app), it,
            ContactsBackupHolder(listOf(Contact("1", "Alice").apply { addNumber("+1555000111", 2) })), MutableLiveData()).run()
    }

    private fun openContacts() = Robolectric.buildActivity(ContactsActivity::class.java).setup().get().also { idle() }

    /**
     * single() fails if the fragment manager holds none, or more than one, fragment of that type.
     */
    private inline fun <reified T> ContactsActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Idles first so the confirm dialog is showing, clicks its positive button, then idles again
     * so the work the click posted runs.
     */
    private fun pressOkay() {
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The Local tab with its rows laid out, as the user sees it. */
    private fun localTab(count: Int): ArchivedContactsFragment {
        val activity = openContacts()
        // Page 1 is the Local tab.
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.tab<ArchivedContactsFragment>()
        // Waits until the adapter lists exactly count files, so the rows match the backups saved.
        waitFor { local.adapter?.itemCount == count }
        // Measuring and laying out at 1080 × 1920 makes the view holders exist; without it
        // findViewHolderForAdapterPosition returns null.
        local.binder.rc.measure(0, 0)
        local.binder.rc.layout(0, 0, 1080, 1920)
        return local
    }

    /**
     * Maps each position to its FileViewHolder and picks the one titled name; single fails on no
     * match or a repeated title.
     */
    private fun ArchivedContactsFragment.row(name: String) = (0 until adapter!!.itemCount)
        .map { binder.rc.findViewHolderForAdapterPosition(it) as ContactsAdapter.FileViewHolder }
        .single { it.title.text == name }.itemView

    /** A row's delete, confirmed, removes that one file. */
    @Test
    fun rowDeleteRemovesOneFile() {
        saveBackups("a.contacts", "b.contacts")
        val local = localTab(2)
        local.row("a.contacts").findViewById<android.view.View>(all.backup.restore.R.id.imgDelete).performClick()
        pressOkay()
        waitFor { backupNames() == listOf("b.contacts") }
    }

    /** btnDelete, confirmed, removes the checked files only. */
    @Test
    fun deleteButtonRemovesCheckedFiles() {
        saveBackups("a.contacts", "b.contacts", "c.contacts")
        val local = localTab(3)
        // a and c are checked while b stays unchecked, so b is the only file that must survive.
        local.row("a.contacts").findViewById<android.view.View>(all.backup.restore.R.id.checkBox).performClick()
        local.row("c.contacts").findViewById<android.view.View>(all.backup.restore.R.id.checkBox).performClick()
        local.binder.btnDelete.performClick()
        pressOkay()
        waitFor { backupNames() == listOf("b.contacts") }
    }

    /** The Backup tab's tvDeleteBackups, confirmed, removes every local .contacts backup. */
    @Test
    fun deleteBackupsRemovesAll() {
        saveBackups("a.contacts", "b.contacts")
        // The Backup tab's fragment is looked up directly, with no page switch.
        openContacts().tab<BackupContactsFragment>().binder.tvDeleteBackups.performClick()
        pressOkay()
        waitFor { backupNames().isEmpty() }
    }

    /** A running backup's status shows in the snack; its Cancel stops the service, as CancelBackup does. */
    @Test
    fun progressSnackCancelStopsTheBackup() {
        val activity = openContacts()
        // A local contacts node, passed to the service in the BACKUP_NODE extra.
        val node = BackupNode(backupType = BackupType.CONTACTS, backupActionType = BackupActionType.LOCAL)
        val intent = android.content.Intent(app, BackupServiceBase::class.java).putExtra("BACKUP_NODE", node)
        // Called directly: the controller's startCommand idles the looper, which would run the whole backup.
        val service = Robolectric.buildService(BackupServiceBase::class.java, intent).create().get()
        // Start id 1; the stop request below is delivered with start id 2.
        service.onStartCommand(intent, 0, 1)
        // Run the main looper's tasks one by one, up to the snack showing the running job's status.
        val root = activity.window.decorView
        var action: Button? = null
        // Runs at most 50 tasks and stops at the first one after which a snackbar action is in the
        // decor view, so the snack is seen while it shows the job.
        for (i in 0 until 50) {
            action = root.findViewById(com.google.android.material.R.id.snackbar_action)
            if (action != null) break
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        val text = root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
        // The text must begin with job_ formatted with 1 and 1 for the single node; passing text
        // as the message shows the actual snack text if the check fails.
        assertTrue(text, text.startsWith(String.format(activity.getString(all.backup.restore.R.string.job_), 1, 1)))
        assertEquals(activity.getString(all.backup.restore.R.string.cancel), action!!.text.toString())
        // The click is expected to queue a start of the service carrying STOP_SERVICE set to true.
        action.performClick()
        val stop = shadowOf(app).nextStartedService
        assertTrue(stop.getBooleanExtra("STOP_SERVICE", false))
        // The stop intent goes to the same service instance, which must then have stopped itself.
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // The notification's Cancel receiver sends the same request.
        CancelBackup().onReceive(app, android.content.Intent())
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("STOP_SERVICE", false))
    }
}
