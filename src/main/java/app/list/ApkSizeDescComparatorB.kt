package app.list

import com.us.backup.model.AppNode

/** Largest APK first; InstalledAppsAdapter's order for SIZE_DSC. */
class ApkSizeDescComparatorB : Comparator<AppNode> {
    override fun compare(o1: AppNode, o2: AppNode): Int {
        return compareValues(o2.apkSize, o1.apkSize)
    }
}
