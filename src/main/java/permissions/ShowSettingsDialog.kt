/*
 * Adapts an Action2 into a two-argument callback that shows a one-button alert dialog with the
 * permissions title and message. Its arguments are ignored: the Activity and the requester both
 * come from the action, cast to DialogContext. The OK button gets a ConsentClickListener built
 * with that requester and 1.
 */
package permissions

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialogs.ConsentClickListener
import app.dialogs.DialogContext
import com.zipoapps.permissions.MultiplePermissionsRequester
import all.backup.restore.R
import kotlin.jvm.internal.Lambda

internal class ShowSettingsDialog(val action: PermissionUtils.Action2<MultiplePermissionsRequester, List<String>>) :
    Lambda<Unit>(2), (MultiplePermissionsRequester, List<String>) -> Unit {

    override fun invoke(p1: MultiplePermissionsRequester, p2: List<String>) {
        val dialogContext = action as DialogContext
        // Requires the action's context to be an Activity; otherwise this cast throws.
        val context: Context = dialogContext.context as Activity
        val permissionRequester = dialogContext.permissionRequester as MultiplePermissionsRequester
        val title = context.getString(R.string.permissions_dialog_title)
        val message = context.getString(R.string.permissions_dialog_message)
        val positiveButtonText = context.getString(R.string.ok)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText,
                ConsentClickListener(permissionRequester, 1)
            ).show()
    }
}
