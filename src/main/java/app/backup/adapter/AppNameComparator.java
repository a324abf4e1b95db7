/*
 * Sorts app nodes by name from Z to A, ignoring case.
 */
package app.backup.adapter;

import com.us.backup.model.AppNode;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AppNameComparator<T> implements Comparator<T> {
    // Compares the second node's lower-cased name against the first one's.
    public final int compare(Object first, Object second) {
        String secondName = ((AppNode) second).getName();
        // String.toLowerCase() without arguments uses the device's default locale.
        String secondLower = secondName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(secondLower, "this as java.lang.String).toLowerCase()");
        String firstName = ((AppNode) first).getName();
        String firstLower = firstName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(firstLower, "this as java.lang.String).toLowerCase()");
        // Example: for "alpha" and "Beta" this is compareValues("beta", "alpha"), which is
        // positive, so Beta sorts before alpha.
        return kotlin.comparisons.ComparisonsKt.compareValues(secondLower, firstLower);
    }
}
