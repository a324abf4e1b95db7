/*
 * Click handler for the AutoBackup screen. kind 0 cancels the schedule: it blanks the saved
 * BACKUP_NODES preference, resets the schedule label, turns auto backup off and hides the clicked
 * view. Any other kind opens the auto-backup prompt, passing an AutoBackupHostAction that wraps a
 * SetAutoBackupTextAction for the same screen.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.view.View;

import com.us.backup.ui.AutoBackup;

import app.backup.host.AutoBackupHostAction;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBackupClickListener implements View.OnClickListener {
    public final AutoBackup backup;

    public final int kind;

    public AutoBackupClickListener(AutoBackup autoBackup, int i) {
        kind = i;
        backup = autoBackup;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                AutoBackup backup = this.backup;
                int flags = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(backup, "this$0");
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                backup.getPreferenceManager2().prefs.edit()
                        .putString("BACKUP_NODES", "").apply();
                backup.getBinding().scheduleText.setText(backup.getString(R.string.schedule));
                backup.getPreferenceManager2().setAutoBackupEnabled(false);
                // 8 is View.GONE, so the clicked view itself is hidden.
                view.setVisibility(8);
                break;

            default:
                AutoBackup backup2 = this.backup;
                int flags2 = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(backup2, "this$0");
                SetAutoBackupTextAction action = new SetAutoBackupTextAction(backup2);
                AutoBackupHostAction host = new AutoBackupHostAction(backup2, action);
                DialogUtils.showAutoBackupPrompt(backup2, host);
        }
    }
}
