/*
 * Opens the auto-backup screen's date picker dialog when the view is clicked with mode 0. Any
 * other mode makes the click do nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;


import com.us.backup.ui.AutoBackup;
import kotlin.jvm.internal.Intrinsics;


// Click listener shared by several screens; mode selects the action to run.
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * When mode is 0, the target must be the AutoBackup screen, because onClick casts it without
     * checking.
     */
    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AutoBackup this$0 = (AutoBackup) target;
                int i2 = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Dialog dialog = this$0.datePickerDialog;
                // If the dialog has not been created yet, the click does nothing.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
