/*
 * Orders app nodes by lowercased name, so "apple" comes before "Banana".
 */
package app.list

import com.us.backup.model.AppNode

class NameAscComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
