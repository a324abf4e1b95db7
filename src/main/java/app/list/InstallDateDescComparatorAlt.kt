/*
 * DriveAppsAdapter's order for DATE_DSC, a null sortOrder and any other value: latest install
 * first.
 */
package app.list

import com.us.backup.model.AppNode

class InstallDateDescComparatorAlt : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.installationDate, o1.installationDate)
    }
}
