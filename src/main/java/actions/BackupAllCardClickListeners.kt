package actions

import android.view.View
import android.widget.CheckBox
import app.dialogs.PermissionAdUtils
import com.us.backup.model.BackupType
import com.us.backup.ui.BackupAll
import com.zipoapps.permissions.MultiplePermissionsRequester

/**
 * Toggles one type on BackupAll: an unchecked switch is checked (and its type added) once the
 * type's permissions are held, asking for them first; a checked switch is cleared and its type removed.
 */
private fun toggleType(
    activity: BackupAll, switch: CheckBox, type: BackupType,
    permissions: Array<String>?, requester: MultiplePermissionsRequester?
) {
    if (switch.isChecked) {
        activity.selectedTypes.remove(type)
        switch.isChecked = false
    } else if (permissions != null && requester != null && !PermissionAdUtils.hasPermissions(activity, permissions)) {
        PermissionAdUtils.requestPermissions(activity, requester) {
            switch.isChecked = true
            activity.addBackupType(type)
        }
    } else {
        switch.isChecked = true
        activity.addBackupType(type)
    }
}

/** Click on BackupAll's apps card: apps need no permission. */
class AppsCardClickListener(private val activity: BackupAll, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = toggleType(activity, activity.binding.switchApps, BackupType.APPS, null, null)
}

/** Click on BackupAll's contacts card. */
class ContactsCardClickListener(private val activity: BackupAll, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = toggleType(activity, activity.binding.switchContacts, BackupType.CONTACTS,
        activity.contactPermissions, activity.contactPermissionRequester)
}

/** Click on BackupAll's SMS card. */
class SmsCardClickListener(private val activity: BackupAll, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = toggleType(activity, activity.binding.switchSms, BackupType.SMS,
        activity.smsPermissions, activity.smsPermissionRequester)
}

/** Click on BackupAll's call-logs card. */
class CallLogsCardClickListener(private val activity: BackupAll, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = toggleType(activity, activity.binding.switchCallLogs, BackupType.CALL_LOGS,
        activity.callLogPermissions, activity.callLogRequester)
}

/** Click on BackupAll's calendar card. */
class CalendarCardClickListener(private val activity: BackupAll, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = toggleType(activity, activity.binding.switchCalendar, BackupType.CALENDARS,
        activity.calendarPermissions, activity.calendarRequester)
}
