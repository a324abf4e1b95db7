/*
 * Zero-argument callback that passes the stored BackupActionType to the host's onBackupAction. It
 * returns Unit.a when a host is attached and null when the fragment has none.
 */
package app.backup.install;

import app.function.Function0;
import ub.Lambda;
import com.us.backup.model.BackupActionType;
import jb.Unit;

public final class DriveBackupAction extends Lambda implements Function0 {
    public final BackupSmsFragment fragment;
    /**
     * Fixed at construction, so each instance always forwards the same type.
     */
    public final BackupActionType actionType;

    public DriveBackupAction(BackupSmsFragment fragment, BackupActionType type) {
        super(0);
        this.fragment = fragment;
        this.actionType = type;
    }

    @Override
    public Object invoke() {
        BackupActions listener = fragment.listener;

        if (listener != null) {
            listener.onBackupAction(actionType);
            return Unit.a;
        }

        return null;
    }
}
