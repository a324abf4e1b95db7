/*
 * Pairs a Context with the SmsContactResolver obtained through that resolver's companion factory
 * at construction.
 */
package app.backup

import android.content.Context
import app.util.SingletonHolder as RepoFactory

class SmsContactProvider(
    val context: Context
) {
    companion object : RepoFactory<SmsContactProvider, Context>(::SmsContactProvider)

    val smsContacts: SmsContactResolver = SmsContactResolver.get(context)
}
