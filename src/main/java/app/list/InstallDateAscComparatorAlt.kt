/*
 * Used by DriveAppsAdapter for DATE_ASC: the earliest installation date sorts first.
 */
package app.list

import com.us.backup.model.AppNode

class InstallDateAscComparatorAlt : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.installationDate, o2.installationDate)
    }
}
