/*
 * Date-picker callback that saves the picked day as the AutoBackup screen's backupTime, in epoch
 * milliseconds, and then has that screen refresh its date display.
 */
package app.backup.actions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.us.backup.ui.AutoBackup;

import java.util.Calendar;

import intrinsics.KotlinIntrinsics;

public final class AutoBackupDateListener implements DatePickerDialog.OnDateSetListener {
	public final AutoBackup backup; // this$0

	@Override
	public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		AutoBackup autoBackup = backup;
		int autoRequestCode = AutoBackup.requestCode;
		KotlinIntrinsics.checkNotNullParameter(autoBackup, "this$0");
		Calendar instance = Calendar.getInstance();
		// Only year, month and day are replaced, so the stored time keeps the current hour, minute
		// and second. DatePicker gives a zero-based month, the same as Calendar.
		instance.set(year, month, dayOfMonth);
					autoBackup.backupTime = instance.getTimeInMillis();
					autoBackup.updateDate();
	}

	public AutoBackupDateListener(AutoBackup autoBackup) {
		this.backup = autoBackup;
	}
}
