package app.backup.jobs

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.backup.PackageScanner
import app.backup.repo.ApkFilesLoader
import app.backup.repo.AppsCopyToLocalCoroutine
import app.backup.repo.PackageInstallCoroutine
import app.backup.repo.PendingInstallContinuation
import app.util.PreferenceManager
import com.us.backup.model.AppNode
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * One per process: the installed apps, the local `.apks` backups and the installs in progress.
 */
class AppsRepository(@JvmField val context: Context) : CoroutineScope {
    @JvmField val settingsStore: PreferenceManager = PreferenceManager.factory(context)
    @JvmField val packageStore: PackageScanner = PackageScanner.FACTORY.getOrCreate(context)
    val packageHelper: PackageScanner get() = packageStore
    val packageInstaller: PackageInstaller = context.packageManager.packageInstaller
    val contentResolver: ContentResolver = context.contentResolver
    val requestCode = 3439

    /** Installed apps, as the Backup tab shows them. */
    @JvmField val apps = MutableLiveData<List<AppNode>>()

    /** The `.apks` backups of the backup folder, as the Local tab shows them. */
    @JvmField val appsLiveData = MutableLiveData<List<AppNode>>()

    /** Apps still to install after the one in progress. */
    val pendingInstall = ArrayList<AppNode>()
    lateinit var activity: Activity

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /** Reads the installed apps and posts them to [apps]. */
    fun getApps(): List<AppNode> {
        val list = packageStore.loadApps()
        apps.postValue(list)
        return list
    }

    /** Posts the installed apps named in [packageNames] (all when null or empty) to [result]. */
    suspend fun fetchApps(packageNames: List<String>?, result: MutableLiveData<in List<AppNode>>) {
        filteredAppsTask(this, packageNames, result)
    }

    /** Saves [apps] as `.apks` files into the backup folder, posting progress to [progress]. */
    fun copyAppsToLocalStorage(apps: List<AppNode>, progress: MutableLiveData<ProgressUpdate>) {
        launch(block = AppsCopyToLocalCoroutine(apps, progress, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Starts installing the backup at [uri]; the result reaches InstallReceiver. */
    suspend fun installApp(uri: Uri, node: AppNode, activity: Activity) {
        withContext(Dispatchers.IO) { PackageInstallCoroutine(this@AppsRepository, uri, node, activity).install() }
    }

    /** After an install: starts the next pending one and reloads both lists. */
    suspend fun refreshAppsAfterInstall() {
        PendingInstallContinuation(this).installPendingApkFiles()
        getApps()
        (ApkFilesLoader(this, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    companion object {
        @Volatile private var instance: AppsRepository? = null

        @JvmStatic
        fun get(context: Context): AppsRepository =
            instance ?: synchronized(this) { instance ?: AppsRepository(context.applicationContext).also { instance = it } }

        @JvmStatic
        fun getInstance(context: Context): AppsRepository = get(context)
    }
}
