/*
 * Click listener whose kind chooses the action. Kind 0 toggles the calendar backup type on
 * AutoBackup, asking for calendar permission before turning it on. Kind 1 does nothing, and kind 2
 * clears select-all on BackupContactsFragment. Any other kind records a tracking event from
 * RelaunchPremiumActivity. target is cast per kind, so it must match.
 */
package app.backup.actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.contacts.BackupContactsFragment;
import app.contacts.ContactsActionListener;
import app.backup.ui.BackupEventsFragment;
import kotlin.jvm.internal.Intrinsics;
import premium.PremiumHelper;
import premium.EventTracker;
import premium.PremiumState;
import app.dialogs.PermissionAdUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

public final class ToggleClickListener implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public ToggleClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int i = kind;
		boolean canCancel = true;
		switch(i) {
			case 0:
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				Intrinsics.checkNotNullParameter(autoBackup, "this$0");
				// The box's current state decides the action. An unchecked box turns calendars on,
				// while a checked one is removed from selectedTypes and unchecked.
				if (!autoBackup.getBinding().calendarCheck.isChecked()) {
					if (!PermissionAdUtils.hasPermissions(autoBackup, autoBackup.calendarPermissions)) {
						// Without permission, the box is checked and CALENDARS added only inside
						// the callback passed to requestPermissions, not here.
						PermissionAdUtils.requestPermissions(autoBackup, autoBackup.getCalendarRequester(), () -> { autoBackup.getBinding().calendarCheck.setChecked(true); autoBackup.addBackupType(BackupType.CALENDARS); });
					} else {
						autoBackup.getBinding().calendarCheck.setChecked(true);
						autoBackup.addBackupType(BackupType.CALENDARS);
					}
				} else {
					autoBackup.selectedTypes.remove(BackupType.CALENDARS);
					autoBackup.getBinding().calendarCheck.setChecked(false);
				}
				return;
			case 1:
				return;
			case 2:
				BackupContactsFragment backupContactsFragment = (BackupContactsFragment)target;
				int defaultFlag = BackupContactsFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(backupContactsFragment, "this$0");
				ContactsActionListener contactsActionListener = backupContactsFragment.listener;
				// canCancel is false when there is no listener or it is in selection mode. Only
				// otherwise, and only if select-all is checked, is the box unchecked and cancelAll
				// called.
				if (contactsActionListener == null || contactsActionListener.isSelectionMode()) {
					canCancel = false;
				}
				if (canCancel && backupContactsFragment.getBinding().selectAllCheck.isChecked()) {
					backupContactsFragment.getBinding().selectAllCheck.setChecked(false);
					ContactsActionListener currentListener = backupContactsFragment.listener;
					if (currentListener != null) {
						currentListener.cancelAll();
						return;
					}
					return;
				}
				return;
			default:
				RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity)target;
				int relaunchCode = RelaunchPremiumActivity.n;
				Intrinsics.checkNotNullParameter(relaunchPremiumActivity, "this$0");
				PremiumState premiumState = relaunchPremiumActivity.k;
				// If k is null the click does nothing. Otherwise j and l must be set. An unset one
				// makes Intrinsics throw UninitializedPropertyAccessException naming that field,
				// so the throw null lines after it never run.
				if (premiumState != null) {
					PremiumHelper premiumHelper = relaunchPremiumActivity.j;
					if (premiumHelper != null) {
						EventTracker eventTracker = premiumHelper.eventTracker;
						String source = relaunchPremiumActivity.l;
						if (source != null) {
							eventTracker.track(source, premiumState.sku);
							return;
						}
						Intrinsics.throwUninitializedPropertyAccessException("source");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("premiumHelper");
					throw null;
				}
				return;
		}
	}
}
