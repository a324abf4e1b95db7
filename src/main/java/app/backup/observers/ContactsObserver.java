/*
 * Routes LiveData values to one of three handlers selected by variant. Variant 0 takes the fetched
 * contact list for a backup. For LOCAL and DUAL it updates the shared backupStatus, launches a
 * ContactsSaveJob on the contacts repository and observes its Boolean with variant 0 of
 * RestoreObserver, which then either uploads the same file to the drive or moves the job queue on.
 * Other action types go straight to the drive save. Variant 1 reports a backup deletion on a
 * RestoreActivity, and the default branch drops a removed FileInfo from an ArchivedSmsFragment's
 * selection and resubmits that selection to its adapter.
 */
package app.backup.observers;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.jobs.ContactsRepository;
import app.backup.jobs.ContactsSaveJob;
import app.util.DialogUtils;
import app.list.ContactsAdapter;
import app.sms.ui.ArchivedSmsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 saves fetched contacts, 1 reports a backup deletion, any other variant removes a deleted file from the list.
public final class ContactsObserver implements Observer {
    /**
     * Takes 0, 1 or any other value. Each branch casts firstArg and secondArg to its own types.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;

    public ContactsObserver(Object firstArg, Object secondArg, int variant) {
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
                // The value is the contacts list; if it is null, the call ends with no status
                // change.
                List list = (List) value;
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (list != null) {
                    if (currentBackup.getBackupActionType() == BackupActionType.LOCAL || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
                        BackupActionType urlType = currentBackup.getBackupActionType();
                        // Only the current count is cleared; totalProgress keeps its earlier
                        // value.
                        BackupServiceBase.backupStatus.setCurrentProgress(0);
                        BackupStatus backupStatus = BackupServiceBase.backupStatus;
                        backupStatus.setCurrentStatus(DialogUtils.localizedString(service, service.preferenceManager != null ? service.preferenceManager.getLanguage() : null, R.string.saving_contacts_backup_to_local_storage));
                        service.updateNotification();
                        // The name is generated once so that the save job and RestoreObserver use
                        // the same file name. For DUAL that name is reused for the drive upload.
                        String fileName = DialogUtils.contactsFileName();
                        ContactsBackupHolder contactsBackupHolder = new ContactsBackupHolder(list);
                        ContactsRepository contactsRepository = service.contactsManager;
                        // If contactsManager is null, no save runs and no RestoreObserver is
                        // registered, so the job queue is not advanced from this path.
                        if (contactsRepository != null) {
                            Intrinsics.checkNotNullParameter(fileName, "fileName");
                            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
                            BuildersKt.launch(contactsRepository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsSaveJob(contactsRepository, fileName, contactsBackupHolder, mutableLiveData, null));
                            // Variant 0 of RestoreObserver expects its four arguments in exactly
                            // this order: action type, service, file name, holder.
                            mutableLiveData.observe(service, new RestoreObserver(urlType, service, fileName, contactsBackupHolder, 0));
                        }
                    } else {
                        // Non-local action types serialise a new holder and send it to the drive
                        // save under a freshly generated file name.
                        service.saveContactsBackupToDrive(DialogUtils.contactsFileName(), new ContactsBackupHolder(list).toGson());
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
                // The result is forwarded first and then the dialog is chosen. A null result shows
                // the failure message with an empty title.
                result.postValue(bool);
                if (Intrinsics.areEqual(bool, true)) {
                    String title = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String message = activity.getString(R.string.deleted_backup_file);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_backup_file)");
                    DialogUtils.showDialog(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_backup_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_backup_failed)");
                    DialogUtils.showDialog(activity, "", message);
                }
                return;
            default:
                ArchivedSmsFragment fragment = (ArchivedSmsFragment) this.firstArg;
                FileInfo fileInfo = (FileInfo) this.secondArg;
                Boolean removed = (Boolean) value;
                int defaultIndex = ArchivedSmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                // Only a true result changes the list; false or null leaves the selection
                // untouched.
                if (Intrinsics.areEqual(removed, true)) {
                    ArrayList<FileInfo> arrayList = fragment.getSelectedFiles();
                    if (arrayList != null) {
                        // ArrayList.remove(Object) uses equals and drops only the first matching
                        // entry, if any.
                        arrayList.remove(fileInfo);
                    }
                    ContactsAdapter contactsAdapter = fragment.getAdapter();
                    if (contactsAdapter != null) {
                        // A copy is submitted, so the adapter receives a list instance separate
                        // from the selection that was just changed. When the selection is null,
                        // null is submitted.
                        contactsAdapter.submitList(arrayList != null ? new ArrayList<FileInfo>(arrayList) : null);
                    }
                }
                return;
        }
    }
}
