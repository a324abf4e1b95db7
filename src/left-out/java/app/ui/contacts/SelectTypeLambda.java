/*
 * A Function0 that checks the captured BackupActionType on the host through the fragment's
 * ContactsCallbacks; it is the counterpart of DeselectTypeLambda, which passes false.
 */
package app.ui.contacts;

import com.us.backup.model.BackupActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectTypeLambda extends Lambda implements Function0 {

    public final BackupContactsFragment fragment;

    public final BackupActionType actionType;

    public SelectTypeLambda(BackupContactsFragment backupContactsFragment, BackupActionType backupActionType) {
        super(0);
        this.fragment = backupContactsFragment;
        this.actionType = backupActionType;
    }

    @Override
    public final Object invoke() {
        // Read at call time; with no listener nothing happens and invoke returns null rather than
        // Unit.
        ContactsCallbacks callbacks = this.fragment.listener;
        if (callbacks != null) {
            callbacks.setTypeChecked(this.actionType, true);
            return Unit.INSTANCE;
        }
        return null;
    }
}
