/*
 * Handles a completed Google sign-in: shows the account email, gives the view model a Drive helper
 * for that account, and opens a dialog confirming the login.
 */
package backup.ui.base

import all.backup.restore.R
import app.backup.DriveServiceHelper
import app.util.DialogUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener

class SignInSuccessListener(private val activity: BaseActivity)
    : OnSuccessListener<GoogleSignInAccount> {
    override fun onSuccess(googleSignInAccount: GoogleSignInAccount) {
        val accountView = activity.accountNameView
        if (accountView != null) {
            accountView.text = googleSignInAccount.email
        }

        // The helper has to be set before uploadBackup, which does nothing while the repository
        // has no helper.
        activity.backupViewModel?.let { viewModel ->
            val driveService = DriveServiceHelper.createDriveService(
                activity.applicationContext, googleSignInAccount, activity.getString(R.string.app_name))
            viewModel.repository.driveHelper = DriveServiceHelper(driveService)
        }

        activity.uploadBackup(true)
        val title = activity.getString(R.string.success)
        val message = String.format(activity.getString(R.string.logged_in_as_), googleSignInAccount.email)
        // The dialog's action shows the interstitial ad through ActivityRestartAction.
        DialogUtils.showDialog(activity, title, message, true, ActivityRestartAction(activity))
    }
}
