package app.backup.jobs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.backup.ContextHolder as BackupStore
import app.backup.ContextHolder as DriveStore
import app.backup.ContextHolder as FileHelper
import app.util.PreferenceManager as BackupPreferences
import app.util.SingletonHolder as RepoFactory
import com.us.backup.model.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class FileRepo(private val context: Context): CoroutineScope {
    /**
     * Instances are obtained through the companion RepoFactory, which is given the constructor
     * reference ::FileRepo.
     */
    companion object : RepoFactory<FileRepo, Context>(::FileRepo)
    private var driveStore = DriveStore.factory(context)
    private var fileStore = FileHelper.factory(context)
    private var backupStore = BackupStore.factory(context)
    private val calEventStore = BackupPreferences.factory(context)
    private val filesLiveData = MutableLiveData<List<FileInfo>>()

    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.Dispatchers.Default

}
