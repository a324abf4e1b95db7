/*
 * Click handler that starts saving the auto-backup selection. kind 0 checks that at least one
 * backup type is chosen; if none is, it shows a short toast and stops. Otherwise it asks for
 * confirmation with a message chosen from the current action type, passing SaveBackupNodesAction
 * to the confirm dialog. Other kinds do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import all.backup.restore.R;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SelectionClickListener(Object t, int i) {
        kind = i;
        target = t;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                AutoBackup autoBackup = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                ArrayList<BackupType> arrayList = autoBackup.selectedBackupTypes;
                // A null list counts as no selection, just like an empty one.
                if (arrayList == null || arrayList.isEmpty()) {
                    SimpleDateFormat dateFormat = DialogUtils.DATE_FORMAT;
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(autoBackup, R.string.must_select_backup_target, 0).show();
                } else {
                    BackupActionType actionType = autoBackup.getBackupActionType();
                    DialogUtils.showConfirmDialog(autoBackup, autoBackup.getPreferenceManager2(),
                            DialogUtils.getActionMessage(actionType), new SaveBackupNodesAction(autoBackup));
                }

                return;
            default:
                return;
        }
    }
}
