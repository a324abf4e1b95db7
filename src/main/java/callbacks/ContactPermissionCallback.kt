/*
 * On a grant, first hands MainMenu's permission handler a PermissionResult listing the menu's
 * contact permissions, then opens ContactsActivity with the menu as context.
 */
package callbacks

import android.content.Intent
import app.dialogs.PermissionAdUtils
import com.us.backup.ui.MainMenu
import com.us.backup.ui.contacts.ContactsActivity
import permissions.PermissionResult

/** Opens the contacts screen once the contacts permissions are granted. */
class ContactPermissionCallback(private val mainMenu: MainMenu) : PermissionAdUtils.PermissionGrantedCallback {
    override fun onGranted() {
        mainMenu.onPermissionResult(PermissionResult(mainMenu.contactPermissions.toList()))
        mainMenu.startActivity(Intent(mainMenu, ContactsActivity::class.java))
    }
}
