/*
 * Case is removed by lowercasing both names with the default locale, so "Zoo" sorts after "apple".
 * getName must not return null, because toLowerCase is called on it directly.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;

import java.util.Comparator;

// Orders apps by name, ignoring case.
public final class NameComparator<T> implements Comparator {
    public NameComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        String lowerCase = ((AppNode) t).getName().toLowerCase();
        String lowerCase2 = ((AppNode) t2).getName().toLowerCase();
        return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
