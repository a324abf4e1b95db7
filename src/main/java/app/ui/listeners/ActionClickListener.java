package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.MainMenu;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.adapter.DriveAppAdapter;
import app.backup.apps.DriveAppFragment;
import app.backup.apps.SelectedAppsListener;
import app.backup.install.BackupSmsFragment;
import app.backup.install.ArchivedSmsFragment;
import app.backup.install.BackupActions;
import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.SelectTypeLambda;
import app.util.AdsPermissionHelper;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import calllog.ui.BackupCallLogsFragment;
import calllog.ui.HeaderTextLambda;
import calllog.ui.ArchivedCallLogsFragment;

import java.util.ArrayList;
import java.util.Iterator;

// Click listener shared by several screens; mode selects the action to run.
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Modes 0 to 8 each have their own case. Any higher mode falls to default, which casts target
     * to bb.a_2.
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
                // If the dialog has not been built yet, the click does nothing.
                Dialog dialog = this$0.datePickerDialog;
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
