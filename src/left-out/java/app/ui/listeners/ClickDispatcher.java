package app.ui.listeners;

import all.backup.restore.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.apps.miui.MiuiAppsFragment;
import com.us.backup.ui.calendar.EventDetailsActivity;
import com.us.backup.ui.contacts.ContactsDisplayActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import app.archive.ArchivedEventsFragment;
import app.archive.BackupActions;
import app.archive.BackupCalendarFragment;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;
import dialogs.ConfirmDialog;
import buttons.DialogButton;
import app.ui.MessageDialogFragment;
import app.util.AdsPermissionHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener shared by several screens. The mode selects the branch, and the target must
 * be of the type that branch casts to, or the click throws ClassCastException. Modes from 6 upward
 * all fall to the default branch.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ClickDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // toggle contacts in the auto backup selection, asking for permissions first
            case 0: {
                AutoBackup activity = (AutoBackup) target;
                int flags = AutoBackup.NO_FLAGS;
                // The state is read before anything changes it, so unchecked means the user is
                // adding contacts. Without the permissions, the toggle and selection are left as
                // they are here. Only when the permissions are already held does this branch check
                // the toggle and add the type.
                if (!activity.getBinding().contactsToggle.isChecked()) {
                    if (!AdsPermissionHelper.hasAllPermissions(activity, activity.contactPermissions)) {
                        AdsPermissionHelper.requestPermissions(activity, activity.getContactPermissionRequester(), new com.applovin.exoplayer2.i.n_2(activity, 2));
                    } else {
                        activity.getBinding().contactsToggle.setChecked(true);
                        activity.addBackupType(BackupType.CONTACTS);
                    }
                } else {
                    // Removal edits the selection set directly, while adding goes through
                    // addBackupType.
                    activity.selectedBackupTypes.remove(BackupType.CONTACTS);
                    activity.getBinding().contactsToggle.setChecked(false);
                }
                break;
            }
            // open developer options, or explain that they are unavailable
            case 1: {
                MiuiAppsFragment fragment = (MiuiAppsFragment) target;
                int mainInt = MiuiAppsFragment.DEFAULT_MODE;
                Objects.requireNonNull(fragment);
                try {
                    // startActivity throws when no activity handles this action. Any exception is
                    // caught, so the user gets an error dialog instead of a crash.
                    fragment.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception unused) {
                    String alert = fragment.getString(R.string.error);
                    String getDevopts = fragment.getString(R.string.installer_miui_warning_oof);
                    MessageDialogFragment dialog = new MessageDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("title", alert);
                    bundle.putCharSequence("message", getDevopts);
                    dialog.setArguments(bundle);
                    dialog.show(fragment.getChildFragmentManager(), "alert_oof");
                }
                break;
            }
            // confirm deletion of the selected backups
            case 2: {
                ArchivedEventsFragment fragment = (ArchivedEventsFragment) target;
                int intMODE_FILES = ArchivedEventsFragment.MODE_FILES;
                FileCheckableAdapter fileCheckableAdapter = fragment.adapter;
                // With no adapter or no selection list, the click does nothing.
                if (fileCheckableAdapter != null) {
                    ArrayList selectedFiles = fileCheckableAdapter.selectedFiles;
                    if (selectedFiles != null) {
                        // The delete callback gets its own copy of the selection. Later changes to
                        // the selection while the dialog is open do not change which files it
                        // receives.
                        ArrayList filesToDelete = new ArrayList(selectedFiles);
                        BaseActivity activity = fragment.hostActivity;
                        String alert = fragment.getString(R.string.alert);
                        String message = fragment.getString(R.string.delete_selected_backups) + "?";
                        String okay = fragment.getString(R.string.okay);
                        com.applovin.exoplayer2.a.w_2 deleteCallback = new com.applovin.exoplayer2.a.w_2(fragment, filesToDelete, 2);
                        DialogButton dialogAction = new DialogButton(okay, R.drawable.ic_done, deleteCallback);
                        String cancel = fragment.getString(R.string.cancel);
                        androidx.constraintlayout.core.state.b_2 cancelCallback = androidx.constraintlayout.core.state.b_2.m;
                        new ConfirmDialog(activity, alert, message, true, dialogAction, new DialogButton(cancel, R.drawable.ic_close, cancelCallback)).show();
                    }
                }
                break;
            }
            case 3: {
                BackupCalendarFragment fragment = (BackupCalendarFragment) target;
                int intDEFAULT_ID = BackupCalendarFragment.DEFAULT_ID;
                BackupActions onUploadClickListener = fragment.callbacks;
                // If no callbacks are set, the click does nothing.
                if (onUploadClickListener != null) {
                    onUploadClickListener.onSyncComplete();
                }
                break;
            }
            case 4: {
                EventDetailsActivity activity = (EventDetailsActivity) target;
                EventDetailsActivity.EventDetailsLauncher activityLauncher = EventDetailsActivity.launcher;
                activity.finish();
                break;
            }
            case 5: {
                ContactsDisplayActivity activity = (ContactsDisplayActivity) target;
                ContactsDisplayActivity.ContactsDisplayLauncher activityLauncher2 = ContactsDisplayActivity.launcher;
                activity.finish();
                break;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                int mainInt = StartLikeProActivity.d;
                activity.l0();
            }
        }
    }
}
