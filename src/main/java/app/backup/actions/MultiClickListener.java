/*
 * Click listener whose kind chooses the action. Kind 0 checks that AutoBackup has backup types
 * selected and opens the backup dialog. Kind 1 asks for confirmation before acting on the apps
 * selected in ArchivedAppsFragment. Kind 2 opens the system developer settings from
 * MiuiAppsFragment, and any other kind closes ConversationSelectorActivity. target is cast per
 * kind, so a mismatch throws ClassCastException.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.list.InstalledAppsAdapter;
import app.ui.MessageDialogFragment;
import app.archive.ArchivedAppsFragment;
import backup.ui.base.BaseActivity;
import buttons.DialogButton;
import callbacks.ActionCallback;
import dialogs.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.apps.miui.MiuiAppsFragment;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	@Override
	public final void onClick(View view) {
		int i = kind;
		boolean noneSelected = true;
		switch(i) {
			case 0:
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				Intrinsics.checkNotNullParameter(autoBackup, "this$0");
				ArrayList<BackupType> list = autoBackup.selectedTypes;
				// The condition holds only for a non-null, non-empty list. For example, an empty
				// selectedTypes leaves noneSelected true, so the toast shows instead of the
				// dialog.
				if ((true ^ (list == null || list == null)) && !list.isEmpty()) {
					noneSelected = false;
				}
				if (noneSelected) {
					SimpleDateFormat dateFormat = DialogUtils.dateFormat;
					// Duration 0 is Toast.LENGTH_SHORT, and returning here means no dialog opens.
					Toast.makeText(autoBackup, R.string.must_select_backup_target, 0).show();
					return;
				}
				BackupActionType backupActionType = autoBackup.getBackupActionType();
				// The dialog text comes from messageFor on the screen's current action type, and a
				// SaveBackupNodesAction for the same AutoBackup is passed as the dialog's action.
				DialogUtils.showBackupDialog(autoBackup, autoBackup.getPreferenceManager(), DialogUtils.messageFor(backupActionType), new app.ui.listeners.SaveBackupNodesAction(autoBackup));
				return;
			case 1:
				ArchivedAppsFragment archivedAppsFragment = (ArchivedAppsFragment)target;
				int initialPosition = ArchivedAppsFragment.INITIAL_POSITION;
				Intrinsics.checkNotNullParameter(archivedAppsFragment, "this$0");
				InstalledAppsAdapter installedAppsAdapter = archivedAppsFragment.adapter;
				if (installedAppsAdapter != null) {
					// The selection is read at click time and handed, with flag 1, to the OK
					// button's ActionCallback, while Cancel only dismisses. A null adapter skips
					// the dialog entirely, and checkNotNull throws if baseActivity is unset.
					ArrayList<AppNode> selectedApps = installedAppsAdapter.getSelectedApps();
					BaseActivity baseActivity = archivedAppsFragment.baseActivity;
					Intrinsics.checkNotNull(baseActivity);
					String title = archivedAppsFragment.getString(R.string.alert);
					String message = archivedAppsFragment.getString(R.string.delete_selected_backups) + "?";
					ConfirmDialog confirmDialog = new ConfirmDialog(baseActivity, title, message, true, new DialogButton(archivedAppsFragment.getString(R.string.okay), R.drawable.ic_done, new ActionCallback(archivedAppsFragment, selectedApps, 1)), new DialogButton(archivedAppsFragment.getString(R.string.cancel), R.drawable.ic_close, dialog -> dialog.dismiss()));
					confirmDialog.show();
					return;
				}
				return;
			case 2:
				MiuiAppsFragment miuiAppsFragment = (MiuiAppsFragment)target;
				int defaultState = MiuiAppsFragment.DEFAULT_STATE;
				Objects.requireNonNull(miuiAppsFragment);
				try {
					// startActivity throws ActivityNotFoundException when no activity handles this
					// action. The catch then shows a message dialog under tag alert_oof instead of
					// crashing.
					miuiAppsFragment.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
				} catch(Exception e) {
					String errorTitle = miuiAppsFragment.getString(R.string.error);
					String errorMessage = miuiAppsFragment.getString(R.string.installer_miui_warning_oof);
					MessageDialogFragment miuiWarningDialog = new MessageDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putCharSequence("title", errorTitle);
					bundle.putCharSequence("message", errorMessage);
					miuiWarningDialog.setArguments(bundle);
					miuiWarningDialog.show(miuiAppsFragment.getChildFragmentManager(), "alert_oof");
				}
				return;
			default:
				ConversationSelectorActivity conversationSelectorActivity = (ConversationSelectorActivity)target;
				ConversationSelectorActivity.Launcher launcher = ConversationSelectorActivity.Launcher;
				Intrinsics.checkNotNullParameter(conversationSelectorActivity, "this$0");
				((Activity)conversationSelectorActivity).finish();
				return;
		}
	}

	public MultiClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
