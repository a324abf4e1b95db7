/*
 * Starts a backup of the types selected on a BackupAll. It builds one BackupNode per selected
 * type, all with the activity's action type, and sends the list to BackupServiceBase under the
 * BACKUP_NODES extra. It then shows a backup_started dialog whose action is
 * BackupStartedDialogAction.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.content.Intent;

import app.util.DialogUtils;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;

public final class StartBackupAction extends ub.k_2 implements tb.a_2 {
    public final BackupAll all;

    public StartBackupAction(BackupAll backupAll) {
        super(0);
        this.all = backupAll;
    }

    @Override
    public final Object invoke() {
        BackupAll backupAll = this.all;
        ArrayList list = new ArrayList<>();
        BackupActionType actionType = backupAll.getActionType();
        // An empty selectedTypes still starts the service, with an empty list. Two selected types
        // give two nodes, in iteration order.
        for (BackupType type : backupAll.selectedTypes) {
            list.add(new BackupNode(type, actionType, null, 4, null));
        }
        backupAll.startService(new Intent(backupAll.getApplicationContext(), BackupServiceBase.class).putExtra("BACKUP_NODES", list));
        String title = backupAll.getString(R.string.backup_started);
        String message = backupAll.getString(R.string.check_notification_bar_for_progress);
        DialogUtils.showActionDialog(backupAll, title, message, true, new BackupStartedDialogAction(backupAll));
        return jb.j_2.a;
    }
}
