package app.backup.repo

import android.net.Uri
import com.us.backup.model.AppNode
import java.io.File

class ApkInstallCoroutine(private val repo: AppsRepo, private val nodes: List<AppNode>) {
    suspend fun installApkFile() {
        repo.pendingInstall.clear()
        repo.pendingInstall.addAll(nodes)
        if (repo.pendingInstall.size > 0) {
            // Only the first node is installed here; the remaining nodes stay queued in
            // pendingInstall.
            val node = repo.pendingInstall[0]
            repo.pendingInstall.removeAt(0)
            val uri = Uri.fromFile(File(node.apkPath))
            repo.installCoroutine(uri, node, repo.activity)
        }
    }
}
