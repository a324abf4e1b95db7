package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment
import com.us.backup.model.PendingActionType

/**
 * Click on "delete all SMS" (kind 2, BackupSmsFragment). Only the default SMS app may delete, so
 * otherwise the host first asks for that role, with the deletion pending.
 */
class DeleteAllSmsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val host = (target as BackupSmsFragment).listener ?: return
        if (host.isDefaultSmsApp()) {
            host.confirmDeleteAllSms()
        } else {
            host.requestDefaultSmsApp(PendingActionType.REMOVE_ALL_SMS, null)
        }
    }
}
