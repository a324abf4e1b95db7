package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment
import app.sms.ui.DriveActionRunner
import app.util.DialogUtils

/**
 * Click on "back up conversations" (kind 3, BackupSmsFragment): after the backup consent, the host
 * lets the user pick the conversations to back up to the chosen target.
 */
class BackupConversationsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as BackupSmsFragment
        val actionType = fragment.getSelectedActionType()
        DialogUtils.showActionDialog(
            fragment.requireContext(), fragment.preferences(), DialogUtils.getActionTitle(actionType),
            DriveActionRunner(fragment, actionType)
        )
    }
}
