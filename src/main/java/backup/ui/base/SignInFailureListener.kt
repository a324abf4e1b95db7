/*
 * Prints the failed sign-in's stack trace, then shows the alert dialog on the given activity.
 */
package backup.ui.base

import all.backup.restore.R
import app.util.DialogUtils
import com.google.android.gms.tasks.OnFailureListener

/** Shows a connection error dialog on failure
 */
class SignInFailureListener(private val activity: BaseActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        DialogUtils.showErrorDialog(activity, activity.getString(R.string.alert), activity.getString(R.string.connection_error))
    }
}
