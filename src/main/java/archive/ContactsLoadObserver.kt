package archive

import androidx.lifecycle.Observer
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.ui.contacts.ContactsDisplayActivity

/**
 * Observer of the contacts viewer; kind 1: the contacts read from the backup file are shown in the list (a null
 * holder, a file that could not be read, leaves it empty).
 */
class ContactsLoadObserver(private val activity: ContactsDisplayActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val holder = value as? ContactsBackupHolder ?: return
        activity.adapter?.submitList(holder.listContacts)
    }
}
