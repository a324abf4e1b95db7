/*
 * Replaces the repository's pending-install queue with the given nodes, then removes the first
 * node and passes a file URI built from its APK path to the repository's installer, leaving the
 * remaining nodes queued.
 */
package app.backup.repo

import android.net.Uri
import app.backup.jobs.AppsRepository
import com.us.backup.model.AppNode
import java.io.File

class ApkInstallCoroutine(private val repo: AppsRepository, private val nodes: List<AppNode>) {
    suspend fun installApkFile() {
        repo.pendingInstall.clear()
        repo.pendingInstall.addAll(nodes)
        if (repo.pendingInstall.size > 0) {
            val node = repo.pendingInstall[0]
            repo.pendingInstall.removeAt(0)
            val uri = Uri.fromFile(File(node.apkPath))
            repo.installApp(uri, node, repo.activity)
        }
    }
}
