/*
 * Shows calendar events in a RecyclerView, using a ListAdapter whose diff callback matches rows by
 * event id and compares their displayed fields. The first non-null list passed to submitList is
 * kept as the full list of events. The filter searches that list by title and passes its result
 * back through submitList, so the visible rows change while the full list stays as it was. On each
 * bind, every text field is filled and each optional row's visibility is set from the event.
 */
package app.backup.adapter

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.us.backup.model.CalEvent
import util.toDateTimeString

class CalendarEventAdapter(val context: Context) :
    ListAdapter<CalEvent, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {

    fun interface ClickListener {
        fun onClick()
    }

    /**
     * Full list of events, set only by the first non-null submitList call; the filter always
     * searches this list.
     */
    var events: MutableList<CalEvent>? = null
    /**
     * Result of the latest filtering; it is the same list as events when the query is blank.
     */
    var filteredEvents: MutableList<CalEvent>? = null
    var clickListener: ClickListener? = null

    companion object {
        /**
         * Items are the same event when eventId matches; contents are compared field by field so
         * that a change to any shown value rebinds its row.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CalEvent> =
            object : DiffUtil.ItemCallback<CalEvent>() {
                override fun areItemsTheSame(oldItem: CalEvent, newItem: CalEvent): Boolean {
                    return oldItem.eventId == newItem.eventId
                }

                override fun areContentsTheSame(oldItem: CalEvent, newItem: CalEvent): Boolean {
                    return oldItem.title == newItem.title &&
                        oldItem.description == newItem.description &&
                        oldItem.organizer == newItem.organizer &&
                        oldItem.startTime == newItem.startTime &&
                        oldItem.endTime == newItem.endTime &&
                        oldItem.eventLocation == newItem.eventLocation &&
                        oldItem.duration == newItem.duration
                }
            }
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every bind; the row
     * views are the containers whose visibility onBindViewHolder switches.
     */
    inner class EventViewHolder(var rowView: View) : RecyclerView.ViewHolder(rowView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        var tvOrganizer: TextView = itemView.findViewById(R.id.tvOrganizer)
        var tvStart: TextView = itemView.findViewById(R.id.tvStart)
        var tvEnd: TextView = itemView.findViewById(R.id.tvEnd)
        var tvLocation: TextView = itemView.findViewById(R.id.tvLocatoin)
        var tvDuration: TextView = itemView.findViewById(R.id.tvDuration)
        var rowDescription: View = itemView.findViewById(R.id.rowDescription)
        var rowOrganizer: View = itemView.findViewById(R.id.rowOrgnizer)
        var rowStart: View = itemView.findViewById(R.id.rowStart)
        var rowEnd: View = itemView.findViewById(R.id.rowEnd)
        var rowLocation: View = itemView.findViewById(R.id.rowLocation)
        var rowDuration: View = itemView.findViewById(R.id.rowDuration)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val evtHolder = holder as EventViewHolder
        val evt = getItem(position)
        // A new listener is set on every bind so that a recycled row points at the event it now
        // shows.
        evtHolder.rowView.setOnClickListener(EventFileClickListener(this, evt, 0))
        evtHolder.tvTitle.text = evt.title
        evtHolder.tvDescription.text = evt.description
        evtHolder.tvOrganizer.text = evt.organizer
        evtHolder.tvStart.text = evt.startTime.toDateTimeString()
        evtHolder.tvEnd.text = evt.endTime.toDateTimeString()
        evtHolder.tvLocation.text = evt.eventLocation
        evtHolder.tvDuration.text = evt.getDrivedDuration(context)

        // Recycled holders may carry hidden rows, so each row's visibility is set every time
        if (evt.description == null || evt.description!!.isEmpty()) {
            evtHolder.rowDescription.visibility = View.GONE
        } else {
            evtHolder.rowDescription.visibility = View.VISIBLE
        }
        if (evt.organizer == null || evt.organizer!!.isEmpty()) {
            evtHolder.rowOrganizer.visibility = View.GONE
        } else {
            evtHolder.rowOrganizer.visibility = View.VISIBLE
        }

        if (evt.eventLocation == null || evt.eventLocation!!.isEmpty()) {
            evtHolder.rowLocation.visibility = View.GONE
        } else {
            evtHolder.rowLocation.visibility = View.VISIBLE
        }

        // A duration of null or 0 hides the duration row.
        if (evt.duration == null || evt.duration == 0L) {
            evtHolder.rowDuration.visibility = View.GONE
        } else {
            evtHolder.rowDuration.visibility = View.VISIBLE
        }

        // An endTime of 0 hides the end row; rowStart is never switched here, so it keeps the
        // visibility set in the layout.
        if (evt.endTime == 0L) {
            evtHolder.rowEnd.visibility = View.GONE
        } else {
            evtHolder.rowEnd.visibility = View.VISIBLE
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.call_event_row, parent, false)
        )
    }

    /**
     * Only the first non-null list is stored in events. For example, submitting 10 events stores
     * them, and a later filtered list of 3 goes to the ListAdapter while events still holds all
     * 10.
     */
    override fun submitList(list: MutableList<CalEvent>?) {
        super.submitList(list)
        if (events == null && list != null) events = list
    }

    override fun getFilter(): Filter {
        return EventFilter()
    }

    inner class EventFilter : Filter() {
        /**
         * Under the Filter API this runs on a worker thread. A query that is blank after trimming
         * restores the full list. Otherwise titles are matched by case-insensitive substring, and
         * a null title never matches. If events is null, filteredEvents is left as it was.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            val searchString: String =
                charSequence.toString().trim()

            if (searchString.isEmpty()) {
                filteredEvents = events
            } else {
                if (events != null) {
                    val tempFilteredList = ArrayList<CalEvent>()
                    for (e in events!!) {
                        val title = e.title
                        if (title != null && title.contains(searchString, true)) {
                            tempFilteredList.add(e)
                        }
                    }
                    filteredEvents = tempFilteredList
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredEvents
            return filterResults
        }

        /**
         * Under the Filter API this runs on the UI thread, so it is where the result is handed to
         * submitList.
         */
        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults,
        ) {
            filteredEvents =
                filterResults.values as MutableList<CalEvent>?
            submitList(filteredEvents)

        }

    }
}
