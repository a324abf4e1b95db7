/*
 * Runs the call-log repository jobs end to end under Robolectric, against a stub call-log provider
 * and a backup folder in the app's files directory. setUp clears cached singletons and the
 * AndroidViewModelFactory instance, so the objects built here belong to the current Application.
 * The single test chains fetch, save, list, load, delete-all, restore and file delete, and each
 * step relies on the state the previous one left.
 */
package calllogs

import android.app.Application
import android.content.ContentValues
import android.provider.CallLog
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.backup.jobs.FileRepo
import app.backup.jobs.loadCallLogsTask
import app.backup.repo.CallLogDeleteAllCoroutine
import app.backup.repo.CallLogFilesLoader
import app.backup.repo.CallLogStorageSaver
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import app.backup.CallLogReader
import app.backup.CallLogWriter
import app.backup.ContextHolder
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.us.backup.model.CallLogBackupHolder
import com.us.backup.model.CallLogItem
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.provider.CallLogStubProvider
import viewmodel.CallLogViewModel
import java.io.File

@RunWith(RobolectricTestRunner::class)
/** Call-log data jobs on the stub provider: back up, read a backup, restore, delete all. */
class CallLogDataTest {
    private lateinit var app: Application
    private lateinit var folder: File

    /** The app's singletons outlive a Robolectric test's Application (other test classes reset theirs): rebuild them for this one. */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        // The star-projected holder is cast to Any? types so instance and creator can be written;
        // with instance null, the next get builds anew through the given creator.
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Reflection nulls the factory's cached static instance, which would otherwise keep the
        // Application of an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        ContextHolder.FACTORY.reset(ContextHolder.Factory.CtorRef.INSTANCE)
        CallLogReader.FACTORY.reset(CallLogReader.Factory.CtorRef.INSTANCE)
        CallLogWriter.FACTORY.reset(CallLogWriter.Factory.CtorRef.INSTANCE)
        FileRepo.reset { c: Context -> FileRepo(c) }
        // Registering the stub under CallLog.AUTHORITY sends this test's CallLog.Calls inserts and
        // queries to it.
        Robolectric.setupContentProvider(CallLogStubProvider::class.java, CallLog.AUTHORITY)
        folder = File(app.filesDir, "backups").apply { mkdirs() }
        // The jobs read backup paths from this preference, so a.calllog is written to and deleted
        // from this folder.
        PreferenceManager.get(app).setBackupFolder(folder.absolutePath)
    }

    private fun insert(number: String, date: Long) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            // One incoming call of 61 seconds. The keys are the column names CallLog.Calls uses.
            put("number", number); put("date", date); put("duration", 61); put("type", 1)
        })
    }

    private fun count(): Int = app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)!!.use { it.count }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun backupViewRestoreDelete() {
        insert("123", 1000L); insert("456", 2000L)
        val repo = FileRepo.get(app)
        val fetched = MutableLiveData<Any>()
        repo.fetchCallLogs(fetched)
        // Idling the main looper runs anything posted to it before fetched.value is read.
        ShadowLooper.idleMainLooper()
        val calls = fetched.value as List<CallLogItem>
        assertEquals(2, calls.size)

        val saved = MutableLiveData<Boolean>()
        // The saver is a suspend lambda object; the cast lets runBlocking invoke it on the test
        // thread and finish before the next step.
        runBlocking { (CallLogStorageSaver(repo, "a.calllog", CallLogBackupHolder(calls), saved, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        ShadowLooper.idleMainLooper()
        assertEquals(true, saved.value)

        runBlocking { (CallLogFilesLoader(repo, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        ShadowLooper.idleMainLooper()
        // Exactly one name is expected, which also shows the folder began empty.
        assertEquals(listOf("a.calllog"), repo.files.value!!.map { it.fileName })

        val loaded = MutableLiveData<CallLogBackupHolder>()
        runBlocking { loadCallLogsTask(repo, "a.calllog", loaded) }
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("123", "456"), loaded.value!!.listCallLogs.map { it.number }.toSet())

        val deleted = MutableLiveData<Boolean>()
        // Clears the device's call log, not the backup file, so the restore below still finds
        // a.calllog.
        runBlocking { (CallLogDeleteAllCoroutine(repo, deleted, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        ShadowLooper.idleMainLooper()
        assertEquals(true, deleted.value)
        assertEquals(0, count())

        val progress = CallLogViewModel(app).restore("a.calllog")
        var last: ProgressUpdate? = null
        // restore runs on the repository's own scope, so the test polls up to 100 times 50 ms,
        // about 5 s, for a non-WORKING update.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(); last = progress.value
            if (last != null && last.progressType != ProgressType.WORKING) break
            Thread.sleep(50)
        }
        assertEquals(ProgressType.SUCCESS, last!!.progressType)
        // Two calls again: the delete-all emptied the provider and the restore put back the two
        // from the backup.
        assertEquals(2, count())

        // A FileInfo with only the name is enough for the delete to find a.calllog in the folder.
        val removed = CallLogViewModel(app).deleteFile(FileInfo("a.calllog", ""))
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (removed.value != null) break; Thread.sleep(50) }
        assertEquals(true, removed.value)
        assertEquals(false, File(folder, "a.calllog").exists())
    }
}
