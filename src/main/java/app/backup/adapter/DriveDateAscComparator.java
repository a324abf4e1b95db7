/*
 * Makes the same comparison as DateAscComparator: installation date oldest first, with a null date
 * ahead of all others.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DriveDateAscComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o1.getInstallationDate(), o2.getInstallationDate());
    }
}
