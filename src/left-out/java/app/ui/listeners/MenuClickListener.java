package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.MainMenu;
import app.backup.install.BackupSmsFragment;
import app.permission.PermissionResultCallback;
import app.ui.contacts.FileSelectFragment;
import app.ui.contacts.ContactsCallbacks;
import app.backup.install.BackupActions;
import app.util.AdsPermissionHelper;
import calllog.ui.BackupCallLogsFragment;
import calllog.ui.CallLogsHost;
import kotlin.jvm.internal.Intrinsics;

// Click listener shared by several screens; mode selects the action to run.
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Modes 0 to 5 have their own case. Any higher mode is handled by default.
     */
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
                // This toggles calendars for AutoBackup, which keeps its types in
                // selectedBackupTypes. The box is only checked once the calendar permission is
                // held.
                if (!this$0.getBinding().checkboxCalendars.isChecked()) {
                    if (!AdsPermissionHelper.hasPermissions(this$0, this$0.calendarPermissions)) {
                        AdsPermissionHelper.requestPermissions(this$0, this$0.getCalendarRationale(),
                                new PermissionResultCallback(this$0, 3));
                        return;
                    }
                    this$0.getBinding().checkboxCalendars.setChecked(true);
                    this$0.addBackupType(BackupType.CALENDARS);
                    return;
                }
                this$0.selectedBackupTypes.remove(BackupType.CALENDARS);
                this$0.getBinding().checkboxCalendars.setChecked(false);
                return;

            case 1:
                BackupAll this$02 = (BackupAll) target;
                int i2 = BackupAll.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // If the user is signed out and the box is checked, the check is undone and
                // sign-in starts. When signed in, or when unchecking, the box is left as the user
                // set it.
                if (!this$02.isSignedIn() && this$02.getBinding().checkboxDrive.isChecked()) {
                    this$02.getBinding().checkboxDrive.setChecked(false);
                    this$02.signInWithGoogle();
                    return;
                }
                return;
            case 2:
                MainMenu this$03 = (MainMenu) target;
                int i3 = MainMenu.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.signInWithGoogle();
                return;
            case 3:
                BackupCallLogsFragment this$04 = (BackupCallLogsFragment) target;
                int i4 = BackupCallLogsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // With no host attached, the click does nothing.
                CallLogsHost callLogsHost = this$04.listener;
                if (callLogsHost != null) {
                    callLogsHost.reload();
                    return;
                }
                return;
            case 4:
                FileSelectFragment this$05 = (FileSelectFragment) target;
                int i5 = FileSelectFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // With no listener attached, the click does nothing.
                ContactsCallbacks contactsCallbacks = this$05.listener;
                if (contactsCallbacks != null) {
                    contactsCallbacks.requestSignIn();
                    return;
                }
                return;
            case 5:
                BackupSmsFragment this$06 = (BackupSmsFragment) target;
                int i6 = BackupSmsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                BackupActions backupActions = this$06.listener;
                if (backupActions != null) {
                    backupActions.reload();
                    return;
                }
                return;
            default:
                bb.a_2 this$0_2 = (bb.a_2) target;
                bb.a_2.a_3 rateCompanion = bb.a_2.f_4;
                Intrinsics.checkNotNullParameter(this$0_2, "this$0");
                FragmentActivity requireActivity = this$0_2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Bundle arguments = this$0_2.getArguments();
                // Missing arguments or a missing key count as false.
                boolean fromRelaunch = arguments != null ? arguments.getBoolean("from_relaunch", false) : false;
                aa.p_2.R(LifecycleOwnerKt.getLifecycleScope(requireActivity), null, new hb.d0_2(fromRelaunch, requireActivity, null), 3);
                ra.g.a_2 premiumCompanion = ra.g.v;
                // Both events are recorded before the dismiss below.
                premiumCompanion.a().f_4.n("positive");
                premiumCompanion.a().h.m("Rate_us_positive");
                this$0_2.d = true;
                this$0_2.dismissAllowingStateLoss();
                return;
        }
    }
}
