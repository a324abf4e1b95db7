package utils

import all.backup.restore.R

/** The restore hub's main tabs, in the order of RestoreActivity.tabFragments. */
enum class TabConfig(val titleRes: Int) {
    CONTACTS(R.string.contacts),
    SMS(R.string.sms),
    APPS(R.string.apps),
    CALENDAR(R.string.calendar),
    CALL_LOGS(R.string.call_logs);

    companion object {
        val tabs: List<TabConfig> = values().toList()
    }
}
