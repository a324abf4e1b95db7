/*
 * Orders app nodes by APK size, largest first, by swapping operands; sizes 5 and 12 come out as
 * 12, then 5.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DriveSizeDescComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o2.getApkSize(), o1.getApkSize());
    }
}
