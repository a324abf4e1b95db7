/*
 * Installs an app from a zip archive reached through a content URI, using a single
 * PackageInstaller session. Each entry whose name ends in .apk is streamed into that session under
 * its own entry name. The session is then committed with a broadcast PendingIntent aimed at
 * InstallReceiver that carries the app name. A session callback built from the activity and node
 * is registered on the main thread before any bytes are written.
 */
package app.backup.repo

import android.app.Activity
import app.backup.jobs.AppsRepository
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.backup.apps.InstallProgressCallback
import com.us.backup.model.AppNode
import com.us.backup.ui.apps.InstallReceiver
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageInstallCoroutine(private val repo: AppsRepository, private val uri: Uri, private val node: AppNode, private val activity: Activity) {
    suspend fun install() {
        (repo.contentResolver.openInputStream(uri))?.use { inputStream ->
            DocumentFile.fromSingleUri(repo.context.applicationContext, uri)?.length()
            val packageInstaller = repo.context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val sessionId = repo.packageInstaller.createSession(params)
            withContext(Dispatchers.Main) { packageInstaller.registerSessionCallback(InstallProgressCallback(activity, packageInstaller, node)) }
            ZipInputStream(inputStream).use { zip ->
                var entry: ZipEntry? = zip.nextEntry
                while (entry != null) {
                    val name = entry.name
                    if (name.endsWith(".apk")) {
                        // The same session id is reopened for each APK, and closing the handle
                        // afterwards keeps the session alive for the next entry and the final
                        // commit.
                        val session = packageInstaller.openSession(sessionId)
                        val out = session.openWrite(name, 0, entry.size)
                        try {
                            val buffer = ByteArray(65536)
                            var c = zip.read(buffer)
                            while (c != -1) {
                                out.write(buffer, 0, c)
                                c = zip.read(buffer)
                            }
                            // fsync ensures the written bytes are persisted before the stream is
                            // closed.
                            session.fsync(out)
                        } catch (ex: Exception) {
                            out.close()
                            session.abandon()
                            session.close()
                            throw ex
                        }
                        out.close()
                        session.close()
                    }
                    // An error while reading the next entry is treated as the end of the archive.
                    entry = try {
                        zip.nextEntry
                    } catch (ex: Exception) {
                        null
                    }
                }
            }

            val session = packageInstaller.openSession(sessionId)
            val callbackIntent = Intent(repo.context.applicationContext, InstallReceiver::class.java)
            callbackIntent.putExtra("APP_NAME", node.name)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent, so APP_NAME
            // reflects this node.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(repo.context.applicationContext, repo.requestCode, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            session.commit(pendingIntent.intentSender)
            session.close()
        }
    }
}
