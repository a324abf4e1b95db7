/*
 * Dispatches a click to one of three screens by case number: toggling contacts backup on the
 * auto-backup screen, starting sign-in from the main menu, or opening the enable-action dialog on
 * the contacts backup screen. The stored target is cast per case, so it must be the object that
 * case expects.
 */
package app.backup.actions;

import android.content.Context;
import android.view.View;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.MainMenu;

import app.contacts.ActionEnableLambda;
import app.contacts.BackupContactsFragment;
import app.util.DialogUtils;
import app.dialogs.PermissionAdUtils;

public final class BackupClickListener implements View.OnClickListener {
    /**
     * 0 is the contacts switch, 1 main-menu sign-in, and any other value goes to the contacts
     * enable dialog.
     */
    public final int caseId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // caseId selects which screen's click handler runs
        switch (this.caseId) {
            case 0:
                AutoBackup autoBackup = (AutoBackup) this.target;
                int autoBackupFlag = AutoBackup.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                // An unchecked switch means this click is a request to turn contacts backup on.
                if (!autoBackup.getBinding().contactsSwitch.isChecked()) {
                    // Without the contact permissions the code only starts a permission request
                    // and returns, leaving the switch off. The callback given to the request
                    // handles what comes next, so the switch is only checked here once the
                    // permissions are already held.
                    if (!PermissionAdUtils.hasPermissions(autoBackup, autoBackup.contactPermissions)) {
                        PermissionAdUtils.requestPermissions(autoBackup, autoBackup.getContactPermissionRequester(), new com.applovin.exoplayer2.a.o0_2(autoBackup, 3));
                        return;
                    }
                    autoBackup.getBinding().contactsSwitch.setChecked(true);
                    autoBackup.addBackupType(BackupType.CONTACTS);
                    return;
                }
                // Turning the option off needs no permission check; the type is dropped and the
                // switch cleared.
                autoBackup.selectedTypes.remove(BackupType.CONTACTS);
                autoBackup.getBinding().contactsSwitch.setChecked(false);
                return;
            case 1:
                MainMenu mainMenu = (MainMenu) this.target;
                int mainMenuValue = MainMenu.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainMenu, "this$0");
                mainMenu.startSignIn();
                return;
            default:
                BackupContactsFragment backupContactsFragment = (BackupContactsFragment) this.target;
                int contactsFlag = BackupContactsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupContactsFragment, "this$0");
                BackupActionType backupActionType = backupContactsFragment.getBackupActionType();
                Context requireContext = backupContactsFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Builds the same dialog as the disable path, but confirmation goes to
                // ActionEnableLambda with the fragment and its action type.
                DialogUtils.showActionDialog(requireContext, backupContactsFragment.preferences(), DialogUtils.getActionTitle(backupActionType), new ActionEnableLambda(backupContactsFragment, backupActionType));
                return;
        }
    }

    public BackupClickListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
