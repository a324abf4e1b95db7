/*
 * Callbacks for an installation entry or an exception, each returning a boolean.
 */
package app.installation.token;

import persisted.PersistedInstallationEntry;

public interface StateListener {
    boolean onException(Exception exception);

    boolean onStateReceived(PersistedInstallationEntry entry);
}
