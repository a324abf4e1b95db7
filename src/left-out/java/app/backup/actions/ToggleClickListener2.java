/*
 * Dispatches a click to one of four screens, picked by the kind given at construction: 0 toggles
 * the calendars choice on BackupAll, 1 restores the files selected in ArchivedEventsFragment's
 * adapter, 2 forwards to FileListFragment's callbacks, and any other value handles the SMS
 * fragment's toggle. The target is stored as Object and cast in onClick to the type that kind
 * expects, so a mismatched pair throws ClassCastException on the first click. Each branch reads
 * the target's fields at click time and does nothing when a field it needs is null.
 */
package app.backup.actions;

import android.view.View;

import app.backup.ui.ArchivedEventsFragment;
import app.backup.ui.CalendarCallbacks;
import app.backup.ui.FileListFragment;
import app.dialogs.PermissionAdUtils;
import app.list.BackupFilesAdapter;
import app.sms.ui.BackupSmsFragment;
import app.sms.ui.ProgressController;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;

public final class ToggleClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 2 have their own cases and every other value falls to
     * the SMS fragment branch.
     */
    public final int kind;
    public final Object target;

    public ToggleClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                // An unchecked box means the click selects calendars; a checked one means it
                // deselects them.
                if (!backupAll.getBinding().calendarsCheck.isChecked()) {
                    // Calendars can only be selected once their permissions are granted
                    if (!PermissionAdUtils.hasPermissions(backupAll, backupAll.calendarPermissions)) {
                        // Without permission the box stays unchecked at this point, and the
                        // request is handed a callback built from backupAll.
                        PermissionAdUtils.requestPermissions(backupAll, backupAll.calendarPermissionRequest(), new com.applovin.exoplayer2.a.m0_2(backupAll));
                    } else {
                        backupAll.getBinding().calendarsCheck.setChecked(true);
                        backupAll.addBackupType(BackupType.CALENDARS);
                    }
                } else {
                    // Deselection edits selectedTypes directly, while selection goes through
                    // addBackupType.
                    backupAll.selectedTypes.remove(BackupType.CALENDARS);
                    backupAll.getBinding().calendarsCheck.setChecked(false);
                }
                return;
            }
            case 1: {
                ArchivedEventsFragment eventsFragment = (ArchivedEventsFragment) this.target;
                BackupFilesAdapter adapter = eventsFragment.adapter;
                // A null adapter or a null selection list makes the click do nothing.
                if (adapter != null) {
                    ArrayList<FileInfo> selectedFiles = adapter.selectedFiles;
                    if (selectedFiles != null) {
                        eventsFragment.restoreFiles(selectedFiles);
                    }
                }
                return;
            }
            case 2: {
                FileListFragment fileListFragment = (FileListFragment) this.target;
                CalendarCallbacks callbacks = fileListFragment.callbacks;
                if (callbacks != null) {
                    callbacks.onActionClicked();
                }
                return;
            }
            default: {
                BackupSmsFragment smsFragment = (BackupSmsFragment) this.target;
                ProgressController controller = smsFragment.controller;
                // Without access the toggle is switched back off and access is requested
                if (controller != null && !controller.hasAccess() && smsFragment.getBinder().toggle.isChecked()) {
                    smsFragment.getBinder().toggle.setChecked(false);
                    // The controller field is read again and null-checked before access is
                    // requested.
                    ProgressController currentController = smsFragment.controller;
                    if (currentController != null) {
                        currentController.requestAccess();
                    }
                }
                return;
            }
        }
    }
}
