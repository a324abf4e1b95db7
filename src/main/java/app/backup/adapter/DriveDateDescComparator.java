/*
 * Makes the same comparison as DateDescComparator: installation date newest first, with operands
 * swapped so a null date would sort last.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DriveDateDescComparator<T> implements Comparator<AppNode> {
    @Override
    public int compare(AppNode o1, AppNode o2) {
        return ComparisonsKt.compareValues(o2.getInstallationDate(), o1.getInstallationDate());
    }
}
