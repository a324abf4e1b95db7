/*
 * A Function0 that unchecks the captured BackupActionType on the host through the fragment's
 * ContactsCallbacks listener.
 */
package app.ui.contacts;

import com.us.backup.model.BackupActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeselectTypeLambda extends Lambda implements Function0 {

    public final BackupContactsFragment fragment;

    public final BackupActionType actionType;

    public DeselectTypeLambda(BackupContactsFragment backupContactsFragment, BackupActionType backupActionType) {
        super(0);
        this.fragment = backupContactsFragment;
        this.actionType = backupActionType;
    }

    @Override
    public final Object invoke() {
        // The listener is read when invoke runs, not at construction; with no listener nothing
        // happens and invoke returns null instead of Unit.
        ContactsCallbacks callbacks = this.fragment.listener;
        if (callbacks != null) {
            callbacks.setTypeChecked(this.actionType, false);
            return Unit.INSTANCE;
        }
        return null;
    }
}
