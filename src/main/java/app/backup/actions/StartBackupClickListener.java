/*
 * Starts a backup from two screens, chosen by the kind given at construction: 0 checks that
 * BackupAll has at least one selected type and then opens an action dialog with a
 * BackupAllStartAction, and any other value derives the target from the call-log fragment's
 * checked chips and opens the dialog with an ActionDispatcher. The target is cast in onClick to
 * the type kind expects.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util.DialogUtils;
import calllogs.fragment.ActionDispatcher;
import calllogs.fragment.BackupCallLogsFragment;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;
import java.util.List;

public final class StartBackupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StartBackupClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                ArrayList<BackupType> selectedTypes = backupAll.selectedTypes;
                // A null or empty selection only shows a toast, so no dialog opens until a type is
                // chosen.
                if (selectedTypes == null || selectedTypes.isEmpty()) {
                    Toast.makeText(backupAll, R.string.must_select_backup_target, Toast.LENGTH_SHORT).show();
                } else {
                    BackupActionType type = backupAll.getActionType();
                    DialogUtils.showActionDialog(backupAll, backupAll.getActionTitle(), DialogUtils.actionLabel(type), new BackupAllStartAction(backupAll));
                }
                return;
            }
            default: {
                BackupCallLogsFragment callLogsFragment = (BackupCallLogsFragment) this.target;
                List<Integer> checkedChipIds = callLogsFragment.getBinder().chipGroupTarget.getCheckedChipIds();
                // The checked target chips decide where the backup goes
                BackupActionType type;
                // Both chips give DUAL, storage alone gives LOCAL, and every other case, including
                // drive alone or no chip checked, falls to DRIVE.
                if (checkedChipIds.contains(R.id.chipStorage) && checkedChipIds.contains(R.id.chipDrive)) {
                    type = BackupActionType.DUAL;
                } else if (checkedChipIds.contains(R.id.chipStorage)) {
                    type = BackupActionType.LOCAL;
                } else {
                    type = BackupActionType.DRIVE;
                }
                Context context = callLogsFragment.requireContext();
                // The type chosen above sets the dialog's label and is also passed to the
                // ActionDispatcher.
                DialogUtils.showActionDialog(context, callLogsFragment.getActionTitle(), DialogUtils.actionLabel(type), new ActionDispatcher(callLogsFragment, type));
                return;
            }
        }
    }
}
