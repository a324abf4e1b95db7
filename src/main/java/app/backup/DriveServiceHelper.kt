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

class DriveServiceHelper(val driveService: Drive) :
    CoroutineScope {

    // Single thread for Drive operations
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // Coroutine context bound to this helper
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    companion object {
        fun createDriveService(
            context: Context?,
            account: GoogleSignInAccount,
            appName: String?
        ): Drive {
            // DRIVE_FILE limits access to files this app created or opened, not the whole Drive.
            val scopeSet = setOf(DriveScopes.DRIVE_FILE)

            val credential =
                GoogleAccountCredential.usingOAuth2(context, scopeSet)

            // Binds the credential to the signed-in account, so requests are authorized as that
            // user.
            credential.setSelectedAccount(account.account)

            // appName may be null, as passed in.
            return Drive.Builder(
                d8.e_2(),
                g8.a_2(),
                CredentialRequestInitializer(credential)
            ).setApplicationName(appName).build()
        }
    }
}
