package app.ui.listeners;

import all.backup.restore.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.us.backup.model.AppNode;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import app.backup.adapter.AppListAdapter2;
import app.backup.apps.ArchivedAppsFragment;
import app.backup.apps.BackupAppsFragment;
import app.backup.apps.MultiCallback;
import app.backup.apps.BackupSelectedAction;
import app.backup.adapter.ConversationAdapter;
import app.backup.host.BaseActivity;
import app.ui.contacts.ContactsCallbacks;
import app.ui.contacts.BackupContactsFragment;
import app.util.AdsPermissionHelper;
import app.util.DialogUtils;
import buttons.DialogButton;
import dialogs.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Click listener shared by several screens; mode selects the action to run.
public final class SelectionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Modes 0 to 5 have their own case. Any higher mode falls to default, which only finishes the
     * activity.
     */
    public SelectionClickListener2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(View v) {
        // z is only read in case 5.
        boolean z = false;
        switch (this.mode) {
            case 0:
                AutoBackup this$0 = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Nothing happens when an account is already signed in or the box is unchecked.
                // Otherwise the check is undone and sign-in starts, after prepareForSignIn.
                if ((GoogleSignIn.getLastSignedInAccount(this$0.getApplicationContext()) != null) || !this$0.getBinding().checkboxDrive.isChecked()) {
                    return;
                }
                this$0.getBinding().checkboxDrive.setChecked(false);
                AdsPermissionHelper.prepareForSignIn();
                this$0.signInWithGoogle();
                return;

            default:
                return;
        }
    }
}
