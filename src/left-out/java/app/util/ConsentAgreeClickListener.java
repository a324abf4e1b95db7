package app.util;

import android.content.DialogInterface;

import app.function.NullaryFunction;

/**
 * On agreement, clears the consent flag and then runs the agreed callback.
 */
public final class ConsentAgreeClickListener implements DialogInterface.OnClickListener {
    public final PreferenceManager preferenceManager;
    public final NullaryFunction messageAgreedCallback;

    public ConsentAgreeClickListener(PreferenceManager preferenceManager, NullaryFunction messageAgreedCallback) {
        this.preferenceManager = preferenceManager;
        this.messageAgreedCallback = messageAgreedCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceManager preferenceManager = this.preferenceManager;
        NullaryFunction messageAgreedCallback = this.messageAgreedCallback;
        // Committed synchronously before the callback runs, so anything the callback reads already
        // sees false.
        preferenceManager.prefs.edit().putBoolean("SHOW_CONSENT_FOR_BACKUP", false).commit();
        messageAgreedCallback.invoke();
    }
}
