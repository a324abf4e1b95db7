/*
 * In mode 0, toggles calendar backup on the auto-backup screen. Turning it on first makes sure the
 * calendar permissions are held, requesting them if needed. Turning it off removes the calendar
 * type from the selection. Other modes ignore the click.
 */
package app.ui.listeners;

import android.view.View;


import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import app.util.AdsPermissionHelper;
import kotlin.jvm.internal.Intrinsics;

// Click listener shared by several screens; mode selects the action to run.
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(View v) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AutoBackup this$0 = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // An unchecked box means calendars are being turned on. Each branch sets the
                // checked state itself, so the box matches the selection.
                if (!this$0.getBinding().checkboxCalendars.isChecked()) {
                    if (!AdsPermissionHelper.hasAllPermissions(this$0, this$0.calendarPermissions)) {
                        // Checking the box and adding the type wait for the callback passed with
                        // the rationale, so they run only if requestPermissions calls it.
                        AdsPermissionHelper.requestPermissions(this$0, this$0.getCalendarRationale(),
                                () -> { this$0.getBinding().checkboxCalendars.setChecked(true); this$0.addBackupType(BackupType.CALENDARS); });
                        return;
                    }
                    this$0.getBinding().checkboxCalendars.setChecked(true);
                    this$0.addBackupType(BackupType.CALENDARS);
                    return;
                }
                // Turning calendars off needs no permission check. The type is removed from the
                // selection before the box is cleared.
                this$0.selectedBackupTypes.remove(BackupType.CALENDARS);
                this$0.getBinding().checkboxCalendars.setChecked(false);
                return;

            default:
                return;
        }
    }
}
