/*
 * Dispatches a click by the kind given at construction: 0 toggles the SMS choice on BackupAll
 * after a permission check, 1 has the call-log fragment run a TitleSetterAction under its
 * permission handling, 2 finishes ContactsDisplayActivity, and any other value asks the SMS
 * fragment's listener to confirm deleting backups. The target is cast in onClick to the type kind
 * expects, so the two must match.
 */
package app.backup.actions;

import android.view.View;

import app.dialogs.PermissionAdUtils;
import app.sms.ui.BackupSmsFragment;
import app.sms.ui.ProgressController;
import calllogs.fragment.BackupCallLogsFragment;
import calllogs.fragment.TitleSetterAction;
import com.us.backup.model.BackupType;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.contacts.ContactsDisplayActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                if (!backupAll.getBinding().smsCheck.isChecked()) {
                    // SMS can only be selected once its permissions are granted
                    if (!PermissionAdUtils.hasPermissions(backupAll, backupAll.getSmsPermissions())) {
                        // The lambda given to the permission request checks the box and adds SMS,
                        // mirroring the granted branch so both paths leave the checkbox and
                        // selectedTypes matching.
                        PermissionAdUtils.requestPermissions(backupAll, backupAll.smsPermissionRequest(), () -> { backupAll.getBinding().smsCheck.setChecked(true); backupAll.addBackupType(BackupType.SMS); });
                    } else {
                        backupAll.getBinding().smsCheck.setChecked(true);
                        backupAll.addBackupType(BackupType.SMS);
                    }
                } else {
                    backupAll.selectedTypes.remove(BackupType.SMS);
                    backupAll.getBinding().smsCheck.setChecked(false);
                }
                return;
            }
            case 1: {
                BackupCallLogsFragment callLogsFragment = (BackupCallLogsFragment) this.target;
                // The action is passed to runWithPermissions rather than run directly, so whether
                // it runs depends on that method's permission handling.
                callLogsFragment.runWithPermissions(new TitleSetterAction(callLogsFragment));
                return;
            }
            case 2: {
                ContactsDisplayActivity contactsDisplayActivity = (ContactsDisplayActivity) this.target;
                contactsDisplayActivity.finish();
                return;
            }
            default: {
                BackupSmsFragment smsFragment = (BackupSmsFragment) this.target;
                ProgressController controller = smsFragment.getListener();
                // With no listener the click is ignored.
                if (controller != null) {
                    controller.confirmDeleteBackups();
                }
                return;
            }
        }
    }
}
