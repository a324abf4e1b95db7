package app.ui.listeners;

import com.us.backup.ui.AutoBackup;

public final class FinishAutoBackupAction extends ub.k_2 implements tb.a_2 {
    public final AutoBackup backup;

    public FinishAutoBackupAction(AutoBackup autoBackup) {
        super(0);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke() {
        // Closes the auto backup screen. Later work on this activity runs on a finished screen.
        this.backup.finish();
        return jb.j_2.a;
    }
}
