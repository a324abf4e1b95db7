/*
 * On a click, clears SHOW_CONSENT_FOR_BACKUP in preferences and then runs the callback given at
 * construction; the button index is ignored.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConsentAgreeClickListener implements DialogInterface.OnClickListener {
    public final PreferenceManager preferenceManager;
    public final Function0 messageAgreedCallback;

    public ConsentAgreeClickListener(PreferenceManager preferenceManager, Function0 messageAgreedCallback) {
        this.preferenceManager = preferenceManager;
        this.messageAgreedCallback = messageAgreedCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceManager preferenceManager = this.preferenceManager;
        Function0 messageAgreedCallback = this.messageAgreedCallback;
        // commit() writes synchronously, so the flag is already false when the callback runs and
        // reads preferences.
        preferenceManager.prefs.edit().putBoolean("SHOW_CONSENT_FOR_BACKUP", false).commit();
        messageAgreedCallback.invoke();
    }
}
