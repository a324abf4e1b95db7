/*
 * Builds one ContentProviderOperation batch per contact and applies it through the contacts
 * provider. The first operation inserts a raw contact, and every data row after it takes that new
 * row's id by back reference, so the name, numbers and emails attach to the same contact.
 */
package com.us.backup.repo

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.us.backup.model.Contact

/**
 * Writes a backed-up contact to the device: one raw contact with its name, numbers and emails, in one batch.
 */
class ContactWriter(private val context: Context) {

    fun add(contact: Contact) {
        val ops = ArrayList<ContentProviderOperation>()
        // A null account type and name make a device-local raw contact that is not tied to any
        // sync account.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )
        ops.add(data(StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, contact.name).build())
        contact.numbers.forEach {
            ops.add(data(Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, it.number).withValue(Phone.TYPE, it.type).build())
        }
        contact.emails.forEach {
            ops.add(data(Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, it.address).withValue(Email.TYPE, it.type).build())
        }
        // Can throw RemoteException or OperationApplicationException; add does not catch them, so
        // they reach the caller.
        context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Index 0 is the raw contact insert at the head of ops, so its result supplies RAW_CONTACT_ID
     * for each data row.
     */
    private fun data(mimeType: String) =
        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, mimeType)
}
