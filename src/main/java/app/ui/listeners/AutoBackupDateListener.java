/*
 * Stores the date chosen in a date picker as the auto-backup start time and refreshes the shown
 * date.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.us.backup.ui.AutoBackup;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBackupDateListener implements DatePickerDialog.OnDateSetListener {
    public final AutoBackup backup;

    public AutoBackupDateListener(AutoBackup autoBackup) {
        backup = autoBackup;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year,
                                int month, int day) {
        AutoBackup backup = this.backup;
        int noFlags = AutoBackup.NO_FLAGS;
        Intrinsics.checkNotNullParameter(backup, "this$0");
        // getInstance starts at the current moment and set changes only year, month and day, so
        // the stored time keeps the current time of day. Both DatePicker and Calendar count months
        // from zero, so month passes through unchanged.
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, day);
        backup.backupStartTime = instance.getTimeInMillis();
        backup.updateDateText();
    }
}
