package adapters

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogUtils
import com.us.backup.model.CalEvent
import java.util.Date

/**
 * The events of one calendar backup (title, start, description); [Filter] narrows the list to the
 * events whose title, description or place holds the search text.
 */
class EventsAdapter(val context: Context) : ListAdapter<CalEvent, EventsAdapter.EventViewHolder>(DIFF) {

    /** The whole list last submitted, which the search filters. */
    var allEvents: List<CalEvent> = emptyList()

    override fun submitList(list: List<CalEvent>?) {
        allEvents = list ?: emptyList()
        super.submitList(list)
    }

    private fun showFiltered(list: List<CalEvent>) {
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cal_event, parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)
        holder.title.text = event.title
        holder.date.text = DialogUtils.readableDateTime.format(Date(event.startTime))
        holder.description.text = event.description
        holder.description.visibility = if (event.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
        val date: TextView = view.findViewById<TextView>(R.id.tvDate)!!
        val description: TextView = view.findViewById<TextView>(R.id.tvDescription)!!
    }

    /** Search of the event list: an empty text shows every event. */
    class Filter(val adapter: EventsAdapter) : android.widget.Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString().orEmpty()
            val found = if (text.isEmpty()) adapter.allEvents else adapter.allEvents.filter {
                it.title.orEmpty().contains(text, true) || it.description.orEmpty().contains(text, true) ||
                    it.eventLocation.orEmpty().contains(text, true)
            }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.showFiltered(results?.values as? List<CalEvent> ?: adapter.allEvents)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CalEvent>() {
            override fun areItemsTheSame(oldItem: CalEvent, newItem: CalEvent) = oldItem.eventId == newItem.eventId
            override fun areContentsTheSame(oldItem: CalEvent, newItem: CalEvent) = oldItem == newItem
        }
    }
}
