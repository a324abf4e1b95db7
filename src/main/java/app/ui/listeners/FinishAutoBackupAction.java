/*
 * A no-argument function that finishes the stored AutoBackup activity when invoked and returns
 * Unit.
 */
package app.ui.listeners;

import com.us.backup.ui.AutoBackup;

public final class FinishAutoBackupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AutoBackup backup;

    public FinishAutoBackupAction(AutoBackup autoBackup) {
        super(0);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke() {
        this.backup.finish();
        return kotlin.Unit.INSTANCE;
    }
}
