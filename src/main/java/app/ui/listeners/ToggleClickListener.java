/*
 * Click handler that toggles the apps switch on the AutoBackup screen and keeps
 * selectedBackupTypes in step with it. Other kinds do nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;

    public final int kind;

    public ToggleClickListener(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                AutoBackup autoBackup = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                // isChecked is read before flipping, so !isChecked is the new state: turning the
                // switch on adds APPS, and turning it off removes it.
                boolean isChecked = autoBackup.getBinding().appsSwitch.isChecked();
                autoBackup.getBinding().appsSwitch.setChecked(!isChecked);
                if (!isChecked) {
                    autoBackup.addBackupType(BackupType.APPS);
                    return;
                } else {
                    // remove drops the first APPS entry and does nothing if none is present.
                    autoBackup.selectedBackupTypes.remove(BackupType.APPS);
                    return;
                }

            default:
                return;
        }
    }
}
