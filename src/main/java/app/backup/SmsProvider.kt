/*
 * Exposes a Context's ContentResolver together with the Telephony SMS content URI, reached through
 * the companion factory.
 */
package app.backup

import android.content.ContentResolver
import android.content.Context
import android.provider.Telephony
import app.util.SingletonHolder as RepoFactory

class SmsProvider(private val context: Context) {
    companion object : RepoFactory<SmsProvider, Context>(::SmsProvider)

    val resolver: ContentResolver = context.contentResolver
    val smsUri = Telephony.Sms.CONTENT_URI
}
