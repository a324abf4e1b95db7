/*
 * Sorts app nodes by APK size, largest first, by comparing the second node's size with the
 * first's.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;

import java.util.Comparator;

public final class AppSizeComparator<T> implements Comparator<T> {
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AppNode) second).getApkSize(), ((AppNode) first).getApkSize());
    }
}
