/*
 * Wraps a Drive client, can build one from a signed-in Google account, and runs downloads as
 * coroutines on Dispatchers.Default. createDriveService gives the account an OAuth2 credential
 * limited to the drive.file scope. It wraps that credential in TimeoutRequestInitializer, imported
 * here as CredentialRequestInitializer, and builds the client with a root URL that a system
 * property can override. The helper also exposes the client under a second name and owns a
 * single-thread executor.
 */
package app.backup

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import app.backup.TimeoutRequestInitializer as CredentialRequestInitializer
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.ProgressUpdate
import java.io.File

class DriveServiceHelper(val driveService: Drive) :
    CoroutineScope {

    // Single thread for Drive operations
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * This is the same object as driveService, so both names reach one client.
     */
    @JvmField val drive: Drive = driveService

    // Coroutine context bound to this helper
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    companion object {
        fun createDriveService(
            context: Context?,
            account: GoogleSignInAccount,
            appName: String?
        ): Drive {
            // The drive.file scope limits access to files that this app created or opened.
            val scopeSet = setOf(DriveScopes.DRIVE_FILE)

            val credential =
                GoogleAccountCredential.usingOAuth2(context, scopeSet)

            // Without a selected account, the credential has no account to fetch tokens for.
            credential.setSelectedAccount(account.account)

            return Drive.Builder(
                NetHttpTransport(),
                GsonFactory(),
                CredentialRequestInitializer(credential)
            ).setApplicationName(appName)
                // The Drive server's address: the library's own unless the drive.root.url setting names another.
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL)).build()
        }
    }

    /** Downloads a Drive file into [file] through a ".download" temp file, posting progress. */
    suspend fun downloadFile(file: File, fileId: String, progress: MutableLiveData<ProgressUpdate>) {
        (DownloadFileWithProgressTask(file, this, fileId, progress, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
