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

            case 1:
                BackupAll this$02 = (BackupAll) target;
                int i3 = BackupAll.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This toggles calendars for BackupAll, mirroring the contacts toggle; the box is
                // only checked once the permission is held.
                if (!this$02.getBinding().checkboxCalendars.isChecked()) {
                    if (!AdsPermissionHelper.hasPermissions(this$02, this$02.calendarPermissions)) {
                        AdsPermissionHelper.requestPermissions(this$02, this$02.getCalendarRationale(),
                                new com.applovin.exoplayer2.m.p_2(this$02, 3));
                        return;
                    }
                    this$02.getBinding().checkboxCalendars.setChecked(true);
                    this$02.addBackupType(BackupType.CALENDARS);
                    return;
                }
                this$02.selectedTypes.remove(BackupType.CALENDARS);
                this$02.getBinding().checkboxCalendars.setChecked(false);
                return;
            case 2:
                ArchivedAppsFragment this$03 = (ArchivedAppsFragment) target;
                int i2 = ArchivedAppsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                AppListAdapter2 appListAdapter2 = this$03.adapter;
                if (appListAdapter2 != null) {
                    ArrayList<AppNode> appNodes = appListAdapter2.getSelectedApps();
                    BaseActivity baseActivity = this$03.hostActivity;
                    // Throws NullPointerException if hostActivity is unset, before any dialog is
                    // built.
                    Intrinsics.checkNotNull(baseActivity);
                    String string = this$03.getString(R.string.alert);
                    // The question mark is appended to the localized text, not stored in the
                    // resource.
                    String string2 = this$03.getString(R.string.delete_selected_backups) + "?";

                    String string3 = this$03.getString(R.string.okay);
                    MultiCallback deleteCallback = new MultiCallback(this$03, appNodes, 0);
                    DialogButton action1 = new DialogButton(string3, R.drawable.ic_done, deleteCallback);
                    String string4 = this$03.getString(R.string.cancel);
                    // The cancel action uses a shared callback instance instead of a new one per
                    // click.
                    androidx.constraintlayout.core.state.g cancelCallback = androidx.constraintlayout.core.state.g.o;
                    DialogButton action2 = new DialogButton(string4, R.drawable.ic_close, cancelCallback);
                    new ConfirmDialog(baseActivity, string, string2, true, action1, action2).show();
                    return;
                }
                return;
            case 3:
                BackupAppsFragment this$04 = (BackupAppsFragment) target;
                int i7 = BackupAppsFragment.fragmentId;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Context requireContext = this$04.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                DialogUtils.showActionDialog(requireContext, this$04.getActionOptions(), DialogUtils.getActionLabel(this$04.getBackupType()), new BackupSelectedAction(this$04));
                return;
            case 4:
                BackupContactsFragment this$05 = (BackupContactsFragment) target;
                int i8 = BackupContactsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ContactsCallbacks contactsCallbacks = this$05.listener;
                if ((contactsCallbacks != null && !contactsCallbacks.isSignedIn()) && this$05.getBinder().checkboxDrive.isChecked()) {
                    this$05.getBinder().checkboxDrive.setChecked(false);
                    ContactsCallbacks contactsCallbacks2 = this$05.listener;
                    if (contactsCallbacks2 != null) {
                        contactsCallbacks2.requestSignIn();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ConversationSelectorActivity this$06 = (ConversationSelectorActivity) target;
                ConversationSelectorActivity.Starter starter = ConversationSelectorActivity.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ConversationAdapter conversationAdapter = this$06.adapter;
                // A null adapter makes valueOf null, and the check below then throws. This action
                // requires the adapter.
                Boolean valueOf = conversationAdapter != null ? Boolean.valueOf(conversationAdapter.selectedAddresses.size() == 0) : null;
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    z = true;
                }
                // With nothing selected, an alert is shown and the activity stays open.
                if (z) {
                    String string5 = this$06.getString(R.string.alert);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.alert)");
                    String string6 = this$06.getString(R.string.must_select_at_least_one_converstaion);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.must_\u2026t_least_one_converstaion)");
                    DialogUtils.showAlert(this$06, string5, string6);
                    return;
                }
                ConversationAdapter conversationAdapter2 = this$06.adapter;
                ArrayList arrayList = conversationAdapter2 != null ? conversationAdapter2.selectedAddresses : null;
                Intrinsics.checkNotNull(arrayList);
                Intent intent = new Intent();
                // The caller reads the selection under "SELECTED". -1 is Activity.RESULT_OK.
                intent.putExtra("SELECTED", arrayList);
                this$06.setResult(-1, intent);
                this$06.finish();
                return;
            default:
                RelaunchPremiumActivity this$0_2 = (RelaunchPremiumActivity) target;
                int i11 = RelaunchPremiumActivity.n;
                Intrinsics.checkNotNullParameter(this$0_2, "this$0");
                this$0_2.finish();
                return;
        }
    }
}
