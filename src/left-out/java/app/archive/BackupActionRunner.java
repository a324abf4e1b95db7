/*
 * Deferred action that, when invoked, asks the BackupCalendarFragment's callbacks to perform the
 * stored BackupActionType.
 */
package app.archive;

import com.us.backup.model.BackupActionType;

public final class BackupActionRunner extends ub.k_2 implements tb.a_2 {
    public final BackupCalendarFragment fragment;
    public final BackupActionType actionType;

    public BackupActionRunner(BackupCalendarFragment fragment, BackupActionType actionType) {
        super(0);
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public final Object invoke() {
        BackupActions backupActions = this.fragment.callbacks;
        if (backupActions == null) {
            return null;
        }
        backupActions.performAction(this.actionType);
        return jb.j_2.a;
    }
}
