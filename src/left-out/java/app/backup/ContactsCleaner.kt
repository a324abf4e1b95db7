/*
 * Deletes all raw contacts whose _ID is above -1 by running two delete operations in one
 * ContentProviderOperation batch. The batch is applied to the contacts authority. A
 * RemoteException or OperationApplicationException is logged and printed rather than rethrown, so
 * the caller cannot tell whether anything was removed.
 */
package app.backup

import android.content.ContentProviderOperation
import android.content.Context
import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts
import android.util.Log
import app.util.SingletonHolder as RepoFactory

class ContactsCleaner(private val context: Context) {

    companion object : RepoFactory<ContactsCleaner, Context>(::ContactsCleaner)

    private val resolver = context.contentResolver

    fun deleteAllContacts() {
        // With the sync-adapter flag set, the provider removes rows outright instead of only
        // marking them deleted for a later sync.
        val uri =
            RawContacts.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(
                    ContactsContract.CALLER_IS_SYNCADAPTER,
                    "true"
                )
                .build()

        val ops = ArrayList<ContentProviderOperation>()

        // Ids start at 0, so "_ID > -1" matches ids such as 0, 1 and 57; this first pass uses the
        // plain URI.
        ops.add(
            ContentProviderOperation
                .newDelete(RawContacts.CONTENT_URI)
                .withSelection("${RawContacts._ID}>? ", arrayOf("-1"))
                .build()
        )

        // The batch runs its operations in list order, so this flagged delete follows the plain
        // one.
        ops.add(
            ContentProviderOperation
                .newDelete(uri)
                .withSelection("${RawContacts._ID}>? ", arrayOf("-1"))
                .build()
        )

        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: RemoteException) {
            Log.d("ContactsActivity", "RemoteException --> $e")
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            Log.d("ContactsActivity", "OperationApplicationException --> $e")
            e.printStackTrace()
        }
    }
}
