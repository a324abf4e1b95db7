package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment
import app.sms.ui.StorageActionRunner
import app.util.DialogUtils

/**
 * Click on "back up all" of a backup tab; kind 4 is BackupSmsFragment: after the backup consent,
 * the host backs up all SMS to the chosen target.
 */
class BackupAllClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as BackupSmsFragment
        val actionType = fragment.getSelectedActionType()
        DialogUtils.showActionDialog(
            fragment.requireContext(), fragment.preferences(), DialogUtils.getActionTitle(actionType),
            StorageActionRunner(fragment, actionType)
        )
    }
}
