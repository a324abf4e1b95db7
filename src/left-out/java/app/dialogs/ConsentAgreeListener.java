/*
 * Handles a dialog button click in one of two ways, chosen by kind, using two untyped objects
 * stored by the constructor. Kind 0 treats target as a PreferenceManager and extra as a
 * no-argument callback. Every other kind treats them as a Billing and an Offer. Each branch checks
 * both objects for null before it uses them.
 */
package app.dialogs;

import android.content.DialogInterface;

import billing.Billing;
import billing.PurchaseOfferCoroutine;
import com.google.android.play.core.assetpacks.y1_2;
import coroutines.AppScope;
import delegates.PropertyRef;
import functions.NoArgFunction;
import nullchecks.KotlinIntrinsics;
import premium.Offer;

public final class ConsentAgreeListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n10) {
        switch (this.kind) {
            case 0: {
                app.util.PreferenceManager preferenceManager = (app.util.PreferenceManager)this.target;
                NoArgFunction messageAgreedCallback = (NoArgFunction)this.extra;
                KotlinIntrinsics.checkNotNullParameter(preferenceManager, "$preferenceManager");
                KotlinIntrinsics.checkNotNullParameter(messageAgreedCallback, "$messageAgreedCallback");
                // commit() writes synchronously, so the flag is already stored as false when the
                // callback below runs.
                preferenceManager.sharedPreferences.edit().putBoolean("SHOW_CONSENT_FOR_BACKUP", false).commit();
                messageAgreedCallback.invoke();
                return;
            }
            default: {
                Billing billing = (Billing)this.target;
                Offer offer = (Offer)this.extra;
                PropertyRef<Object>[] properties = Billing.properties;
                KotlinIntrinsics.checkNotNullParameter(billing, "this$0");
                KotlinIntrinsics.checkNotNullParameter(offer, "$offer");
                // Hands a new PurchaseOfferCoroutine for this billing and offer to y1_2.j together
                // with AppScope. onClick returns without waiting for the purchase.
                y1_2.j(AppScope.INSTANCE, null, new PurchaseOfferCoroutine(billing, offer, null), 3);
                return;
            }
        }
    }

    public ConsentAgreeListener(Object object, Object object2, int n10) {
        this.kind = n10;
        this.target = object;
        this.extra = object2;
    }
}
