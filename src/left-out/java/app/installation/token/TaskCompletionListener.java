/*
 * Completes a String task with the installation ID once an entry reaches a settled state.
 */
package app.installation.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import persisted.PersistedInstallation;
import persisted.PersistedInstallationEntry;

public final class TaskCompletionListener implements StateListener {
    public final TaskCompletionSource<String> completionSource;

    public TaskCompletionListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final boolean onStateReceived(PersistedInstallationEntry entry) {
        // Returns false to keep waiting unless the entry is unregistered, registered or errored.
        if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.UNREGISTERED && !entry.isRegistered() && !entry.isErrored()) {
            return false;
        }
        // trySetResult returns instead of throwing when the task is already complete, so later
        // calls keep the first ID.
        this.completionSource.trySetResult(entry.getInstallationId());
        return true;
    }

    @Override
    public final boolean onException(Exception exception) {
        // Exceptions are ignored; returning false leaves the task open.
        return false;
    }
}
