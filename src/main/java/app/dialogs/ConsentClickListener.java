/*
 * Handles a consent or permission dialog click chosen by kind. Kind 0 treats target as a Context
 * and shows a long toast with the negative consent message. Any other kind treats target as a
 * BasePermissionRequester, calls its b() and then dismisses the dialog.
 */
package app.dialogs;

import all.backup.restore.R;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zipoapps.permissions.BasePermissionRequester;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n10) {
        switch (this.kind) {
            case 0: {
                Context context = (Context)this.target;
                Intrinsics.checkNotNullParameter(context, "$this_showConsentDialogIfNeeded");
                Toast.makeText(context, context.getString(R.string.consent_negative_toast_message), Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                BasePermissionRequester permissionRequester = (BasePermissionRequester)this.target;
                Intrinsics.checkNotNullParameter(permissionRequester, "$permissionRequester");
                permissionRequester.b();
                // The dialog is dismissed only after b() returns; kind 0 does not dismiss it.
                dialogInterface.dismiss();
                return;
            }
        }
    }

    public ConsentClickListener(Object object, int n10) {
        this.kind = n10;
        this.target = object;
    }
}
