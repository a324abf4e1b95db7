/*
 * Used by InstalledAppsAdapter for NAME_DSC: lowercased names in reverse, "Banana" before "apple".
 */
package app.list

import com.us.backup.model.AppNode

class NameDescComparatorB : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.name.lowercase(), o1.name.lowercase())
    }
}
