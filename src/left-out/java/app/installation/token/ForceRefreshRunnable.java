/*
 * Runnable that calls installations.a with the forceRefresh field, which is fixed at false, so
 * every run passes false.
 */
package app.installation.token;

import com.google.firebase.installations.FirebaseInstallations;

public final class ForceRefreshRunnable implements Runnable {
    public final boolean forceRefresh = false;
    public final FirebaseInstallations installations;

    public ForceRefreshRunnable(FirebaseInstallations installations) {
        this.installations = installations;
    }

    @Override
    public final void run() {
        this.installations.a(this.forceRefresh);
    }
}
