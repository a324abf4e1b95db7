/*
 * Sorts app nodes by installation date in descending order, because the second node's date is
 * compared against the first's.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;

import java.util.Comparator;

public final class AppDateComparator<T> implements Comparator<T> {
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AppNode) second).getInstallationDate(), ((AppNode) first).getInstallationDate());
    }
}
