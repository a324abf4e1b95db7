/*
 * Dispatches LiveData results by variant to one of three handlers. Variant 0 receives the fetched
 * calendar events for the current BackupNode. For LOCAL and DUAL it updates the shared
 * backupStatus, launches a CalEventsSaveJob coroutine on the calendar repository and observes its
 * Boolean through a BackupEventObserver bound to the service; any other action type serialises the
 * list straight to the drive save. Variants 1 and 2 take a Boolean deletion result on a
 * RestoreActivity or a ContactsActivity: they call a() on the HUD, forward the result and show a
 * success or failure dialog.
 */
package app.backup.observers;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.jobs.CalEventsSaveJob;
import app.backup.callbacks.BackupEventObserver;
import app.backup.repo.CalenderEventsRepo;
import app.util.DialogUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.contacts.ContactsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 saves fetched calendar events, 1 reports a backup deletion, any other variant reports a drive file deletion.
public final class CalendarObserver implements Observer {
    /**
     * Takes 0, 1 or anything else. Each branch's casts assume the constructor arguments were
     * supplied in the order that branch expects.
     */
    public final int variant;
    /**
     * A BackupNode in case 0, a RestoreActivity in case 1 and a ContactsActivity otherwise.
     */
    public final Object firstArg;
    /**
     * The BackupServiceBase in case 0, and the result MutableLiveData in the other branches.
     */
    public final Object secondArg;

    public CalendarObserver(Object firstArg, Object secondArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                BackupNode currentBackup = (BackupNode) this.firstArg;
                BackupServiceBase service = (BackupServiceBase) this.secondArg;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");
                // A null list ends the call with no status update, save or notification refresh.
                if (list != null) {
                    // LOCAL and DUAL both write to local storage first. The action type is
                    // captured here and passed on to BackupEventObserver.
                    if (currentBackup.getBackupActionType() == BackupActionType.LOCAL || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
                        BackupActionType urlType = currentBackup.getBackupActionType();
                        // Only the current count is reset; totalProgress keeps its earlier value.
                        BackupServiceBase.backupStatus.setCurrentProgress(0);
                        BackupStatus backupStatus = BackupServiceBase.backupStatus;
                        backupStatus.setCurrentStatus(DialogUtils.localizedString(service, service.preferenceManager != null ? service.preferenceManager.getLanguage() : null, R.string.saving_calender_backup_to_local_storage));
                        service.updateNotification();
                        // The name is generated once and given to both the save job and its
                        // observer, so both refer to the same file.
                        String fileName = DialogUtils.calendarFileName();
                        CalEventsBackupHolder contactsBackupHolder = new CalEventsBackupHolder(list);
                        CalenderEventsRepo calendarEventsRepo = service.calendarManager;
                        // If calendarManager is null, nothing is saved or observed, and no
                        // completion result comes back to this path.
                        if (calendarEventsRepo != null) {
                            Intrinsics.checkNotNullParameter(fileName, "fileName");
                            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
                            // Launches in the repository's own coroutine scope with the default
                            // context and start mode. The job is handed the MutableLiveData that
                            // is observed on the next line.
                            BuildersKt.launch(calendarEventsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalEventsSaveJob(calendarEventsRepo, fileName, contactsBackupHolder, mutableLiveData, null));
                            // The service acts as LifecycleOwner, so delivery follows its
                            // lifecycle. Registering after the launch still receives a value that
                            // was posted earlier, because LiveData delivers its latest value to a
                            // new active observer.
                            mutableLiveData.observe(service, new BackupEventObserver(urlType, service, fileName, contactsBackupHolder, 0));
                        }
                    } else {
                        // Other action types skip local storage and send the holder's toGson()
                        // result to the drive save, under a freshly generated file name.
                        service.saveCalendarBackupToDrive(DialogUtils.calendarFileName(), new CalEventsBackupHolder(list).toGson());
                    }
                }
                return;
            case 1:
                RestoreActivity activity = (RestoreActivity) this.firstArg;
                MutableLiveData result = (MutableLiveData) this.secondArg;
                Boolean bool = (Boolean) value;
                int defaultTab = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                KProgressHUD kProgressHUD = activity.progressDialog;
                if (kProgressHUD != null) {
                    kProgressHUD.a();
                }
                // The result is posted before the dialog is chosen; the download observers post it
                // afterwards.
                result.postValue(bool);
                // A null result counts as failure, because areEqual(null, true) is false.
                if (Intrinsics.areEqual(bool, true)) {
                    String title = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String message = activity.getString(R.string.deleted_backup_file);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_backup_file)");
                    DialogUtils.showDialog(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_backup_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_backup_failed)");
                    // The failure dialog is shown with an empty title.
                    DialogUtils.showDialog(activity, "", message);
                }
                return;
            default:
                ContactsActivity contactsActivity = (ContactsActivity) this.firstArg;
                MutableLiveData deleteResult = (MutableLiveData) this.secondArg;
                Boolean deleted = (Boolean) value;
                int defaultIndex = ContactsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(contactsActivity, "this$0");
                Intrinsics.checkNotNullParameter(deleteResult, "$result");
                KProgressHUD contactsHud = contactsActivity.progressDialog;
                if (contactsHud != null) {
                    contactsHud.a();
                }
                // Follows the same order as case 1: forward the result, then choose the dialog,
                // with null again treated as failure and an empty title on failure.
                deleteResult.postValue(deleted);
                if (Intrinsics.areEqual(deleted, true)) {
                    String title = contactsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String message = contactsActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showDialog(contactsActivity, title, message);
                } else {
                    String message = contactsActivity.getString(R.string.deleting_file_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_file_failed)");
                    DialogUtils.showDialog(contactsActivity, "", message);
                }
                return;
        }
    }
}
