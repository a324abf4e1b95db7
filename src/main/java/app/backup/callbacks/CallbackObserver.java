/*
 * Dispatches LiveData emissions to five callbacks chosen by mode. Mode 0 takes the call logs
 * gathered for a backup. For LOCAL or DUAL it updates the service status, saves the logs through
 * CallLogStorageSaver on the call-log repository and watches the outcome with
 * CallLogBackupObserver; other action types send them to Drive as Gson. Mode 1 drops a deleted app
 * from the apps fragment's adapter and mode 2 drives a countdown on a continue button. Mode 3 and
 * the default report a Drive file deletion on the calendar and SMS screens.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.CallLogBackupHolder;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.apps.miui.MiuiAppsFragment;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.SmsActivity;

import app.archive.BackupAppsFragment;
import app.backup.jobs.FileRepo;
import app.backup.repo.CallLogStorageSaver;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class CallbackObserver implements Observer {
    /**
     * 0 to 3 have their own cases; any other value reaches the SMS default.
     */
    public final int mode;
    /**
     * Mode 0: BackupNode; 1: BackupAppsFragment; 2: MiuiAppsFragment; 3: CalendarActivity;
     * default: SmsActivity.
     */
    public final Object target;

    /**
     * Mode 0: BackupServiceBase; 1: the deleted AppNode; 2: the Button to update; 3 and the
     * default: the caller's result MutableLiveData.
     */
    public final Object payload;

    public CallbackObserver(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Saves the call logs locally or uploads them to Drive, depending on the action type
                BackupNode backupNode = (BackupNode) target;
                BackupServiceBase backupServiceBase = (BackupServiceBase) payload;
                // A null list skips the whole case.
                List list = (List) o;
                BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                Intrinsics.checkNotNullParameter(backupNode, "$currentBackup");
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                if (list != null) {

                    if (backupNode.getBackupActionType() == BackupActionType.LOCAL || backupNode.getBackupActionType() == BackupActionType.DUAL) {
                        BackupActionType type = backupNode.getBackupActionType();
                        // The notification is refreshed only after both the progress and the
                        // status change, so it shows 0 with the call-log saving message.
                        backupServiceBase.backupStatus.setCurrentProgress(0);
                        backupServiceBase.backupStatus.setCurrentStatus(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getAppLanguage() : null, R.string.saving_call_logs_backup_to_local_storage));
                        backupServiceBase.updateNotification();
                        // One file name serves both the save and the observer; the Drive branch
                        // generates its own.
                        String fname = DialogUtils.callLogFileName();
                        CallLogBackupHolder holder = new CallLogBackupHolder(list);

                        FileRepo callLogsRepo = backupServiceBase.callLogManager;
                        // Without a call-log repository there is no save and no observer, but the
                        // status change above has already happened.
                        if (callLogsRepo != null) {
                            MutableLiveData data = new MutableLiveData<>();
                            // The repository is the coroutine scope; the saver gets the name,
                            // holder and data, and data is then observed with the service as
                            // lifecycle owner.
                            kotlinx.coroutines.BuildersKt.launch(callLogsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallLogStorageSaver(callLogsRepo, fname, holder, data, null));
                            data.observe(backupServiceBase, new CallLogBackupObserver(type, backupServiceBase, fname, holder));
                        }
                    } else {
                        backupServiceBase.saveCallLogsBackupToDrive(DialogUtils.callLogFileName(), new CallLogBackupHolder(list).toGson());
                    }
                }
                break;
            }
            case 1: {
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) target;
                AppNode appNode = (AppNode) payload;
                Boolean success = (Boolean) o;
                int i = BackupAppsFragment.defaultId;
                Intrinsics.checkNotNullParameter(backupAppsFragment, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$appNode");
                // Only TRUE triggers the removal; FALSE or null leave the adapter untouched.
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    // remove the app from the adapter's lists
                    if (backupAppsFragment.adapter != null) {
                        // Removes the app from the full list and the filtered list by AppNode
                        // equality, and from the selection by package name, so it disappears from
                        // all three.
                        backupAppsFragment.adapter.apps.remove(appNode);
                        backupAppsFragment.adapter.filteredApps.remove(appNode);
                        backupAppsFragment.adapter.selectedPackages.remove(appNode.getPackageName());
                    }
                    // refresh the adapter
                    if (backupAppsFragment.adapter != null) {
                        // The adapter is checked again before notifying; with no adapter, only the
                        // button update runs.
                        backupAppsFragment.adapter.notifyDataSetChanged();
                    }
                    // Runs after the app's package has left the selection, so the button reflects
                    // the smaller selection.
                    backupAppsFragment.updateBackupButton();
                }
                break;
            }
            case 2: {
                MiuiAppsFragment miuiAppsFragment = (MiuiAppsFragment) target;
                Button button = (Button) payload;
                Integer count = (Integer) o;
                int i_ = MiuiAppsFragment.DEFAULT_VALUE;
                // Throws NullPointerException when the fragment is null.
                Objects.requireNonNull(miuiAppsFragment);
                // count must be non-null, since intValue on null throws. At 0 the countdown is
                // over and the button is enabled with the plain label; any other value, such as 3,
                // keeps it disabled and formats 3 into the countdown label.
                if (count.intValue() == 0) {
                    button.setEnabled(true);
                    button.setText(R.string.mi_continue);
                } else {
                    button.setEnabled(false);
                    button.setText(miuiAppsFragment.getString(R.string.mi_continue_countdown, count));
                }
                break;
            }
            case 3: {
                CalendarActivity calendarActivity = (CalendarActivity) target;
                MutableLiveData liveData = (MutableLiveData) payload;
                Boolean bool = (Boolean) o;
                int i_ = CalendarActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$result");
                // A null HUD is skipped.
                KProgressHUD progressDialogHud = calendarActivity.progressHud;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                // Posts the raw result, null included, to the caller; observers receive it on the
                // main thread after this call.
                liveData.postValue(bool);
                // Only TRUE gives the success dialog; the return keeps the failure dialog from
                // also showing.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = calendarActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = calendarActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showResultDialog(calendarActivity, string, string2);
                    return;
                }
                String string3 = calendarActivity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                DialogUtils.showResultDialog(calendarActivity, "", string3);
                break;
            }
            default: {
                // Any mode other than 0 to 3 lands here; it follows the same steps as mode 3 for
                // the SMS screen.
                SmsActivity smsActivity = (SmsActivity) target;
                MutableLiveData mutableLiveData = (MutableLiveData) payload;
                Boolean bool = (Boolean) o;
                int i_ = SmsActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(smsActivity, "this$0");
                Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
                KProgressHUD progressDialogHud = smsActivity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                mutableLiveData.postValue(bool);
                // FALSE or null falls through to the failure dialog with an empty title.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = smsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = smsActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showResultDialog(smsActivity, string, string2);
                    return;
                }
                String string3 = smsActivity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                DialogUtils.showResultDialog(smsActivity, "", string3);
                break;
            }
        }
    }
}
