/*
 * Makes the same comparison as NameDescComparator: lowercased names with operands swapped, so
 * "zoo" precedes "Apple".
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DriveNameDescComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o2.getName().toLowerCase(), o1.getName().toLowerCase());
    }
}
