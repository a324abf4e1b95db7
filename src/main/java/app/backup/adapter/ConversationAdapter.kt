/*
 * Lists message conversations with optional checkboxes for choosing which to back up, and narrows
 * them with an address search. The first non-null list given to submitList becomes the search
 * source, and getFilter matches against it and resubmits the result. Row taps and checkbox taps
 * only go out to clickListener. The selection itself lives in selectedAddresses: each bind reads
 * it to set the checkbox, and selectAll, deselectAll and getSelectedConversations work on it.
 * Selection is keyed by plainAdress, while display, diffing and search use processedAdress.
 */
package app.backup.adapter

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.us.backup.model.Conversation

class ConversationAdapter(
    val context: Context,
    var selectionMode: Boolean
) : ListAdapter<Conversation, RecyclerView.ViewHolder>(diffCallback), Filterable {

    var clickListener: OnConversationClickListener? = null
    var conversations: List<Conversation>? = null
    var filteredConversations: List<Conversation>? = null

    /**
     * Selected conversations by plainAdress; it is read at bind time, so changes appear only once
     * rows are redrawn.
     */
    var selectedAddresses: ArrayList<String>  = arrayListOf()

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Conversation>() {
            // Two conversations are the same row when their processedAdress matches. Because
            // contents are always reported equal, such rows keep their current binding and are
            // rebound only by notifyDataSetChanged.
            override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation) =
                oldItem.processedAdress == newItem.processedAdress

            override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean = true
        }
    }

    class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        /**
         * The !! makes a view id missing from the layout fail at once, when the holder is created.
         */
        val addressView: TextView = rootView.findViewById(R.id.tvTitle)!!
        val bodyView: TextView = rootView.findViewById(R.id.tvDescription)!!
        val countView: TextView = rootView.findViewById(R.id.tvCounter)!!
        val checkBox: CheckBox = rootView.findViewById(R.id.checkBox)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ConversationViewHolder
        val conversation = getItem(position)
        viewHolder.addressView.text = conversation.processedAdress
        viewHolder.bodyView.text = conversation.conversation
        viewHolder.countView.text = conversation.count.toString()
        viewHolder
            .itemView
            .setOnClickListener {
                clickListener?.onConversationClick(conversation)
            }
        viewHolder.checkBox.setOnClickListener {
            // The listener toggles the conversation in selectedAddresses and redraws the rows.
            clickListener?.onConversationChecked(conversation)
        }
        // In selection mode the box is checked from selectedAddresses on every bind, so a recycled
        // view does not keep another row's state.
        if (selectionMode) {
            viewHolder.checkBox.isChecked = selectedAddresses.contains(conversation.plainAdress)
        } else {
            // Outside selection mode the box is hidden and its checked state is left as it is.
            viewHolder.checkBox.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_selector, parent, false)
        return ConversationViewHolder(view)
    }

    // The first non-null list submitted is kept as the unfiltered source for searching.
    override fun submitList(list: List<Conversation>?) {
        super.submitList(list)
        if (conversations == null && list != null) {
            conversations = list
        }
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults? {
                // Surrounding spaces are dropped, so a blank query restores the whole source list.
                val charString: String = charSequence.toString().trim().toString()
                if (charString.isEmpty()) {
                    filteredConversations = conversations
                } else if (conversations != null) {
                    // Without a source list the previous result is kept.
                    val filteredList = ArrayList<Conversation>()
                    conversations!!.forEach {
                        // Case-insensitive substring search on the displayed processedAdress, not
                        // on plainAdress.
                        if (it.processedAdress.contains(charString, true)) {
                            filteredList.add(it)
                        }
                    }
                    filteredConversations = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredConversations
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                val results = filterResults.values
                // A null result becomes an empty list, so the rows are cleared. Resubmitting goes
                // through submitList above, which keeps conversations as the source.
                filteredConversations = if (results == null) ArrayList() else results as ArrayList<Conversation>
                submitList(filteredConversations)
            }

        }
    }

    /**
     * Makes plainAdress present or absent to match the checkbox's current state; the contains
     * checks stop an address being added twice.
     */
    private fun updateSelectedItems(conversation: Conversation, checkBox: CheckBox) {
        if (checkBox.isChecked) {
            if (!selectedAddresses.contains(conversation.plainAdress)) {
                selectedAddresses.add(conversation.plainAdress)
            }
        } else {
            if (selectedAddresses.contains(conversation.plainAdress)) {
                selectedAddresses.remove(conversation.plainAdress)
            }
        }
    }


    /** The plain addresses to back up: of every conversation (mode 0) or of the selected ones. */
    fun getSelectedConversations(mode: Int): List<String> =
        if (mode == 0) (conversations ?: currentList).map { it.plainAdress } else ArrayList(selectedAddresses)

    fun selectAll() {
        selectedAddresses.clear()
        // Selects from the full source rather than the filtered rows, then redraws every row so
        // each checkbox reflects the new selection.
        selectedAddresses.addAll((conversations ?: currentList).map { it.plainAdress })
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedAddresses.clear()
        // The selection is read only at bind time, so all rows are redrawn to clear their
        // checkboxes.
        notifyDataSetChanged()
    }

    interface OnConversationClickListener {
        fun onConversationClick(conversation: Conversation)
        fun onConversationChecked(conversation: Conversation)
    }

}
