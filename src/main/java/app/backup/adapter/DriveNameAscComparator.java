/*
 * Makes the same comparison as NameAscComparator: lowercased names ascending, so "alpha" precedes
 * "Beta" although 'B' sorts before 'a'.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DriveNameAscComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o1.getName().toLowerCase(), o2.getName().toLowerCase());
    }
}
