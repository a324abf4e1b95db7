/*
 * Maps a phone address to a contact display name through the PhoneLookup filter URI. Results are
 * memoized in a map keyed by the normalized address. On a miss, the raw address is cached and
 * returned, so repeated unknown numbers also skip the query. The map has no eviction, and nothing
 * in the class synchronizes it.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import app.util.DialogUtils
import app.util.SingletonHolder as RepoFactory
import com.us.backup.model.Sms
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SmsContactResolver(
    private val context: Context
) : CoroutineScope {

    companion object : RepoFactory<SmsContactResolver, Context>(::SmsContactResolver)

    private val projection = arrayOf(
        ContactsContract.PhoneLookup.DISPLAY_NAME
    )

    private val cache = hashMapOf<String, String>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    fun resolveContactName(adress: String): String {
        val trimmed = DialogUtils.normalizeAddress(adress)

        // The lookup key is normalized while the query uses the original text, so two addresses
        // that normalize alike share whichever name was stored first.
        cache[trimmed]?.let { return it }

        var name = adress
        // Uri.encode escapes characters such as '+' and spaces so the number stays one path
        // segment.
        val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(adress))

        context.contentResolver.query(
            uri, projection, null, null, null
        )?.use { cursor ->
            if (cursor.moveToNext()) {
                name = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                )
            }
        }

        cache[trimmed] = name
        return name
    }
}
