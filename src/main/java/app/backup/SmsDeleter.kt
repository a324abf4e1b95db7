/*
 * Clears SMS through the Telephony provider. It deletes with no selection from the main SMS URI,
 * then from the inbox, outbox, draft and sent URIs. Only the first delete can throw to the caller.
 * Each folder delete is wrapped on its own, so one failure does not skip the rest. Deleted-row
 * counts are discarded.
 */
package app.backup

import android.content.Context
import android.provider.Telephony
import app.util.SingletonHolder as RepoFactory
import com.us.backup.model.Sms

class SmsDeleter(private val context: Context) {

    companion object : RepoFactory<SmsDeleter, Context>(::SmsDeleter)

    private val resolver = context.contentResolver

    fun deleteAllSms() {
        // A null selection matches every row, and this call is not guarded, so its exception
        // propagates and stops the folder deletes below.
        resolver.delete(Telephony.Sms.CONTENT_URI, null, null)

        try {
            resolver.delete(
                Telephony.Sms.Inbox.CONTENT_URI,
                null,
                null
            )
        } catch (_: Exception) {
        }

        try {
            resolver.delete(
                Telephony.Sms.Outbox.CONTENT_URI,
                null,
                null
            )
        } catch (_: Exception) {
        }

        try {
            resolver.delete(
                Telephony.Sms.Draft.CONTENT_URI,
                null,
                null
            )
        } catch (_: Exception) {
        }

        try {
            resolver.delete(
                Telephony.Sms.Sent.CONTENT_URI,
                null,
                null
            )
        } catch (_: Exception) {
        }
    }
}
