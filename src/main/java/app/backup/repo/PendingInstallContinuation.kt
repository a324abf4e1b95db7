package app.backup.repo

import android.app.Activity
import app.backup.jobs.AppsRepository
import android.net.Uri
import com.us.backup.model.AppNode
import java.io.File

class PendingInstallContinuation(private val repo: AppsRepository) {
    // Takes the next queued app off the pending list and starts its install
    suspend fun installPendingApkFiles() {
        // Empty list does nothing; each call starts at most one install, oldest entry first.
        if (repo.pendingInstall.size > 0) {
            val appNode: AppNode = repo.pendingInstall[0]
            // Removed before installing, so a failed install is not retried.
            repo.pendingInstall.removeAt(0)
            val uri = Uri.fromFile(File(appNode.apkPath))
            val activity: Activity = repo.activity
            repo.installApp(uri, appNode, activity)
        }
    }
}
