/*
 * Click listener that runs one of four actions, chosen by kind, each on a different host. It can
 * cancel the AutoBackup schedule, install the apps picked in ArchivedAppsFragment, cancel all
 * selections in DriveFragment, or update the BackupSmsFragment title. Any other kind does nothing.
 * target is held as Object and cast on each click, so it must match the kind or a
 * ClassCastException follows.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.view.View;

import app.list.InstalledAppsAdapter;
import app.archive.ArchivedAppsFragment;
import app.contacts.ContactsActionListener;
import app.contacts.DriveFragment;
import kotlin.jvm.internal.Intrinsics;
import app.sms.ui.BackupSmsFragment;
import app.sms.ui.BackupTitleSetter;
import viewmodel.AppsViewModel;

import com.us.backup.model.AppNode;
import com.us.backup.ui.AutoBackup;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: // cancel schedule
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				Intrinsics.checkNotNullParameter(autoBackup, "this$0");
				// Storing an empty BACKUP_NODES string drops the saved selection, and auto backup
				// is then switched off, so both the stored nodes and the flag reflect that no
				// schedule exists. The clicked view is hidden afterwards (8 is GONE).
				autoBackup.getPreferenceManager().prefs.edit().putString("BACKUP_NODES", "").apply();
				autoBackup.getBinding().scheduleText.setText(autoBackup.getString(R.string.schedule));
				autoBackup.getPreferenceManager().setAutoBackupEnabled(false);
				view.setVisibility(8);
				return;
			case 1:
				ArchivedAppsFragment archivedAppsFragment = (ArchivedAppsFragment)target;
				int initialPosition = ArchivedAppsFragment.INITIAL_POSITION;
				Intrinsics.checkNotNullParameter(archivedAppsFragment, "this$0");
				// The fragment's list is cleared first and rebuilt from the adapter, so it holds
				// only this click's picks. If the adapter is null it stays empty and nothing is
				// installed.
				archivedAppsFragment.selectedApps.clear();
				InstalledAppsAdapter installedAppsAdapter = archivedAppsFragment.adapter;
				if (installedAppsAdapter != null) {
					ArrayList<AppNode> selectedApps = installedAppsAdapter.getSelectedApps();
					archivedAppsFragment.selectedApps.addAll(selectedApps);
					AppsViewModel appsViewModel = archivedAppsFragment.viewModel;
					if (appsViewModel != null) {
						appsViewModel.install(archivedAppsFragment.selectedApps, archivedAppsFragment.requireActivity());
					}
					// Selection is cleared after install has received the list. With a null view
					// model the selection is still cleared, without installing.
					archivedAppsFragment.clearSelection();
				}
				return;
			case 2:
				DriveFragment driveFragment = (DriveFragment)target;
				int initialState = DriveFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(driveFragment, "this$0");
				ContactsActionListener contactsActionListener = driveFragment.listener;
				if (contactsActionListener != null) {
					contactsActionListener.cancelAll();
				}
				return;
			case 3:
				BackupSmsFragment backupSmsFragment = (BackupSmsFragment)target;
				int defaultIndex = BackupSmsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(backupSmsFragment, "this$0");
				backupSmsFragment.updateTitle(new BackupTitleSetter(backupSmsFragment));
				return;
			default:
				return;
		}
	}

	public ActionClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
