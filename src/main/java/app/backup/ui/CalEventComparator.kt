package app.backup.ui

import com.us.backup.model.CalEvent

/** Orders the events of a backup by their start, earliest first. */
class CalEventComparator<T : CalEvent> : Comparator<T> {
    override fun compare(a: T, b: T): Int = a.startTime.compareTo(b.startTime)
}
