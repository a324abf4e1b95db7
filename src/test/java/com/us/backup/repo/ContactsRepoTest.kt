/*
 * Tests ContactsRepo's contact jobs under Robolectric, with ContactsStubProvider registered for
 * the contacts authority. The jobs covered are reading device contacts with or without emails,
 * saving them to a backup file, listing and loading that file, clearing the contacts and restoring
 * them. setUp resets the app's singleton holders, grants the contacts permissions, points
 * BackupFolder at a temporary folder and seeds two contacts through contactWriter. Results come
 * back through MutableLiveData, so each read idles the main Looper first. The long test relies on
 * its order: the saved file feeds the listing, the load and the restore.
 */
package com.us.backup.repo

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import app.backup.ContactsCleaner
import app.backup.ContextHolder
import app.backup.jobs.ContactsListFilesTask
import app.backup.jobs.ContactsLoadBackupTask
import app.backup.jobs.ContactsRestoreTask
import app.backup.jobs.ContactsSaveJob
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import com.us.backup.model.Contact
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.runBlocking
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
import stubs.provider.ContactsStubProvider

/** The contacts data jobs (read and save, read a file, restore, delete all) on the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
class ContactsRepoTest {
    /**
     * A fresh backup folder per test, so the listing can only contain the file this test saves.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: Application
    private lateinit var repo: ContactsRepo

    /** The app's singletons outlive a Robolectric test's Application: rebuild them for this one. */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        // The cast lets any creator be assigned whatever the holder's type arguments. Nulling
        // instance makes the next get() call the creator with the current Application.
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Registers the provider under ContactsContract.AUTHORITY, so the repo's resolver queries
        // and writes reach it.
        Robolectric.setupContentProvider(ContactsStubProvider::class.java, ContactsContract.AUTHORITY)
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
        repo = ContactsRepo(app)
        // One contact gets a number and an email, the other a number only; the numeric second
        // arguments are passed as they stand.
        repo.contactWriter.add(Contact("1", "Alice").apply { addNumber("+1555000111", 2); addEmail("alice@example.com", 1) })
        repo.contactWriter.add(Contact("2", "Bob").apply { addNumber("+1555000222", 1) })
    }

    /**
     * Values posted from background work only land after the main Looper runs, so it is idled
     * before reading.
     */
    private fun <T> value(data: MutableLiveData<T>): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return data.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun deviceContacts(skipEmails: Boolean): List<Contact> {
        val data = MutableLiveData<Any>()
        // fetchContacts fills an untyped LiveData, which is then cast to a list of contacts.
        runBlocking { repo.fetchContacts(skipEmails, data) }
        return value(data) as List<Contact>
    }

    @Test
    fun readsContactsWithNumbersAndEmails() {
        // Sorted by name so the assertions do not depend on the provider's row order.
        val contacts = deviceContacts(false).sortedBy { it.name }
        assertEquals(listOf("Alice", "Bob"), contacts.map { it.name })
        assertEquals("+1555000111", contacts[0].numbers.single().number)
        assertEquals("alice@example.com", contacts[0].emails.single().address)
        assertEquals("+1555000222", contacts[1].numbers.single().number)
    }

    @Test
    fun numbersOnlyLeavesEmailsOut() {
        val contacts = deviceContacts(true)
        assertEquals(2, contacts.size)
        // With skipEmails true, each contact keeps its single number and carries no emails.
        assertTrue(contacts.all { it.emails.isEmpty() && it.numbers.size == 1 })
    }

    @Test
    fun savesListsReadsRestoresAndDeletesAll() {
        val saved = MutableLiveData<Boolean>()
        runBlocking { ContactsSaveJob(repo, "test.contacts", ContactsBackupHolder(deviceContacts(false)), saved).run() }
        // The save job reports success through the boolean LiveData.
        assertEquals(true, value(saved))

        runBlocking { ContactsListFilesTask(repo).run() }
        assertEquals(listOf("test.contacts"), value(repo.filesLiveData)!!.map(FileInfo::getFileName))

        val holder = MutableLiveData<ContactsBackupHolder>()
        runBlocking { ContactsLoadBackupTask(repo, "test.contacts", holder).run() }
        assertEquals(setOf("Alice", "Bob"), value(holder)!!.listContacts.map { it.name }.toSet())

        // Clearing must leave zero device contacts, so the restore below has to recreate them
        // rather than find leftovers.
        repo.cleaner.clearContacts()
        assertEquals(0, deviceContacts(false).size)

        val progress = MutableLiveData<ProgressUpdate>()
        runBlocking { ContactsRestoreTask(repo, "test.contacts", progress).run() }
        // The restore reports SUCCESS; both names and the email then come back from the provider.
        assertEquals(ProgressType.SUCCESS, value(progress)!!.progressType)
        val restored = deviceContacts(false).sortedBy { it.name }
        assertEquals(listOf("Alice", "Bob"), restored.map { it.name })
        assertEquals("alice@example.com", restored[0].emails.single().address)
    }
}
