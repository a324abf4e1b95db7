/*
 * Orders app nodes by ascending APK size with compareValues, smallest entry first.
 */
package app.list

import com.us.backup.model.AppNode

class ApkSizeAscComparatorB : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o1.apkSize, o2.apkSize)
    }
}
