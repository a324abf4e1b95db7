package app.backup.jobs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.backup.CallLogReader as BackupStore
import app.backup.ContextHolder as DriveStore
import app.backup.CallLogWriter as FileHelper
import app.util.PreferenceManager as BackupPreferences
import app.util.SingletonHolder as RepoFactory
import app.backup.repo.CallLogsLoader
import com.us.backup.model.CallLogItem
import com.us.backup.model.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class FileRepo(@JvmField val context: Context): CoroutineScope {
    /**
     * Instances are obtained through the companion RepoFactory, which is given the constructor
     * reference ::FileRepo.
     */
    companion object : RepoFactory<FileRepo, Context>(::FileRepo)
    private var driveStore = DriveStore.FACTORY.factory(context)
    var fileStore = FileHelper.FACTORY.factory(context)
    private var backupStore = BackupStore.FACTORY.factory(context)
    private val calEventStore = BackupPreferences.factory(context)
    @JvmField val filesList = MutableLiveData<List<FileInfo>>()

    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.Dispatchers.Default

    // calllogs
    /** The backup folder setting, read by the call-log coroutines. */
    @JvmField val preferences: BackupPreferences = calEventStore

    /** The .calllog backups in the backup folder, as CallLogFilesLoader last posted them. */
    val files: MutableLiveData<List<FileInfo>>
        get() = filesList

    /** Reads every row of the device call log and posts them as a list of [CallLogItem], by [CallLogsLoader]. */
    fun fetchCallLogs(result: MutableLiveData<Any>) {
        CallLogsLoader(this, result as MutableLiveData<List<CallLogItem>>, null).invoke(this, null)
    }
}
