/*
 * Refreshes one installation entry in the background: reads it, decides whether work is needed,
 * writes the result back, then notifies ID listeners and reports the outcome. The read and the
 * write each hold the static monitor FirebaseInstallations.m and a ProcessLock, released in
 * finally blocks. The calls to b or i run outside those locks. An early return skips the write
 * when the token is still valid and no refresh is forced.
 */
package app.installation.token;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import core.CoreApp;
import listeners.IdChangeListener;
import lock.ProcessLock;
import persisted.InstallationEntryImpl;
import persisted.PersistedInstallation;
import persisted.PersistedInstallationEntry;

public final class TokenRefreshTask implements Runnable {
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public TokenRefreshTask(FirebaseInstallations installations, boolean forceRefresh) {
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        FirebaseInstallations installations = this.installations;
        boolean forceRefresh = this.forceRefresh;
        Objects.requireNonNull(installations);
        Object sharedLock = FirebaseInstallations.m;
        PersistedInstallationEntry entry;
        synchronized (sharedLock) {
            CoreApp app = installations.a;
            app.checkState();
            // ProcessLock.acquire may return null, and the read then proceeds without the
            // cross-process lock.
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                entry = installations.c.readEntry();
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        PersistedInstallationEntry updated;
        try {
            // Entries neither errored nor unregistered go through b, unless the token is unexpired
            // and no refresh is forced; errored or unregistered entries go through i.
            if (!entry.isErrored() && ((InstallationEntryImpl) entry).registrationStatus != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                if (!forceRefresh && !installations.d.isExpired(entry)) {
                    return;
                }
                updated = installations.b(entry);
            } else {
                updated = installations.i(entry);
            }
        } catch (FirebaseInstallationsException e) {
            // A failure is handed to j and nothing is written.
            installations.j(e);
            return;
        }
        synchronized (sharedLock) {
            CoreApp app = installations.a;
            app.checkState();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                installations.c.writeEntry(updated);
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        // Listeners run only after the new entry is written, while holding the installations
        // monitor.
        synchronized (installations) {
            // Notify listeners only when the installation ID actually changed
            if (installations.k.size() != 0 && !TextUtils.equals(((InstallationEntryImpl) entry).installationId, ((InstallationEntryImpl) updated).installationId)) {
                for (IdChangeListener listener : (HashSet<IdChangeListener>) installations.k) {
                    listener.onIdChanged();
                }
            }
        }
        // Only a registered result is stored in the j field.
        if (updated.isRegistered()) {
            String installationId = ((InstallationEntryImpl) updated).installationId;
            synchronized (installations) {
                installations.j = installationId;
            }
        }
        // Exactly one outcome is reported: errored and not-generated entries as exceptions through
        // j, any other entry through k.
        if (updated.isErrored()) {
            installations.j(new FirebaseInstallationsException());
        } else if (updated.isNotGenerated()) {
            installations.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
            installations.k(updated);
        }
    }
}
