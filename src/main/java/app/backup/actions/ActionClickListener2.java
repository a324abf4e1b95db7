/*
 * Dispatches a click by the kind given at construction: 0 toggles the contacts choice on
 * BackupAll, 1 guards the call-log fragment's drive chip, 2 passes the contacts fragment's
 * selected files to uploadToDrive, and any other value opens an action dialog for the SMS
 * fragment. The target is cast in onClick to the type that kind expects, so kind and target must
 * be built as a pair. Fragment fields are read at click time, and a null one makes the click do
 * nothing.
 */
package app.backup.actions;

import android.content.Context;
import android.view.View;

import app.contacts.ArchivedContactsFragment;
import app.util.DialogUtils;
import app.dialogs.PermissionAdUtils;
import app.list.ContactsAdapter;
import app.sms.ui.BackupSmsFragment;
import app.sms.ui.DriveActionRunner;
import calllogs.fragment.BackupCallLogsFragment;
import calllogs.fragment.CallLogsHost;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                if (!backupAll.getBinding().contactsCheck.isChecked()) {
                    // Contacts can only be selected once their permissions are granted
                    if (!PermissionAdUtils.hasPermissions(backupAll, backupAll.contactsPermissions)) {
                        // The lambda given to the permission request checks the box and adds
                        // CONTACTS, the same two steps as the granted branch below, so both paths
                        // leave the checkbox and selectedTypes in step.
                        PermissionAdUtils.requestPermissions(backupAll, backupAll.contactsPermissionRequest(), () -> { backupAll.getBinding().contactsCheck.setChecked(true); backupAll.addBackupType(BackupType.CONTACTS); });
                    } else {
                        backupAll.getBinding().contactsCheck.setChecked(true);
                        backupAll.addBackupType(BackupType.CONTACTS);
                    }
                } else {
                    backupAll.selectedTypes.remove(BackupType.CONTACTS);
                    backupAll.getBinding().contactsCheck.setChecked(false);
                }
                return;
            }
            case 1: {
                BackupCallLogsFragment callLogsFragment = (BackupCallLogsFragment) this.target;
                CallLogsHost host = callLogsFragment.host;
                // Without access the toggle is switched back off and access is requested
                if (host != null && !host.hasAccess() && callLogsFragment.getBinder().chipDrive.isChecked()) {
                    callLogsFragment.getBinder().chipDrive.setChecked(false);
                    // The host field is read again and null-checked before requestAccess.
                    CallLogsHost currentHost = callLogsFragment.host;
                    if (currentHost != null) {
                        currentHost.requestAccess();
                    }
                }
                return;
            }
            case 2: {
                ArchivedContactsFragment contactsFragment = (ArchivedContactsFragment) this.target;
                ContactsAdapter adapter = contactsFragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selectedFiles = adapter.selectedFiles;
                    if (selectedFiles != null) {
                        contactsFragment.uploadToDrive(selectedFiles);
                    }
                }
                return;
            }
            default: {
                BackupSmsFragment smsFragment = (BackupSmsFragment) this.target;
                BackupActionType type = smsFragment.getSelectedActionType();
                Context context = smsFragment.requireContext();
                // The dialog's label comes from the fragment's selected action type, and the same
                // type goes into the DriveActionRunner that the dialog is given.
                DialogUtils.showActionDialog(context, smsFragment.preferences(), DialogUtils.actionLabel(type), new DriveActionRunner(smsFragment, type));
                return;
            }
        }
    }
}
