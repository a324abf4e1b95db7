/*
 * Orders AppNode values by ascending installation date using compareValues, so an earlier date
 * sorts first and a null sorts before any value.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;

import java.util.Comparator;

public final class InstallDateComparator<T> implements Comparator {
    public InstallDateComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AppNode) t).getInstallationDate(), ((AppNode) t2).getInstallationDate());
    }
}
