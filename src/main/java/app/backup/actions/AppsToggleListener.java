/*
 * Routes a click to one of three screens, chosen by the case number fixed at construction: it
 * flips the apps switch on the auto-backup screen, opens the disable-action dialog on the contacts
 * backup screen, or closes a dialog fragment. Each case casts the stored target to the type it
 * expects, so the case number and the object must be paired correctly or a ClassCastException
 * follows.
 */
package app.backup.actions;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;

import app.contacts.ActionDisableLambda;
import app.contacts.BackupContactsFragment;
import app.util.DialogUtils;

public final class AppsToggleListener implements View.OnClickListener {
    /**
     * 0 is the apps switch, 1 the contacts disable dialog, and every other value, negatives
     * included, falls to the dismiss branch.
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
                // Read before toggling, so false here means the user is turning apps backup on.
                boolean isChecked = autoBackup.getBinding().appsSwitch.isChecked();
                autoBackup.getBinding().appsSwitch.setChecked(!isChecked);
                if (!isChecked) {
                    autoBackup.addBackupType(BackupType.APPS);
                    return;
                } else {
                    autoBackup.selectedTypes.remove(BackupType.APPS);
                    return;
                }
            case 1:
                BackupContactsFragment backupContactsFragment = (BackupContactsFragment) this.target;
                int contactsFlag = BackupContactsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupContactsFragment, "this$0");
                BackupActionType backupActionType = backupContactsFragment.getBackupActionType();
                Context requireContext = backupContactsFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The fragment's current action type picks the dialog title and is also handed to
                // the confirm callback.
                DialogUtils.showActionDialog(requireContext, backupContactsFragment.preferences(), DialogUtils.getActionTitle(backupActionType), new ActionDisableLambda(backupContactsFragment, backupActionType));
                return;
            default:
                DialogFragment rateUsDialog = (DialogFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
                // Unlike plain dismiss, this still works after the host has saved its state.
                rateUsDialog.dismissAllowingStateLoss();
                return;
        }
    }

    public AppsToggleListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
