/*
 * Used by DriveAppsAdapter for SIZE_DSC: swapped arguments put the largest APK first.
 */
package app.list

import com.us.backup.model.AppNode

class ApkSizeDescComparatorAlt : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.apkSize, o1.apkSize)
    }
}
