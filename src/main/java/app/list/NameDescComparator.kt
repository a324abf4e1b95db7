/*
 * Orders app nodes by lowercased name in reverse, so "Banana" comes before "apple".
 */
package app.list

import com.us.backup.model.AppNode

class NameDescComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.name.lowercase(), o1.name.lowercase())
    }
}
