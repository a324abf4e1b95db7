/*
 * Orders app nodes by installation date, latest first, by swapping the compared arguments.
 */
package app.list

import com.us.backup.model.AppNode

class InstallDateDescComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.installationDate, o1.installationDate)
    }
}
