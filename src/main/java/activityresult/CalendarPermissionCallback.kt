/*
 * When the calendar permissions are granted, this passes the menu's calendarPermissions, as a list
 * wrapped in a PermissionResult, to MainMenu.onPermissionResult, and only after that starts
 * CalendarActivity from the same menu.
 */
package activityresult

import android.content.Intent
import app.dialogs.PermissionAdUtils
import com.us.backup.ui.MainMenu
import com.us.backup.ui.calendar.CalendarActivity
import permissions.PermissionResult

/** Opens the calendar screen once the calendar permissions are granted. */
class CalendarPermissionCallback(private val mainMenu: MainMenu) : PermissionAdUtils.PermissionGrantedCallback {
    override fun onGranted() {
        mainMenu.onPermissionResult(PermissionResult(mainMenu.calendarPermissions.toList()))
        mainMenu.startActivity(Intent(mainMenu, CalendarActivity::class.java))
    }
}
