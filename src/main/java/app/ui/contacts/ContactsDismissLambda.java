/*
 * A no-argument callback holding a ContactsActivity; invoking it hands that activity to
 * AdsPermissionHelper.showInterstitialAd, not the showInterstitialAd2 variant, and returns Unit.
 */
package app.ui.contacts;

import app.util.AdsPermissionHelper;

import com.us.backup.ui.contacts.ContactsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactsDismissLambda extends Lambda implements Function0 {

    public final ContactsActivity activity;

    public ContactsDismissLambda(ContactsActivity contactsActivity) {
        super(0);
        this.activity = contactsActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd(this.activity);
        return Unit.INSTANCE;
    }
}
