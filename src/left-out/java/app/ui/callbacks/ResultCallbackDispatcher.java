/*
 * One object answers confirm-dialog clicks, permission completions, activity results, task
 * successes and task continuations for several screens. In the two branching methods, type picks
 * the screen and target is cast to that activity. Confirm clicks first dismiss the dialog that was
 * clicked, then either open a second confirmation for deleting contacts, start deleting all
 * calendar events behind a progress dialog, or ask to become the default SMS app. An activity
 * result turns the sign-in extras into a Task whose listeners report success or failure to the
 * BaseActivity.
 */
package app.ui.callbacks;


import all.backup.restore.R;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.SmsActivity;

import dialogs.ConfirmDialogs;
import dialogs.ConfirmDialog;

import dialogbase.DialogHolder;

import buttons.DialogButton;

import app.util.DialogUtils;
import app.util.PermissionHelper;

import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.DeleteAllCalendarEvents;

import app.backup.callbacks.SwitchObserver;

import app.ui.listeners.DeleteBackupsCallback;

import app.tasks.SuccessCallback;

import app.backup.host.BaseActivity;
import app.backup.host.SignInFailureListener;
import app.backup.host.SignInSuccessListener;

import app.backup.viewmodel.CalendarViewModel;

import androidx.constraintlayout.core.state.f_2;

import app.function.l_2;

public final class ResultCallbackDispatcher implements NavigationBarView.b_2, SuccessContinuation,
        PermissionHelper.Callback, ConfirmDialogs.ConfirmCallback, ActivityResultCallback, SuccessCallback {
    // Selects which screen's callback this dispatcher handles
    public final int type;
    public final Object target;

    public ResultCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogHolder dialog) {
        switch (type) {
            case 4:
                // Type 4 does not delete right away: it shows a further confirmation whose okay
                // button runs DeleteBackupsCallback with mode 1.
                RestoreActivity rActivity = (RestoreActivity) target;
                ((ConfirmDialogs)dialog).dismiss();
                String title = rActivity.getString(R.string.delete_confirmation);
                String text = rActivity.getString(R.string.really_delete_all_contacts_);
                DialogButton okAction = new DialogButton(rActivity.getString(R.string.okay), R.drawable.ic_done,
                        new DeleteBackupsCallback(rActivity, 1));
                DialogButton cancelAction = new DialogButton(rActivity.getString(R.string.cancel), R.drawable.ic_close, f_2.j);
                new ConfirmDialog(rActivity, title, text, true, okAction, cancelAction).show();
                break;
            case 6:
                CalendarActivity calActivity = (CalendarActivity) target;
                ((ConfirmDialogs)dialog).dismiss();
                String message = calActivity.getString(R.string.deleting_cal_events);
                // The progress dialog is kept on the activity's progressDialog field rather than
                // in a local.
                calActivity.progressDialog = DialogUtils.showProgressDialog(calActivity, message);
                CalendarViewModel viewModel = calActivity.viewModel3;
                // Deletion starts only when the activity's view model has been set.
                if (viewModel != null) {
                    CalendarEventsRepo repo = viewModel.repo;
                    MutableLiveData liveData = new MutableLiveData<>();
                    // The coroutine runs in the repo's scope and receives the live data to report
                    // through.
                    kotlinx.coroutines.BuildersKt.launch(repo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAllCalendarEvents(repo, liveData, null));
                    // The activity is the lifecycle owner, so SwitchObserver gets posted values
                    // only while the activity's lifecycle is active.
                    liveData.observe(calActivity, new SwitchObserver(calActivity, 1));
                }
                break;
            // Every type other than 4 and 6 treats target as the SMS screen.
            default:
                SmsActivity sActivity = (SmsActivity) target;
                ((ConfirmDialogs)dialog).dismiss();
                DialogUtils.requestDefaultSmsApp(sActivity);
        }
    }

    @Override
    public final void onCompleted() {
        // Type 2 turns on the call-log switch and records CALL_LOGS as a backup type. Every other
        // type opens the calendar screen from the main menu.
        switch (type) {
            case 2:
                AutoBackup abActivity = (AutoBackup) target;
                abActivity.getBinding().callLogsSwitch.setChecked(true);
                abActivity.addBackupType(BackupType.CALL_LOGS);
                break;
            default:
                MainMenu mMenu = (MainMenu) target;
                Intent itnt = new Intent(mMenu, CalendarActivity.class);
                mMenu.startActivity(itnt);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        BaseActivity activity = (BaseActivity) target;
        ActivityResult aResult = (ActivityResult) result;
        // A null result or a result with no intent ends here, so neither sign-in listener is
        // called.
        if (aResult != null) {
            Intent data = aResult.getData();
            if (data != null) {
                // Build the sign-in result from the extras of the returned intent
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                GoogleSignInResult sInResult;
                // With no account, the status comes from the extra, or Status.j if that is absent.
                // With an account, Status.h is used whatever the extra held.
                if (signedInAccount == null) {
                    sInResult = new GoogleSignInResult(null, status == null ? Status.j : status);
                } else {
                    sInResult = new GoogleSignInResult(signedInAccount, Status.h);
                }
                GoogleSignInAccount account = sInResult.d;
                // The task succeeds only when the status check N() passes and an account exists.
                // Otherwise it fails with an exception built from the status.
                Task task = sInResult.c.N() && account != null ? Tasks.forResult(account)
                        : Tasks.forException(ApiExceptionUtil.a(sInResult.c));
                task.addOnSuccessListener(new SignInSuccessListener(activity))
                        .addOnFailureListener(new SignInFailureListener(activity));
            }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        // Target must be a function object, and it receives the success value unchanged.
        l_2 func = (l_2) target;
        func.invoke(t);
    }

    @Override
    public final Task then(Object t) {
        // The incoming value is ignored, and the continuation always yields a completed task
        // holding the stored target.
        com.google.firebase.remoteconfig.internal.a_2.a_3 res = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        Task<com.google.firebase.remoteconfig.internal.a_2.a_3> task = Tasks.forResult(res);
        return task;
    }
}
