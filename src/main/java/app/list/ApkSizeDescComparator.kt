/*
 * Orders app nodes by APK size, largest first, by swapping the compared arguments.
 */
package app.list

import com.us.backup.model.AppNode

class ApkSizeDescComparator : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.apkSize, o1.apkSize)
    }
}
