/*
 * Opens a chooser of mail apps with the support address and a subject built from the app's label.
 */
package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import premium.PremiumHelper;

/** Writes to support: the premium address and subject for premium users, the plain address otherwise. */
public final class SupportMailer {
    /**
     * The premium check decides both the address and the subject suffix, for example the app label
     * followed by " premium support". If no app can handle the intent, the error is logged and
     * nothing else happens.
     */
    public static void send(Activity activity, String email, String premiumEmail) {
        boolean premium = PremiumHelper.Companion.getInstance().hasActivePurchase();
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (premium ? premiumEmail : email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, label + (premium ? " premium support" : " support"));
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
