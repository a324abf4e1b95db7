/*
 * Handles clicks by mode. Mode 0 toggles contacts in an AutoBackup screen's backup selection, and
 * any other mode returns at once.
 */
package app.ui.listeners;


import android.view.View;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;

import app.util.AdsPermissionHelper;


public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int mode;

    /**
     * When mode is 0, target must be an AutoBackup, or the cast in onClick throws
     * ClassCastException.
     */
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
                // An unchecked toggle means contacts are being switched on. If the permissions are
                // already held, the toggle is checked and CONTACTS is added right away. Otherwise
                // the same two steps are handed to requestPermissions as its callback.
                if (!activity.getBinding().contactsToggle.isChecked()) {
                    if (!AdsPermissionHelper.hasAllPermissions(activity, activity.contactPermissions)) {
                        AdsPermissionHelper.requestPermissions(activity, activity.getContactPermissionRequester(), () -> { activity.getBinding().contactsToggle.setChecked(true); activity.addBackupType(BackupType.CONTACTS); });
                    } else {
                        activity.getBinding().contactsToggle.setChecked(true);
                        activity.addBackupType(BackupType.CONTACTS);
                    }
                } else {
                    // Switching off removes CONTACTS from the selection directly, with no
                    // permission check.
                    activity.selectedBackupTypes.remove(BackupType.CONTACTS);
                    activity.getBinding().contactsToggle.setChecked(false);
                }
                break;
            }
            // open developer options, or explain that they are unavailable
            default:
                return;
        }
    }
}
