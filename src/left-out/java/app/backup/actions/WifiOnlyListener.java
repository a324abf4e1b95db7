/*
 * Checkbox listener on the AutoBackup screen that saves its checked state as the
 * UPLOAD_ONLY_USING_WIFI preference.
 */
package app.backup.actions;

import android.widget.CompoundButton;

import backup.ui.base.BaseActivity;
import intrinsics.KotlinIntrinsics;

import com.us.backup.ui.AutoBackup;

public final class WifiOnlyListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoBackup activity;

	public WifiOnlyListener(AutoBackup autoBackup) {
        this.activity = autoBackup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseActivity baseActivity = activity;
        int requestCode = AutoBackup.requestCode;
        KotlinIntrinsics.checkNotNullParameter(baseActivity, "this$0");
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        baseActivity.getPreferenceManager().prefs.edit().putBoolean("UPLOAD_ONLY_USING_WIFI", isChecked).commit();
    }
}
