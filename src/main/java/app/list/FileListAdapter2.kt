/*
 * Shows contacts in a RecyclerView, binding each row's name and hiding the email or number line
 * when its formatted text is empty. Lists arrive through submitList and are diffed with
 * ContactDiffCallback. Filtering matches names against allContacts without regard to case and
 * pushes the result back through submitList. The shown list therefore changes while allContacts
 * stays as it was first set. ContactFilter forwards a query to this filter, turning null into an
 * empty string, which shows every contact.
 */
package app.list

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
import com.us.backup.model.ContactKt.getEmails
import com.us.backup.model.ContactKt.getNumbers

class FileListAdapter2(private val context: Context) :
    ListAdapter<Contact, FileListAdapter2.ContactViewHolder>(contactDiffCallback), Filterable {

    var clickListener: ContactClickListener? = null

    /**
     * Stays null until a list is submitted; while it is null, a non-empty query leaves
     * filteredContacts unchanged.
     */
    var allContacts: List<Contact>? = null
    var filteredContacts: List<Contact>? = null

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        // Each bind attaches a new listener built with this adapter and the contact now in this
        // row.
        holder.main.setOnClickListener(ContactItemClickListener(this, item))
        val emails: String? = getEmails(context, item.emails)
        // Both branches set visibility, because a recycled row may still carry the state of an
        // earlier contact.
        if (emails == null || emails.isEmpty()) {
            holder.emailView.visibility = View.GONE
        } else {
            holder.emailView.text = emails
            holder.emailView.visibility = View.VISIBLE
        }

        val numbers: String? = getNumbers(context, item.numbers)
        if (numbers == null || numbers.isEmpty()) {
            holder.numberView.visibility = View.GONE
        } else {
            holder.numberView.text = numbers
            holder.numberView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.contact_row, parent, false)
        )
    }

    override fun submitList(list: List<Contact>?) {
        super.submitList(list)
        // The first non-null list is kept as the unfiltered source for the filter
        if (allContacts == null) {
            list?.let { allContacts = it }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(constraint: CharSequence): FilterResults {
                // A query of only spaces trims to empty and shows the whole list; a query of " an
                // " matches both "Anna" and "Dan".
                val query = constraint.toString().trim()
                if (query.isEmpty()) {
                    filteredContacts = allContacts
                } else {
                    allContacts?.let { contacts ->
                        filteredContacts = contacts.filter { contact ->
                            contact.name.contains(query, true)
                        }
                    }
                }
                return FilterResults().apply { values = filteredContacts }
            }

            public override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // A failed cast gives null, and submitting null clears the shown list; allContacts
                // is already set, so this call never replaces it.
                filteredContacts = (results.values as? List<Contact>)
                submitList(filteredContacts)
            }
        }
    }

    inner class ContactViewHolder(var main: View) : RecyclerView.ViewHolder(main) {
        /**
         * The contact_row layout must contain these three ids, or creating the holder throws.
         */
        var nameView: TextView = main.findViewById(R.id.tvTitle)!! // text view name

        var numberView: TextView = main.findViewById(R.id.tvNumber)!! // text view number

        var emailView: TextView = main.findViewById(R.id.tvEmail)!! // text view email
    }

    /** Filters the shown contacts by name with the query typed in the search view. */
    class ContactFilter(private val adapter: FileListAdapter2) {
        /**
         * A null query becomes empty, which shows all contacts.
         */
        fun filter(query: String?) = adapter.filter.filter(query ?: "")
    }

    interface ContactClickListener {
        fun onItemClick()
    }

    class ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Items match when their names have the same text.
            return oldItem.name == newItem.name
        }

        /**
         * Matched items count as unchanged only while their numbers and emails are the same, so a
         * changed contact is rebound.
         */
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.numbers == newItem.numbers && oldItem.emails == newItem.emails
        }
    }

    companion object {
        @JvmField
        val contactDiffCallback = ContactDiffCallback()
    }
}
