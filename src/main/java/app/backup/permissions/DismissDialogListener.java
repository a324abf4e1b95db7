/*
 * Shared stateless click listener that dismisses whichever dialog was clicked, whatever button was
 * pressed.
 */
package app.backup.permissions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
