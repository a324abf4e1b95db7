package callbacks

import android.content.Intent
import app.dialogs.PermissionAdUtils
import com.us.backup.ui.MainMenu
import com.us.backup.ui.calllogs.CallLogsActivity
import permissions.PermissionResult

/** Opens the call logs screen once the call log permissions are granted. */
class CallLogPermissionCallback(private val mainMenu: MainMenu) : PermissionAdUtils.PermissionGrantedCallback {
    override fun onGranted() {
        mainMenu.onPermissionResult(PermissionResult(mainMenu.callLogPermissions.toList()))
        mainMenu.startActivity(Intent(mainMenu, CallLogsActivity::class.java))
    }
}
