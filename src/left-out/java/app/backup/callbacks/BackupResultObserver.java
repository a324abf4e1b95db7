/*
 * Routes a LiveData emission to one of four callbacks chosen by mode, casting target and payload
 * to the types that callback needs. Mode 0 takes a list of calendar events from the backup
 * service. It either starts a local save, whose outcome a BackupEventObserver watches, or sends
 * the events to Drive as Gson text. Mode 1 and the default receive a Boolean delete result, close
 * the screen's progress HUD, forward the result to the caller's LiveData and show a result dialog.
 * Mode 2 drops a deleted file from a fragment's list and resubmits it. Each mode must be paired
 * with matching target and payload types, or the casts throw ClassCastException.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.contacts.ContactsActivity;

import java.util.ArrayList;
import java.util.List;

import app.archive.DriveCalendarFragment;
import app.backup.adapter.FileListAdapter;
import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.SaveEventsCoroutine;
import app.util.DialogUtils;
import f.Intrinsics;

public final class BackupResultObserver implements Observer {
    /**
     * Fixed at construction, so one instance always takes the same branch: 0, 1 and 2 have their
     * own cases, and any other value, negative ones included, falls to the contacts-activity
     * default.
     */
    public final int mode;
    /**
     * Cast per mode: BackupNode in mode 0, RestoreActivity in 1, DriveCalendarFragment in 2,
     * ContactsActivity otherwise.
     */
    public final Object target;
    /**
     * Cast per mode: BackupServiceBase in mode 0, the caller's result MutableLiveData in 1 and in
     * the default, and the FileInfo to drop in 2.
     */
    public final Object payload;

    public BackupResultObserver(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Saves the calendar events locally or uploads them to Drive, depending on the action type
                BackupNode backupNode = (BackupNode) target;
                BackupServiceBase backupServiceBase = (BackupServiceBase) payload;
                // A null emission is ignored entirely: no status change, no save and no upload.
                List list = (List) o;
                BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                Intrinsics.checkNotNullParameter(backupNode, "$currentBackup");
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                if (list != null) {
                    // DUAL shares the local branch with LOCAL; the action type is handed to
                    // BackupEventObserver together with the file name and holder.
                    if (backupNode.getBackupActionType() == BackupActionType.LOCAL || backupNode.getBackupActionType() == BackupActionType.DUAL) {
                        BackupActionType type = backupNode.getBackupActionType();
                        // Progress is reset to 0 and the status text is localized with the stored
                        // app language (null when no preference manager is set) before the
                        // notification is refreshed, so the notification shows the new phase.
                        backupServiceBase.backupStatus.setCurrentProgress(0);
                        backupServiceBase.backupStatus.setCurrentStatus(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getAppLanguage() : null, R.string.saving_calender_backup_to_local_storage));
                        backupServiceBase.updateNotification();
                        // The name is generated once, so the save coroutine and the observer work
                        // with the same file name and the same holder object.
                        String fname = DialogUtils.calendarFileName();
                        CalEventsBackupHolder holder = new CalEventsBackupHolder(list);
                        CalendarEventsRepo eventsRepo = backupServiceBase.calendarRepository;
                        // Without a calendar repository the status and notification are already
                        // updated, but nothing is saved and no observer is attached.
                        if (eventsRepo != null) {
                            MutableLiveData data = new MutableLiveData<>();
                            // The repository itself is the scope the SaveEventsCoroutine is
                            // launched in, with an empty context and default start, so the save
                            // runs asynchronously while this method returns.
                            kotlinx.coroutines.BuildersKt.launch(eventsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveEventsCoroutine(eventsRepo, fname, holder, data, null));
                            // With the service as lifecycle owner, the observer's registration
                            // follows the service's lifecycle and is removed when that lifecycle
                            // is destroyed.
                            data.observe(backupServiceBase, new BackupEventObserver(type, backupServiceBase, fname, holder, 0));
                        }
                    } else {
                        // Any other action type skips local storage: a fresh file name and the
                        // events serialized to Gson go straight to backupCalendarToDrive.
                        backupServiceBase.backupCalendarToDrive(DialogUtils.calendarFileName(), new CalEventsBackupHolder(list).toGson());
                    }
                }
                break;
            }
            case 1:
                RestoreActivity restoreActivity = (RestoreActivity) target;
                MutableLiveData liveData = (MutableLiveData) payload;
                Boolean bool = (Boolean) o;
                int i = RestoreActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$result");
                KProgressHUD progressDialog = restoreActivity.progressDialog;
                // A null HUD is skipped; otherwise it is closed before the result is reported.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // postValue hands the result to the main thread asynchronously, so observers of
                // the caller's LiveData run after this method returns.
                liveData.postValue(bool);
                // Only Boolean.TRUE counts as success; FALSE and null both lead to the failure
                // dialog.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = restoreActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = restoreActivity.getString(R.string.deleted_backup_file);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_backup_file)");
                    DialogUtils.showResultDialog(restoreActivity, string, string2);
                    // Returning here keeps the failure dialog below from also showing.
                    return;
                }
                String string3 = restoreActivity.getString(R.string.deleting_backup_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backup_failed)");
                // The failure dialog has an empty title and carries only the message.
                DialogUtils.showResultDialog(restoreActivity, "", string3);
                break;
            case 2:
                DriveCalendarFragment calendarFragment = (DriveCalendarFragment) target;
                FileInfo info = (FileInfo) payload;
                Boolean bool2 = (Boolean) o;
                int id = DriveCalendarFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                Intrinsics.checkNotNullParameter(info, "$fileInfo");
                // Nothing changes unless the deletion reported TRUE.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    ArrayList arrayList = calendarFragment.files;
                    if (arrayList != null) {
                        // ArrayList.remove drops the first element equal to info; if none matches,
                        // the list stays unchanged.
                        arrayList.remove(info);
                    }
                    FileListAdapter fileListAdapter = calendarFragment.adapter;
                    if (fileListAdapter != null) {
                        // The adapter is given the fragment's own list after the removal; with no
                        // adapter, only the list changes.
                        fileListAdapter.submitList(calendarFragment.files);
                        return;
                    }
                }
                break;
            default:
                // Reached for any mode other than 0, 1 or 2. It follows the same steps as mode 1
                // for the contacts screen, with that screen's own HUD field and strings.
                ContactsActivity contactsActivity = (ContactsActivity) target;
                MutableLiveData liveData2 = (MutableLiveData) payload;
                Boolean bool3 = (Boolean) o;
                int i_ = ContactsActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(contactsActivity, "this$0");
                Intrinsics.checkNotNullParameter(liveData2, "$result");
                KProgressHUD progressDialogHud = contactsActivity.progressHud;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                liveData2.postValue(bool3);
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    String string4 = contactsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    String string5 = contactsActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showResultDialog(contactsActivity, string4, string5);
                    return;
                }
                String string6 = contactsActivity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_file_failed)");
                DialogUtils.showResultDialog(contactsActivity, "", string6);
                break;
        }
    }
}
