/*
 * Orders app nodes by installation date, earliest first, through compareValues.
 */
package app.list

import com.us.backup.model.AppNode

class InstallDateAscComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.installationDate, o2.installationDate)
    }
}
