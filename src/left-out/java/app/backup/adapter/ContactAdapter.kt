/*
 * Shows contacts in a RecyclerView and narrows them with a name search. Lists arrive through
 * submitList, which passes them to the ListAdapter diffing and keeps the first non-null one as the
 * search source. getFilter matches against that source and sends its result back through
 * submitList, so the source is never replaced once set. Each row shows the name, and shows the
 * formatted emails and numbers only when there are any. A tap on a row only notifies
 * clickListener, without saying which contact was tapped.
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
import com.us.backup.model.Contact
import com.us.backup.model.getEmails
import com.us.backup.model.getNumbers

class ContactAdapter(val context: Context) : ListAdapter<Contact, RecyclerView.ViewHolder>(diffCallback), Filterable {

    var clickListener: OnContactClickListener? = null
    /**
     * Unfiltered source for the filter, set once by submitList; null until the first non-null list
     * arrives.
     */
    var contacts: List<Contact>? = null
    /**
     * Holds the last filter result; performFiltering writes it and publishResults writes it again.
     */
    var filteredContacts: List<Contact>? = null

    companion object {
        /**
         * Rows are matched by name, numbers and emails, so a contact whose numbers or emails
         * change is rebound and same-named contacts stay separate items.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.name == newItem.name && oldItem.numbers == newItem.numbers && oldItem.emails == newItem.emails

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.name == newItem.name && oldItem.numbers == newItem.numbers && oldItem.emails == newItem.emails
        }
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val nameView: TextView = rootView.findViewById(R.id.tvTitle)
        val numberView: TextView = rootView.findViewById(R.id.tvNumber)
        val emailView: TextView = rootView.findViewById(R.id.tvEmail)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a ContactViewHolder for every view
        // type.
        val viewHolder = holder as ContactViewHolder
        val contact = getItem(position)
        viewHolder.nameView.text = contact.name
        // Set on every bind because a recycled view keeps the listener of the row it showed
        // before.
        viewHolder.rootView.setOnClickListener { clickListener?.onContactClick() }
        val emails = getEmails(context, contact.emails)
        // Visibility is set in both branches because a recycled view may still carry GONE or
        // VISIBLE from its previous contact.
        if (emails.isNullOrEmpty()) {
            viewHolder.emailView.visibility = View.GONE
        } else {
            viewHolder.emailView.text = emails
            viewHolder.emailView.visibility = View.VISIBLE
        }

        val numbers = getNumbers(context, contact.numbers)
        if (numbers.isNullOrEmpty()) {
            viewHolder.numberView.visibility = View.GONE
        } else {
            viewHolder.numberView.text = numbers
            viewHolder.numberView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_row, parent, false)
        return ContactViewHolder(view)
    }

    // The first non-null list submitted is kept as the unfiltered source for searching.
    override fun submitList(list: List<Contact>?) {
        super.submitList(list)
        if (contacts == null && list != null) {
            contacts = list
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults? {
                // Surrounding spaces are dropped, so a query of "  " counts as empty and restores
                // the whole source list.
                val charString: String = charSequence.toString().trim().toString()
                if (charString.isEmpty()) {
                    filteredContacts = contacts
                } else if (contacts != null) {
                    // Without a source list the previous result is kept.
                    val filteredList = ArrayList<Contact>()
                    contacts!!.forEach {
                        // Case-insensitive substring match on the name only; the query "an" keeps
                        // "Anna" and "Dan", and numbers and emails are not searched.
                        if (it.name.contains(charString, true)) {
                            filteredList.add(it)
                        }
                    }
                    filteredContacts = filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filteredContacts
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                val results = filterResults.values
                // Resubmitting goes through the submitList override, which leaves contacts
                // untouched once set, so filtering never replaces the source. A null result clears
                // the shown list.
                filteredContacts = results as List<Contact>?
                submitList(filteredContacts)
            }

        }
    }

    interface OnContactClickListener {
        fun onContactClick()
    }

}
