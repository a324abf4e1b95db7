/*
 * Orders AppNode values by ascending APK size; compareValues places a null before any non-null
 * value.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;

import java.util.Comparator;

public final class ApkSizeComparator<T> implements Comparator {
    public ApkSizeComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AppNode) t).getApkSize(), ((AppNode) t2).getApkSize());
    }
}
