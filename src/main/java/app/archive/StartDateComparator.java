/*
 * Both arguments are cast to CalEvent without a check, so only CalEvent elements may be sorted
 * with it.
 */
package app.archive;

import com.us.backup.model.CalEvent;

import java.util.Comparator;


// Orders events by start date, latest first
public final class StartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped so that compareValues gives descending order. For example,
        // starts of 5 and 9 compare positive, so 9 comes first, and a null start date sorts after
        // every non-null one.
        return kotlin.comparisons.ComparisonsKt.compareValues(((CalEvent) obj2).getStartDate(), ((CalEvent) obj).getStartDate());
    }
}
