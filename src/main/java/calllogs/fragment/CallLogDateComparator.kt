/*
 * Swaps the arguments when comparing the dates as longs, so date 200 sorts ahead of date 100.
 */
package calllogs.fragment

import kotlin.comparisons.compareValues as compare
import com.us.backup.model.CallLogItem

// Orders call log items newest first
class CallLogDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compare((o2 as CallLogItem).date.toLong(), (o1 as CallLogItem).date.toLong())
    }
}
