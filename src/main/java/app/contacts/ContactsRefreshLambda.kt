/*
 * Function object that, when invoked, asks PermissionAdUtils to show an interstitial ad for the
 * given contacts activity.
 */
package app.contacts

import com.us.backup.ui.contacts.ContactsActivity
import app.dialogs.PermissionAdUtils

class ContactsRefreshLambda(private val activity: ContactsActivity) : () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
