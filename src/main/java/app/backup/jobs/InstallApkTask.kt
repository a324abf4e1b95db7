/*
 * Queues the given app nodes for installation and starts installing the first one from its APK
 * file, leaving the rest in the repository's pending queue.
 */
package app.backup.jobs

import android.net.Uri
import com.us.backup.model.AppNode
import java.io.File

suspend fun installApkTask(
    repo: AppsRepository,
    nodes: List<AppNode>,
) {
    repo.pendingInstall.clear()
    repo.pendingInstall.addAll(nodes)

    if (repo.pendingInstall.size > 0) {
        val packageToInstall: AppNode = repo.pendingInstall.get(0)
        repo.pendingInstall.removeAt(0)

        val apkUri = Uri.fromFile(File(packageToInstall.apkPath))
        repo.installApp(apkUri,packageToInstall, repo.activity)
    }
}
