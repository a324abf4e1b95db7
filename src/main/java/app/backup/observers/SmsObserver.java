/*
 * Observes LiveData for two flows chosen by variant. Variant 0 receives parsed SMS and stores them
 * in the caller's SmsBackupHolder. For LOCAL or DUAL it updates the shared backupStatus, launches
 * a SaveSmsToLocalStorage coroutine on the SMS repository and observes its Boolean with an
 * SmsBackupObserver; other action types send the serialised holder straight to the drive save. The
 * default branch reports a calendar file download on a CalendarActivity and forwards the Boolean
 * to the caller's LiveData.
 */
package app.backup.observers;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.jobs.SmsRepo;
import app.backup.repo.SaveSmsToLocalStorage;
import app.backup.callbacks.SmsBackupObserver;
import app.util.DialogUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.FileInfo;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.calendar.CalendarActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 saves parsed SMS, any other variant reports a calendar file download.
public final class SmsObserver implements Observer {
    /**
     * 0 selects the SMS save path; any other value selects the download report.
     */
    public final int variant;
    /**
     * These are the SmsBackupHolder, BackupNode and BackupServiceBase for variant 0, and the
     * CalendarActivity, FileInfo and result LiveData otherwise.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SmsObserver(Object firstArg, Object secondArg, Object thirdArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    final public void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                SmsBackupHolder backupHolder = (SmsBackupHolder) this.firstArg;
                final BackupNode currentBackup = (BackupNode) this.secondArg;
                final BackupServiceBase service = (BackupServiceBase) this.thirdArg;
                List it = (List) value;
                Intrinsics.checkNotNullParameter(backupHolder, "$backupHolder");
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");
                // A null list is not skipped here, unlike the contacts and calendar observers;
                // this check throws before the holder is changed.
                Intrinsics.checkNotNullExpressionValue(it, "this");
                // The list is stored in the holder supplied by the caller, so the object saved
                // below is the one that carries it.
                backupHolder.setList(it);
                if (currentBackup.getBackupActionType() == BackupActionType.LOCAL || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
                    BackupActionType actionType = currentBackup.getBackupActionType();
                    Intrinsics.checkNotNullParameter(actionType, "actionType");

                    // The name is generated once and shared by the save job and SmsBackupObserver.
                    String smsFileName = DialogUtils.smsFileName();
                    // Only the current count is reset; totalProgress keeps its earlier value.
                    BackupServiceBase.backupStatus.setCurrentProgress(0);
                    BackupStatus backupStatus = BackupServiceBase.backupStatus;
                    backupStatus.setCurrentStatus(DialogUtils.localizedString(service, service.preferenceManager != null ? service.preferenceManager.getLanguage() : null, R.string.saving_sms_backup_to_local_storage));
                    service.updateNotification();
                    SmsRepo smsRepo = service.smsManager;
                    // With no smsManager, no save is launched and no observer is registered.
                    if (smsRepo != null) {
                        Intrinsics.checkNotNullParameter(smsFileName, "fileName");
                        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
                        BuildersKt.launch(smsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSmsToLocalStorage(smsRepo, smsFileName, backupHolder, mutableLiveData, null));
                        // The service is the LifecycleOwner, so LiveData delivers the save result
                        // only while the service's lifecycle is at least started.
                        mutableLiveData.observe(service, new SmsBackupObserver(actionType, service, smsFileName, backupHolder));
                    }
                } else {
                    // The holder already contains the list at this point, so its serialised form
                    // goes to the drive under a freshly generated file name.
                    service.saveSmsBackupToDrive(DialogUtils.smsFileName(), backupHolder.toGson());
                }
                return;
            default:
                CalendarActivity activity = (CalendarActivity) this.firstArg;
                FileInfo fileInfo = (FileInfo) this.secondArg;
                MutableLiveData result = (MutableLiveData) this.thirdArg;
                Boolean downloaded = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(result, "$result");
                KProgressHUD progressHud = activity.progressHud;

                // a() is called only when progressHud is set.
                if (progressHud != null) {
                    progressHud.a();
                }
                // Compared against Boolean.TRUE, so a null result shows the failure dialog.
                if (Intrinsics.areEqual(downloaded, Boolean.TRUE)) {
                    String title = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String format = String.format(activity.getString(R.string.downloaded_file_), Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    DialogUtils.showDialog(activity, title, format);
                } else {
                    String title = activity.getString(R.string.alert);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
                    String message = activity.getString(R.string.download_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.download_failed)");
                    DialogUtils.showDialog(activity, title, message);
                }
                // The result, null included, is posted after the dialog is shown.
                result.postValue(downloaded);
                return;
        }
    }
}
