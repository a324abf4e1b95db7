/*
 * Orders app nodes by APK size, smallest first, through compareValues.
 */
package app.list

import com.us.backup.model.AppNode

class ApkSizeAscComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.apkSize, o2.apkSize)
    }
}
