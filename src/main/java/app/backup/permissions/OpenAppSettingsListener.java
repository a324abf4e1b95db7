/*
 * Click listener that opens the system app-details settings screen for the current package.
 */
package app.backup.permissions;

import kotlin.ResultKt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenAppSettingsListener(Context context) {
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int i) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI is "package:" followed by the package name, which selects this app's
            // own details page.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Throwable error) {
            // Any failure to start the activity is caught and wrapped by ResultKt.createFailure,
            // whose value is discarded, so the click ends without throwing.
            ResultKt.createFailure(error);
        }
    }
}
