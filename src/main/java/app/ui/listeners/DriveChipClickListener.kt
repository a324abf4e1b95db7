package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment

/**
 * Click on the Drive chip (kind 3, BackupSmsFragment): checking it while signed out starts the
 * Google sign-in instead; the chip is checked again once signed in.
 */
class DriveChipClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as BackupSmsFragment
        val host = fragment.listener ?: return
        if (fragment.getBinder().chipDrive.isChecked && !host.isDriveSignedIn()) {
            fragment.getBinder().chipDrive.isChecked = false
            host.signInToDrive()
        }
    }
}
