/*
 * Saves the AutoBackup screen's setup to preferences, schedules the auto backup, then shows a
 * success dialog and switches the screen to its saved state. The node list starts with an
 * AUTO_BACKUP node, followed by one node per selected type, all with the screen's action type. It
 * is stored as Gson JSON under BACKUP_NODES, alongside BACKUP_START_TIME and the spinner position
 * under BACKUP_CYCLE.
 */
package app.ui.listeners;

import all.backup.restore.R;

import app.util.DialogUtils;
import app.util.PreferenceManager;

import com.google.gson.Gson;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;

import java.util.ArrayList;

public final class SaveBackupNodesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AutoBackup backup;

    public SaveBackupNodesAction(AutoBackup autoBackup) {
        super(0);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke() {
        AutoBackup autoBackup = this.backup;
        ArrayList list = new ArrayList<>();
        BackupActionType actionType = autoBackup.getActionType();
        // With SMS as the only selected type, the list holds two nodes: AUTO_BACKUP, then SMS.
        list.add(new BackupNode(BackupType.AUTO_BACKUP, actionType, null));
        for (BackupType type : autoBackup.selectedTypes) {
            list.add(new BackupNode(type, actionType, null));
        }
        String json = new Gson().toJson(list);
        autoBackup.getPreferenceManager().preferences.edit().putString("BACKUP_NODES", json).apply();
        PreferenceManager preferenceManager = autoBackup.getPreferenceManager();
        long startTime = autoBackup.backupStartTime;
        preferenceManager.preferences.edit().putLong("BACKUP_START_TIME", startTime).apply();
        PreferenceManager preferenceManager1 = autoBackup.getPreferenceManager();
        int selectedItemPosition = autoBackup.getBinding().cycleSpinner.getSelectedItemPosition();
        preferenceManager1.preferences.edit().putInt("BACKUP_CYCLE", selectedItemPosition).apply();
        // Scheduling runs after all three apply() calls, which update the in-memory preferences at
        // once, so the new values are already readable here.
        DialogUtils.scheduleAutoBackup(autoBackup);
        String title = autoBackup.getString(R.string.success);
        String message = autoBackup.getString(R.string.auto_backup_saved);
        DialogUtils.showActionDialog(autoBackup, title, message, true, new AutoBackupDialogAction(autoBackup));
        autoBackup.getBinding().savedLayout.setVisibility(0);
        autoBackup.getBinding().saveButton.setText(autoBackup.getString(R.string.update));
        return kotlin.Unit.INSTANCE;
    }
}
