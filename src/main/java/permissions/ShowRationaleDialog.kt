/*
 * Adapts an Action3 into a three-argument callback that, when rationale is needed, shows an alert
 * dialog offering to open app settings or to postpone. The requester and result-map arguments are
 * ignored. The requester comes from the action's target instead, and the strings and the dialog
 * are built from requester.c.
 */
package permissions

import androidx.appcompat.app.AlertDialog
import app.dialogs.BackupActionListener
import app.backup.permissions.DismissDialogListener
import app.backup.permissions.OpenAppSettingsListener as GoToSettingsClickListener
import com.zipoapps.permissions.BasePermissionRequester
import com.zipoapps.permissions.MultiplePermissionsRequester
import all.backup.restore.R
import kotlin.jvm.internal.Lambda

internal class ShowRationaleDialog(val action: PermissionUtils.Action3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean>) :
    Lambda<Unit>(3), (MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit {

    override fun invoke(p1: MultiplePermissionsRequester, p2: Map<String, Boolean>, rationaleNeeded: Boolean) {
        val requester: BasePermissionRequester = (action as BackupActionListener).target as MultiplePermissionsRequester
        // When rationaleNeeded is false, nothing is shown and the call has no effect.
        if (rationaleNeeded) {
            with(requester.c) {
                val title = getString(R.string.permissions_dialog_title)
                val message = getString(R.string.permissions_dialog_message)
                val positiveText = getString(R.string.permissions_dialog_go_settings)
                val negativeText = getString(R.string.permissions_dialog_later)
                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, GoToSettingsClickListener(this))
                    .setNegativeButton(negativeText, DismissDialogListener.INSTANCE)
                    .show()
            }
        }
    }
}
