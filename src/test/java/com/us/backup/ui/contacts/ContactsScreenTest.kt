/*
 * Drives ContactsActivity's Backup, Local and Drive tabs under Robolectric. setUp writes Alice and
 * Bob to ContactsStubProvider and sets a temporary folder as the app's backup folder. Its
 * singleton resets and permission grants must come before anything calls ContactsRepository.get,
 * because the contacts are written through that repository. Backups are made either through the
 * Backup tab's buttons, whose recorded service intent the test runs itself, or directly with
 * saveBackup. waitFor polls the main looper while jobs finish on other threads, and each test then
 * checks files, adapters or the device contacts.
 */
package com.us.backup.ui.contacts

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import all.backup.restore.R
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.backup.ContactsCleaner
import app.backup.ContextHolder
import app.backup.jobs.ContactsRepository
import app.backup.jobs.ContactsSaveJob
import app.contacts.ArchivedContactsFragment
import app.contacts.BackupContactsFragment
import app.contacts.DriveFragment
import app.backup.jobs.GoogleDriveRepo
import app.util.DialogUtils
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.BackupType
import com.us.backup.model.Contact
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.model.FileInfo
import com.us.backup.services2.BackupServiceBase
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.drive.DriveStubServer
import stubs.gms.AccountPicker
import stubs.gms.ShadowGoogleAuthUtil
import stubs.provider.ContactsStubProvider
import java.io.File

/**
 * The contacts jobs, from the contacts screen as home opens it, on contacts the test puts on the stand-in provider.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: Application

    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        // Casts away the star projections to set both fields. A null instance makes the next
        // lookup call creator.
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Singletons built in an earlier test hold that test's Application, so each holder gets a
        // fresh constructor and no instance.
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        ContextHolder.FACTORY.reset(ContextHolder.Factory.CtorRef.INSTANCE)
        ContactsCleaner.FACTORY.reset(ContactsCleaner.Factory.CtorRef.INSTANCE)
        // ContactsRepository is reset with a lambda so that its instance keeps the application
        // context.
        ContactsRepository.reset({ c: Context -> ContactsRepository(c.applicationContext) })
        // The service's job counter is static and reset 1 s after a run ends; the test looper never gets there.
        BackupServiceBase.backupStatus = BackupStatus("")
        // Grants both permissions, since backup reads the device contacts while restore and
        // delete-all write them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Registers ContactsStubProvider under the contacts authority, so the writer, the jobs and
        // deviceNames all share one table.
        Robolectric.setupContentProvider(ContactsStubProvider::class.java, ContactsContract.AUTHORITY)
        AccountPicker.forget(app)
        // Backups go to the temporary folder. The consent flag is off so the backUp helper can
        // expect a service start straight from the button click.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit()
            .putString("BackupFolder", folder.root.absolutePath)
            .putBoolean("SHOW_CONSENT_FOR_BACKUP", false)
            .commit()
        // Alice gets one number and one email, Bob one number. The numbers-only test relies on
        // Alice's email being dropped.
        val writer = ContactsRepository.get(app).contactWriter
        writer.add(Contact("1", "Alice").apply { addNumber("+1555000111", 2); addEmail("alice@example.com", 1) })
        writer.add(Contact("2", "Bob").apply { addNumber("+1555000222", 1) })
    }

    /**
     * Polls every 50 ms for up to 15 s, draining the main looper each time. On timeout it throws
     * AssertionError instead of returning.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met in time")
    }

    /**
     * Sorted so tests can compare with listOf("Alice", "Bob") whatever order the provider returns.
     */
    private fun deviceNames(): List<String> {
        val names = ArrayList<String>()
        app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)!!
            .use { while (it.moveToNext()) names.add(it.getString(0)) }
        return names.sorted()
    }

    /**
     * listFiles gives null when the folder can't be listed, and that becomes an empty list here.
     */
    private fun backupFiles(): List<File> = folder.root.listFiles { f -> f.name.endsWith(".contacts") }?.toList() ?: emptyList()

    /**
     * Writes a backup file synchronously by calling the job's run() on the test thread; saved is
     * never observed. The contacts match those from setUp, so a restore can be checked by name.
     */
    private fun saveBackup(name: String) {
        val repo = ContactsRepository.get(app)
        val saved = MutableLiveData<Boolean>()
        val contacts = listOf(
            Contact("1", "Alice").apply { addNumber("+1555000111", 2); addEmail("alice@example.com", 1) },
            Contact("2", "Bob").apply { addNumber("+1555000222", 1) })
        ContactsSaveJob(repo, name, ContactsBackupHolder(contacts), saved).run()
    }

    /**
     * Idles once after setup so the pager's first fragments are attached before tab() looks for
     * them.
     */
    private fun openContacts() = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * single() fails when zero or several fragments of type T are attached.
     */
    private inline fun <reified T> ContactsActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Idles first so the dialog is showing, clicks its positive button, then idles again so the
     * next dialog or job starts.
     */
    private fun pressOkay() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Backup tab's button starts the service with a CONTACTS node, which writes a .contacts file. */
    private fun backUp(numbersOnly: Boolean): ContactsBackupHolder {
        val backup = openContacts().tab<BackupContactsFragment>()
        // Storage on and Drive off gives a LOCAL backup, which is checked on the node below.
        backup.binder.chipStorage.isChecked = true
        backup.binder.chipDrive.isChecked = false
        (if (numbersOnly) backup.binder.tvBackupPhoneNo else backup.binder.tvBackupAll).performClick()
        // The click only records the service intent. The test takes that intent and runs
        // BackupServiceBase itself, with flags 0 and startId 1.
        val intent = shadowOf(app).nextStartedService
        val node = intent.getSerializableExtra("BACKUP_NODE") as BackupNode
        assertEquals(BackupType.CONTACTS, node.backupType)
        assertEquals(BackupActionType.LOCAL, node.backupActionType)
        Robolectric.buildService(BackupServiceBase::class.java, intent).create().startCommand(0, 1)
        waitFor { backupFiles().isNotEmpty() }
        // Runs after the wait sees a file. single() fails if the job wrote more than one file.
        return DialogUtils.parseHolder(backupFiles().single().readText())
    }

    @Test
    fun backsUpContactsWithEmails() {
        val holder = backUp(numbersOnly = false)
        // Sorted so the check doesn't depend on the order in which the job stores contacts.
        assertEquals(listOf("Alice", "Bob"), holder.listContacts.map { it.name }.sorted())
        assertEquals("alice@example.com", holder.listContacts.single { it.name == "Alice" }.emails.single().address)
    }

    @Test
    fun numbersOnlyBackupLeavesEmailsOut() {
        val holder = backUp(numbersOnly = true)
        assertEquals(2, holder.listContacts.size)
        // Alice was stored with one number and one email. Every contact keeping exactly one number
        // and no emails shows that emails were left out while numbers stayed.
        assertTrue(holder.listContacts.all { it.emails.isEmpty() && it.numbers.size == 1 })
    }

    /** A backup file opens in the viewer, which lists its contacts and filters them by name. */
    @Test
    fun viewsABackupWithSearch() {
        saveBackup("view.contacts")
        val intent = Intent(app, ContactsDisplayActivity::class.java).putExtra("FILE_INFO", FileInfo("view.contacts", ""))
        val viewer = Robolectric.buildActivity(ContactsDisplayActivity::class.java, intent).setup().get()
        waitFor { viewer.adapter?.itemCount == 2 }
        // The query "ali" keeps only Alice, so matching ignores case. The filtered list comes
        // after looper work, hence the wait.
        viewer.onQueryTextChange("ali")
        waitFor { viewer.adapter?.itemCount == 1 }
    }

    /** The Local tab lists the file; its restore action writes the contacts back to the device. */
    @Test
    fun restoresABackup() {
        saveBackup("restore.contacts")
        // Empties the device first, so any names found after the restore can only come from the
        // file.
        ContactsCleaner.FACTORY.getOrCreate(app).clearContacts()
        assertEquals(emptyList<String>(), deviceNames())
        val activity = openContacts()
        // Page 1 is the Local tab, which lists the saved file.
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.tab<ArchivedContactsFragment>()
        waitFor { local.adapter?.itemCount == 1 }
        // Calls the row listener directly with the file's FileInfo instead of clicking the row.
        local.adapter!!.listener!!.onRestoreClicked(FileInfo("restore.contacts", ""))
        waitFor { deviceNames() == listOf("Alice", "Bob") }
    }

    /** The Local tab's select-all checks every backup, restores none, and counts them on the buttons. */
    @Test
    fun localTabSelectAllChecksEveryBackup() {
        saveBackup("first.contacts")
        saveBackup("second.contacts")
        val activity = openContacts()
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.tab<ArchivedContactsFragment>()
        waitFor { local.adapter?.itemCount == 2 }
        // Checking the select-all box selects every listed backup without restoring any of them.
        local.binder.checkBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, local.adapter!!.selectedFiles.size)
        // The delete button's label counts the selected files, two here.
        assertEquals("Delete (2)", local.binder.btnDelete.text.toString())
        assertTrue(local.binder.btnUpload.isEnabled)
        // The device holds exactly the contacts setUp wrote, so nothing was restored.
        assertEquals(listOf("Alice", "Bob"), deviceNames())
    }

    /** After the Drive tab's sign-in, Upload to Drive with two checked rows puts both on the Drive stand-in. */
    @Test
    @Config(shadows = [ShadowGoogleAuthUtil::class])
    fun localTabUploadsCheckedBackupsToDrive() {
        // The Drive server runs for this test only. The URL property is set before
        // GoogleDriveRepo's holder is reset, and both the server and the property are undone at
        // the end.
        val server = DriveStubServer()
        System.setProperty("drive.root.url", server.rootUrl())
        GoogleDriveRepo.reset({ c: Context -> GoogleDriveRepo(c) })
        saveBackup("first.contacts")
        saveBackup("second.contacts")
        val activity = openContacts()
        // Connect starts an activity for result. The test answers it with RESULT_OK and the
        // account built by AccountPicker.answer.
        activity.tab<DriveFragment>().binder.btnConnect.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, AccountPicker.answer(app, started.intent, "ann@example.com"))
        // Sign-in counts as complete once a Drive folder id is stored in preferences.
        waitFor { app.getSharedPreferences("SHARED_PRIVATE", 0).getString("DRIVE_FOLDER_ID", "")!!.isNotEmpty() }
        activity.binder.content.viewPager.currentItem = 1
        val local = activity.tab<ArchivedContactsFragment>()
        waitFor { local.adapter?.itemCount == 2 }
        // measure(0, 0) uses UNSPECIFIED specs. With a layout pass, the RecyclerView creates
        // holders for rows 0 and 1 so their check boxes can be clicked.
        local.binder.rc.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        for (i in 0..1) local.binder.rc.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.checkBox).performClick()
        local.binder.btnUpload.performClick()
        // Runs the upload service from its recorded intent and keeps the instance, so the wait can
        // see stopSelf once the job ends.
        val service = Robolectric.buildService(BackupServiceBase::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        waitFor { shadowOf(service).isStoppedBySelf }
        activity.binder.content.viewPager.currentItem = 2
        val drive = activity.tab<DriveFragment>()
        // Page 2 is the Drive tab. Both uploaded files appearing there is the test's pass
        // condition.
        waitFor { drive.adapter?.itemCount == 2 }
        server.stop()
        System.clearProperty("drive.root.url")
    }

    /** "Delete all contacts", confirmed twice, empties the device's contacts. */
    @Test
    fun deletesAllDeviceContacts() {
        // Delete all asks twice, and each pressOkay confirms the latest dialog. The test then
        // waits for the provider to hold no contacts.
        val backup = openContacts().tab<BackupContactsFragment>()
        backup.binder.tvDeleteAllContacts.performClick()
        pressOkay()
        pressOkay()
        waitFor { deviceNames().isEmpty() }
    }
}
