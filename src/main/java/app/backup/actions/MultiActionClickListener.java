/*
 * Serves six unrelated click actions from one class, selected by the case number given at
 * construction, with the target object cast to what that case needs. They cover: the call-logs
 * backup switch on the auto-backup screen, a remove-ads message on the main menu, the action
 * dialog on the events backup screen, a reload on the contacts screen, Drive sign-in on the
 * progress screen, and finishing the premium relaunch screen.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.content.Context;
import android.view.View;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.MainMenu;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import app.contacts.BackupContactsFragment;
import app.contacts.ContactsActionListener;
import app.dialogs.BackupActionListener;
import app.util.DialogUtils;
import app.dialogs.PermissionAdUtils;
import app.backup.ui.BackupEventsFragment;
import app.backup.ui.InvokeActionFunction;
import app.sms.ui.ProgressController;
import app.sms.ui.ProgressFragment;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 call logs, 1 remove-ads message, 2 events action dialog, 3 contacts reload, 4 Drive
     * sign-in; any other value finishes the relaunch activity.
     */
    public final int caseId;
    /**
     * Must be the type that the chosen case casts to, or the click throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // caseId selects which screen's click handler runs
        switch (this.caseId) {
            case 0:
                AutoBackup autoBackup = (AutoBackup) this.target;
                int autoBackupFlag = AutoBackup.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                // Unchecked means the click asks to enable call-log backup.
                if (!autoBackup.getBinding().callLogsSwitch.isChecked()) {
                    if (!PermissionAdUtils.hasPermissions(autoBackup, autoBackup.callLogPermissions)) {
                        // With permissions missing, only a request is made, and
                        // BackupActionListener case 1 receives its result. The switch stays off
                        // and no type is added here.
                        PermissionAdUtils.requestPermissions(autoBackup, autoBackup.getCallLogRequester(), new BackupActionListener(autoBackup, 1));
                        return;
                    }
                    autoBackup.getBinding().callLogsSwitch.setChecked(true);
                    autoBackup.addBackupType(BackupType.CALL_LOGS);
                    return;
                }
                // Disabling needs no permission, so the type is removed and the switch cleared at
                // once.
                autoBackup.selectedTypes.remove(BackupType.CALL_LOGS);
                autoBackup.getBinding().callLogsSwitch.setChecked(false);
                return;
            case 1:
                MainMenu mainMenu = (MainMenu) this.target;
                int mainMenuValue = MainMenu.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainMenu, "this$0");
                // The fixed string tells showMessage where the request came from.
                PermissionAdUtils.showMessage(mainMenu, "toolbar-remove-ads");
                return;
            case 2:
                BackupEventsFragment backupEventsFragment = (BackupEventsFragment) this.target;
                int eventsState = BackupEventsFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupEventsFragment, "this$0");
                List<Integer> checkedChipIds = backupEventsFragment.getBinding().chipGroupTarget.getCheckedChipIds();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkedChipIds, "binder.chipGroupTarget.checkedChipIds");
                // The Storage chip decides first. Storage and Drive both checked gives DUAL,
                // Storage alone gives LOCAL, and Storage unchecked gives DRIVE even when no chip
                // is checked at all.
                BackupActionType backupActionType = checkedChipIds.contains(Integer.valueOf(R.id.chipStorage)) ? checkedChipIds.contains(Integer.valueOf(R.id.chipDrive)) ? BackupActionType.DUAL : BackupActionType.LOCAL : BackupActionType.DRIVE;
                Context requireContext = backupEventsFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Shows the fragment's selected items in the dialog; confirmation goes to
                // InvokeActionFunction with the fragment and the computed action type.
                DialogUtils.showActionDialog(requireContext, backupEventsFragment.getSelectedItems(), DialogUtils.getActionTitle(backupActionType), new InvokeActionFunction(backupEventsFragment, backupActionType));
                return;
            case 3:
                BackupContactsFragment backupContactsFragment = (BackupContactsFragment) this.target;
                int contactsFlag = BackupContactsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupContactsFragment, "this$0");
                ContactsActionListener contactsActionListener = backupContactsFragment.listener;
                // With no listener attached, the click does nothing.
                if (contactsActionListener != null) {
                    contactsActionListener.reload();
                    return;
                }
                return;
            case 4:
                ProgressFragment progressFragment = (ProgressFragment) this.target;
                int progressId = ProgressFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                ProgressController progressController = progressFragment.controller;
                // Same rule for the progress screen: sign-in happens only when a controller is
                // set.
                if (progressController != null) {
                    progressController.signInToDrive();
                    return;
                }
                return;
            default:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) this.target;
                int relaunchValue = RelaunchPremiumActivity.n;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relaunchPremiumActivity, "this$0");
                // Closes the relaunch activity.
                relaunchPremiumActivity.finish();
                return;
        }
    }

    public MultiActionClickListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
