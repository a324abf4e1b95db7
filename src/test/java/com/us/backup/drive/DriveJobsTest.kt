/*
 * Runs the app's Drive jobs end to end against a local DriveStubServer. setUp points the Drive
 * client at the server through the drive.root.url system property and wraps it in a
 * DriveServiceHelper. It puts that helper into the GoogleDriveRepo singleton and creates the
 * backup folder whose id every test uses. Each test uploads a short text through the repo, then
 * checks one of: the server's stored bytes, the folder listing filtered by suffix, a download, or
 * a delete. Every Tasks call goes through await, so each step finishes before the next begins.
 */
package com.us.backup.drive

import android.accounts.Account
import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.backup.CreateBackupFolderCallable
import app.backup.DeleteFileCallable
import app.backup.DownloadFileCallable
import app.backup.DriveFileLister
import app.backup.DriveServiceHelper
import app.backup.jobs.GoogleDriveRepo
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.us.backup.model.GoogleDriveFileHolder
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.drive.DriveStubServer
import stubs.gms.ShadowGoogleAuthUtil
import java.io.File

/** The Drive jobs against the stand-in server: upload into the app folder, list, download, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleAuthUtil::class])
class DriveJobsTest {
    /**
     * A fresh local directory per test, saved as the BackupFolder preference, so downloaded files
     * land somewhere that is thrown away afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: Application
    private lateinit var server: DriveStubServer
    private lateinit var helper: DriveServiceHelper
    private lateinit var folderId: String
    /**
     * The upload payload, compared byte for byte with the server's copy and as text with each
     * downloaded file.
     */
    private val text = "BEGIN:VCARD\nFN:Ann\nEND:VCARD\n"

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = DriveStubServer()
        // Must be set before createDriveService runs; the assertion after the client is built
        // checks that it took this URL.
        System.setProperty("drive.root.url", server.rootUrl())
        // commit() writes synchronously, so the folder path is already stored when any job reads
        // it.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
        // The app's own Drive client; the token comes from the Play services stand-in (ShadowGoogleAuthUtil).
        val account = GoogleSignInAccount.fromAccount(Account("ann@example.com", "com.google"))
        val drive = DriveServiceHelper.createDriveService(app, account, "Backup")
        assertEquals(server.rootUrl(), drive.rootUrl)
        helper = DriveServiceHelper(drive)
        // uploadFile and driveService in the repo then use the same client as the callables run
        // directly in the tests.
        GoogleDriveRepo.get(app).driveHelper = helper
        // The folder is created on the helper's executor; its id is the parent of every upload and
        // listing below.
        folderId = await(Tasks.call(helper.executor, CreateBackupFolderCallable(helper, "Backup")))
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property keep this test's URL from reaching later
        // tests in the same JVM.
        server.stop()
        System.clearProperty("drive.root.url")
    }

    /**
     * Polls every 10 ms until the task is complete, then idles the main Looper so callbacks posted
     * there run. A failed task rethrows its own exception, so the test fails with the real cause;
     * otherwise the result is returned.
     */
    private fun <T> await(task: Task<T>): T {
        while (!task.isComplete) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        task.exception?.let { throw it }
        return task.result
    }

    /**
     * uploadFile returns a nullable Task, so a null fails the test at once; the value returned is
     * the Drive file id.
     */
    private fun upload(name: String): String = await(GoogleDriveRepo.get(app).uploadFile(name, text, folderId)!!).id

    /**
     * The lister's result is untyped and is cast to a list of holders before filtering. For
     * example, after uploading a.contacts and b.sms, list(".sms") keeps only b.sms.
     */
    @Suppress("UNCHECKED_CAST")
    private fun list(suffix: String) =
        (await(Tasks.call(helper.executor, DriveFileLister(folderId, helper))) as List<GoogleDriveFileHolder>)
            .filter { it.name.endsWith(suffix) }

    @Test
    fun uploadPutsTheBackupIntoTheAppFolder() {
        val id = upload("a.contacts")
        assertArrayEquals(text.toByteArray(), server.content(id))
        assertEquals(listOf("a.contacts"), list(".contacts").map { it.name })
    }

    @Test
    fun listKeepsTheScreensSuffix() {
        upload("a.contacts")
        upload("b.sms")
        assertEquals(listOf("b.sms"), list(".sms").map { it.name })
    }

    @Test
    fun downloadGoesThroughTheTempFile() {
        val id = upload("a.contacts")
        val target = File(folder.root, "a.contacts")
        await(Tasks.call(helper.executor, DownloadFileCallable(target, helper, id)))
        assertEquals(text, target.readText())
        // Once the target holds the full text, no sibling with the .download suffix may be left
        // behind.
        assertFalse(File(folder.root, "a.contacts.download").exists())
        // FileDownloader's path: ranged download with progress, renamed when complete.
        val other = File(folder.root, "b.contacts")
        val progress = MutableLiveData<ProgressUpdate>()
        // downloadFile suspends, and runBlocking waits for it; its progress reaches the LiveData
        // only after the main Looper is idled on the next line.
        runBlocking { GoogleDriveRepo.get(app).driveService!!.downloadFile(other, id, progress) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressType.SUCCESS, progress.value!!.progressType)
        assertEquals(text, other.readText())
    }

    @Test
    fun deleteRemovesTheDriveFile() {
        val id = upload("a.contacts")
        await(Tasks.call(helper.executor, DeleteFileCallable(id, helper)))
        // A deleted id has no content on the server, and the folder listing comes back empty.
        assertNull(server.content(id))
        assertEquals(emptyList<GoogleDriveFileHolder>(), list(".contacts"))
    }
}
