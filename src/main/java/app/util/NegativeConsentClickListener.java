/*
 * Shows the consent_negative_toast_message string as a toast on click; the dialog and button index
 * are not used and nothing is stored.
 */
package app.util;

import all.backup.restore.R;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public final class NegativeConsentClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public NegativeConsentClickListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(R.string.consent_negative_toast_message), 1).show();
    }
}
