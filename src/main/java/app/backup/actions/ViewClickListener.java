/*
 * Click listener where kind chooses both host and action. Kind 0 toggles SMS backup on AutoBackup,
 * and kind 1 starts sign-in from MainMenu. Kind 2 finishes EventDetailsActivity, kind 3 asks
 * BackupContactsFragment's listener to refresh, and any other kind finishes SmsDetailActivity.
 * target is cast per kind, so a mismatch throws ClassCastException.
 */
package app.backup.actions;

import android.app.Activity;
import android.view.View;

import backup.ui.base.BaseActivity;
import app.contacts.BackupContactsFragment;
import app.contacts.ContactsActionListener;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.ContactsRestoreListener;
import app.dialogs.PermissionAdUtils;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.calendar.EventDetailsActivity;
import com.us.backup.ui.sms.SmsDetailActivity;

public final class ViewClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	@Override
	public final void onClick(View view) {
		int i = kind;
		switch(i) {
			case 0:
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				Intrinsics.checkNotNullParameter(autoBackup, "this$0");
				// Works like the calendar toggle. An unchecked box turns SMS on once permissions
				// are held, and a checked one removes SMS from selectedTypes and unchecks it.
				if (!((AutoBackup)target).getBinding().smsCheck.isChecked()) {
					if (!PermissionAdUtils.hasPermissions(autoBackup, autoBackup.smsPermissions)) {
						// With permissions missing, nothing is checked or added here. That is left
						// to the ContactsRestoreListener built with flag 1.
						PermissionAdUtils.requestPermissions(autoBackup, autoBackup.getSmsPermissionRequester(), new ContactsRestoreListener(autoBackup, 1));
					} else {
						autoBackup.getBinding().smsCheck.setChecked(true);
						autoBackup.addBackupType(BackupType.SMS);
					}
				} else {
					autoBackup.selectedTypes.remove(BackupType.SMS);
					autoBackup.getBinding().smsCheck.setChecked(false);
				}
				return;
			case 1:
				BaseActivity baseActivity = (MainMenu)target;
				int menuTag = MainMenu.menuTag;
				Intrinsics.checkNotNullParameter(baseActivity, "this$0");
				baseActivity.startSignIn();
				return;
			case 2:
				Activity eventDetailsActivity = (EventDetailsActivity)target;
				EventDetailsActivity.Companion companion = EventDetailsActivity.COMPANION;
				Intrinsics.checkNotNullParameter(eventDetailsActivity, "this$0");
				eventDetailsActivity.finish();
				return;
			case 3:
				BackupContactsFragment backupContactsFragment = (BackupContactsFragment)target;
				int defaultFlag = BackupContactsFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(backupContactsFragment, "this$0");
				ContactsActionListener contactsActionListener = backupContactsFragment.listener;
				if (contactsActionListener != null) {
					// A null listener makes this click a no-op.
					contactsActionListener.refresh2();
				}
				return;
			default:
				Activity smsDetailActivity = (SmsDetailActivity)target;
				SmsDetailActivity.Companion smsCompanion = SmsDetailActivity.COMPANION;
				Intrinsics.checkNotNullParameter(smsDetailActivity, "this$0");
				smsDetailActivity.finish();
				return;
		}
	}

	public ViewClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
