package app.list

import android.view.View
import com.us.backup.model.Contact

/**
 * A tap on a contact row, passed to the adapter's click listener (read at click time).
 */
class ContactItemClickListener(private val adapter: FileListAdapter2, private val contact: Contact) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickListener?.onItemClick()
    }
}
