/*
 * Reads every device contact through the ContentResolver in up to three passes: IDs and display
 * names, then phone numbers, then emails unless skipEmails is set. The first pass fills both the
 * ordered result list and a map keyed by ID with the same Contact objects, so numbers and emails
 * attached through the map appear in the list. The list is posted once at the end, even if a later
 * query returns null.
 */
package app.backup.jobs

import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.Contact
import com.us.backup.repo.ContactsRepo

/**
 * Load all of the contacts on the device.
 *
 */
class ContactsLoadTask(
    private val repo: ContactsRepo,
    private val skipEmails: Boolean,
    private val result: MutableLiveData<List<Contact>>
) {

    suspend fun run() {
        val holder = repo.contextHolder
        val skip = skipEmails

        // Null selection, arguments and sort order return every contact row in the provider's
        // default order.
        val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)
        val list: MutableList<Contact> = ArrayList()
        val query = holder.context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        // A null cursor skips all passes, and an empty list is posted.
        if (query != null) {
            // This stores all the contacts by ID
            val contactMap: MutableMap<String, Contact> = HashMap(query.count)
            // An empty cursor leaves the map empty, which skips the phone and email passes below.
            if (query.moveToFirst()) {
                val idLocation = query.getColumnIndex(ContactsContract.Contacts._ID)
                val nameLocation = query.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

                do {
                    try {
                        val id: String? = query.getString(idLocation)
                        val name: String? = query.getString(nameLocation)
                        // Rows missing an ID or a name are dropped, and their phone and email rows
                        // later miss the map.
                        if (id != null && name != null) {
                            val contact = Contact(id, name)
                            // With a duplicate ID, the later Contact replaces the map entry. Both
                            // stay in the list, but only the later one gets numbers and emails.
                            contactMap[id] = contact
                            list.add(contact)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (query.moveToNext())
            }
            // Closed before the phone query opens a second cursor.
            query.close()

            // Now read all of the phone numbers and attach it to the correct contact
            if (contactMap.isNotEmpty()) {
                val phoneProj = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                )
                val query3 = holder.context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    phoneProj,
                    null,
                    null,
                    null
                )
                // This loop tests isAfterLast and advances at the end of each iteration, so a row
                // that throws is logged and the cursor still moves on.
                if (query3 != null && query3.moveToFirst()) {
                    val valueLocation = query3.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val typeLocation = query3.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                    val idLocation = query3.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    while (!query3.isAfterLast) {
                        try {
                            val value = query3.getString(valueLocation)
                            val id = query3.getString(idLocation)
                            val type = query3.getInt(typeLocation)
                            // A contact with two phone rows gets addNumber called twice; rows with
                            // IDs not in the map are skipped by the safe call.
                            contactMap[id]?.addNumber(value, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        query3.moveToNext()
                    }
                }
                if (query3 != null) {
                    query3.close()
                }
                if (!skip) {
                    // Now read all of the email
                    val emailProj = arrayOf(
                        ContactsContract.CommonDataKinds.Email.DATA,
                        ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    )
                    val query2 = holder.context.contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI, emailProj, null, null, null
                    )
                    // This outer try also covers moveToFirst and the column lookups, so a failure
                    // there drops all emails but the cursor is still closed below.
                    try {
                        if (query2 != null && query2.moveToFirst()) {
                            val valueLocation = query2.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                            // Phone.TYPE and Phone.CONTACT_ID name the same columns the Email kind
                            // uses, so these lookups resolve on the email cursor.
                            val typeLocation = query2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                            val idLocation =
                                query2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                            while (!query2.isAfterLast) {
                                try {
                                    val email = query2.getString(valueLocation)
                                    val id = query2.getString(idLocation)
                                    val type = query2.getInt(typeLocation)
                                    val contact = contactMap[id]
                                    // A null address is stored as an empty string rather than
                                    // skipped.
                                    contact?.addEmail(email ?: "", type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                query2.moveToNext()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (query2 != null) {
                        query2.close()
                    }
                }
            }
        }
        // postValue allows this to run off the main thread; observers receive the list later on
        // the main thread.
        result.postValue(list)
    }
}
