/*
 * One click listener class is shared by several screens. type picks the screen and target is cast
 * to that screen's class, so the pair must match or onClick throws ClassCastException. Each branch
 * reads state from its target and starts that screen's action: asking the host to connect,
 * starting a calendar backup to the chosen targets, asking a call-log host for a backup, running a
 * contacts action with SetTextLambda, or, by default, a flow on RelaunchPremiumActivity.
 */
package app.backup.apps;

import all.backup.restore.R;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.us.backup.model.BackupActionType;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import java.util.List;

import app.archive.BackupActionRunner;
import app.archive.BackupCalendarFragment;
import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.SetTextLambda;
import app.util.DialogUtils;
import calllog.ui.AppFragment;
import calllog.ui.CallLogsHost;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects which screen's click is handled
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) this.target;
                AppListCallback listener = backupAppsFragment.listener;
                // Acts only when a host listener exists, that host reports it is not connected,
                // and the checkbox is checked; the box is unchecked before connect is requested.
                if (listener != null && !listener.isConnected() && backupAppsFragment.getBinder().checkBox.isChecked()) {
                    backupAppsFragment.getBinder().checkBox.setChecked(false);
                    AppListCallback listener2 = backupAppsFragment.listener;
                    if (listener2 != null) {
                        listener2.connect();
                    }
                }
                return;
            }
            case 1: {
                BackupCalendarFragment backupCalendarFragment = (BackupCalendarFragment) this.target;
                List<Integer> checkedChipIds = backupCalendarFragment.getBinder().chipGroupTarget.getCheckedChipIds();
                // chipStorage is boxed once so that both contains calls compare Integer values
                // against the checked ids.
                Integer chipStorage = R.id.chipStorage;
                BackupActionType actionType;
                // The chip choice maps to the action: storage and drive together give DUAL,
                // storage alone gives LOCAL, and anything else, including drive alone or no chip
                // at all, gives DRIVE.
                if (checkedChipIds.contains(chipStorage) && checkedChipIds.contains(R.id.chipDrive)) {
                    actionType = BackupActionType.DUAL;
                } else if (checkedChipIds.contains(chipStorage)) {
                    actionType = BackupActionType.LOCAL;
                } else {
                    actionType = BackupActionType.DRIVE;
                }
                Context context = backupCalendarFragment.requireContext();
                // The same actionType is converted into the dialog's target and also handed to
                // BackupActionRunner.
                DialogUtils.startBackup(context, backupCalendarFragment.getDataType(), DialogUtils.toTarget(actionType),
                        new BackupActionRunner(backupCalendarFragment, actionType));
                return;
            }
            case 2: {
                AppFragment appFragment = (AppFragment) this.target;
                CallLogsHost host = appFragment.host;
                // Does nothing when the fragment has no host.
                if (host != null) {
                    host.requestBackup();
                }
                return;
            }
            case 3: {
                BackupContactsFragment backupContactsFragment = (BackupContactsFragment) this.target;
                backupContactsFragment.performAction(new SetTextLambda(backupContactsFragment));
                return;
            }
            default: {
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) this.target;
                ra.e_2 k = relaunchPremiumActivity.k;
                // Nothing happens while k is unset.
                if (k != null) {
                    ra.g j = relaunchPremiumActivity.j;
                    ra.a_2 h = j.h;
                    String l = relaunchPremiumActivity.l;
                    h.j(l, k.a);
                    aa.p_2.R(LifecycleOwnerKt.getLifecycleScope(relaunchPremiumActivity), null,
                            new cb.u_2(relaunchPremiumActivity, null), 3);
                }
                return;
            }
        }
    }
}
