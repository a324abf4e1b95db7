/*
 * One click listener serves four screens, and the integer it is built with picks which screen's
 * action runs. The constructor stores a target object and that integer, and onClick switches on
 * the integer and casts the target to the type of that branch. Case 0 handles the Drive switch on
 * the auto-backup screen by checking for a Google sign-in. Case 1 passes a continue action to the
 * MIUI apps fragment's host, case 2 returns the selected conversations as the activity result, and
 * every other value handles a positive rating.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.play.core.assetpacks.y1_2;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.apps.miui.MiuiAppsFragment;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import analytics.AnalyticsTracker;
import billing.RelaunchCoroutine;
import app.list.ConversationAdapter;
import app.util.DialogUtils;
import app.dialogs.PermissionAdUtils;
import rating.RateUsDialog;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shared click listener; caseId picks the branch, and target must be of the type that branch casts
 * to.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 is auto backup, 1 is MIUI apps and 2 is the conversation selector; any other value,
     * negatives included, reaches the rating branch.
     */
    public final int caseId;
    /**
     * The cast happens on every click, so a target of the wrong type throws ClassCastException
     * when a click arrives, not when the listener is built.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // caseId selects which screen's click handler runs
        switch (this.caseId) {
            case 0:
                AutoBackup autoBackup = (AutoBackup) this.target;
                int autoBackupFlag = AutoBackup.FLAG;
                r5.n_2.p(autoBackup, "this$0");
                boolean signedIn = false;
                // Without a signed-in Google account, a checked Drive switch is turned back off
                // and sign-in starts. With an account, or with the switch off, the click changes
                // nothing here.
                if (GoogleSignIn.getLastSignedInAccount(autoBackup.getApplicationContext()) != null) {
                    signedIn = true;
                }
                if (!signedIn && autoBackup.getBinding().driveSwitch.isChecked()) {
                    autoBackup.getBinding().driveSwitch.setChecked(false);
                    PermissionAdUtils.showAd();
                    autoBackup.startSignIn();
                    return;
                }
                return;
            case 1:
                // This cast sits outside the try, so a wrong target type is not turned into the
                // IllegalStateException below.
                Fragment miuiAppsFragment = (MiuiAppsFragment) this.target;
                int miuiFlag = MiuiAppsFragment.FLAG;
                Objects.requireNonNull(miuiAppsFragment);
                try {
                    MiuiAppsFragment.OnContinueListener onContinueListener;
                    // A parent fragment takes precedence over the activity as the host.
                    if (miuiAppsFragment.getParentFragment() != null) {
                        onContinueListener = (MiuiAppsFragment.OnContinueListener) miuiAppsFragment.getParentFragment();
                    } else {
                        onContinueListener = (MiuiAppsFragment.OnContinueListener) miuiAppsFragment.getActivity();
                    }
                    // A fragment with neither a parent nor an activity yields null, and then the
                    // click does nothing.
                    if (onContinueListener != null) {
                        onContinueListener.onContinue();
                    }
                    return;
                } catch (ClassCastException e) {
                    // This catches the casts of the host to OnContinueListener and rethrows with
                    // the cause kept, so the stack trace names the host that lacks the interface.
                    throw new IllegalStateException("OnContinueListener not implemented in host", e);
                }
            case 2:
                ConversationSelectorActivity conversationSelectorActivity = (ConversationSelectorActivity) this.target;
                ConversationSelectorActivity.Companion companion = ConversationSelectorActivity.launcher;
                r5.n_2.p(conversationSelectorActivity, "this$0");
                ConversationAdapter conversationAdapter = conversationSelectorActivity.adapter;
                // arrayList is null when the activity has no adapter yet.
                ArrayList<String> arrayList = conversationAdapter != null ? conversationAdapter.selectedItems : null;
                // An empty selection is refused with an alert, and the activity stays open.
                if (arrayList != null && arrayList.size() == 0) {
                    String string = conversationSelectorActivity.getString(R.string.alert);
                    r5.n_2.o(string, "getString(R.string.alert)");
                    String string2 = conversationSelectorActivity.getString(R.string.must_select_at_least_one_converstaion);
                    r5.n_2.o(string2, "getString(R.string.must_\u2026t_least_one_converstaion)");
                    DialogUtils.showAlert(conversationSelectorActivity, string, string2);
                    return;
                }
                r5.n_2.m(arrayList);
                Intent intent = new Intent();
                // ArrayList<String> is Serializable, so the list travels in the Intent as a
                // Serializable extra.
                intent.putExtra("SELECTED", arrayList);
                // -1 is Activity.RESULT_OK. Callers read the chosen items from the "SELECTED"
                // extra.
                conversationSelectorActivity.setResult(-1, intent);
                conversationSelectorActivity.finish();
                return;
            default:
                RateUsDialog rateUsDialog = (RateUsDialog) this.target;
                RateUsDialog.RateUsDialogListener rateUsDialogListener = RateUsDialog.listener;
                r5.n_2.p(rateUsDialog, "this$0");
                FragmentActivity requireActivity = rateUsDialog.requireActivity();
                r5.n_2.o(requireActivity, "requireActivity()");
                Bundle arguments = rateUsDialog.getArguments();
                // Missing arguments count as not coming from a relaunch.
                boolean fromRelaunch = arguments != null ? arguments.getBoolean("from_relaunch", false) : false;
                // The coroutine gets the relaunch flag and the activity, and it runs in the
                // activity's lifecycle scope. The dialog is dismissed a few lines later, and this
                // scope is not tied to the dialog.
                y1_2.j(LifecycleOwnerKt.getLifecycleScope(requireActivity), null, new RelaunchCoroutine(fromRelaunch, requireActivity, null), 3);
                AnalyticsTracker.AnalyticsCompanion analyticsCompanion = AnalyticsTracker.companion;
                // Each positive click logs two separate events, one with "positive" and one with
                // "Rate_us_positive".
                analyticsCompanion.get().rateEvent.log("positive");
                analyticsCompanion.get().rateUsEvent.log("Rate_us_positive");
                // rated is set before dismissing, so it already holds when the dismissal runs.
                rateUsDialog.rated = true;
                // dismissAllowingStateLoss still dismisses after the activity has saved its state,
                // where a plain dismiss would throw IllegalStateException.
                rateUsDialog.dismissAllowingStateLoss();
                return;
        }
    }

    /**
     * The target comes first and caseId second, which is the reverse of the field order.
     */
    public DialogClickListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
