package app.list

import com.us.backup.model.AppNode

/** Newest first; InstalledAppsAdapter's order for DATE_DSC and any other order. */
class InstallDateDescComparatorB : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.installationDate, o1.installationDate)
    }
}
