/*
 * Used by InstalledAppsAdapter for NAME_ASC; lowercasing puts "apple" before "Banana".
 */
package app.list

import com.us.backup.model.AppNode

class NameAscComparatorAlt : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
