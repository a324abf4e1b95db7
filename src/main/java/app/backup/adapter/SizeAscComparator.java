/*
 * Orders app nodes by APK size, smallest first, using Kotlin's compareValues on the two sizes.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SizeAscComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o1.getApkSize(), o2.getApkSize());
    }
}
