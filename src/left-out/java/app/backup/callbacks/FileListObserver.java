/*
 * Dispatches LiveData emissions to one of five callbacks picked by mode, casting target and
 * payload to what that callback needs. Mode 0 handles the contact list collected for a backup. For
 * LOCAL or DUAL it updates the service's status and notification, launches a save on the contacts
 * repository and watches the result with a BackupCallbackObserver; for other action types it sends
 * the contacts to Drive as Gson. Mode 1 reports a Drive file deletion on the restore screen. Modes
 * 2, 3 and the default react to a TRUE deletion result by removing the deleted files from a
 * fragment's list and resubmitting that list; 3 and the default also refresh the empty view.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.archive.ArchivedEventsFragment;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.install.ArchivedSmsFragment;
import app.backup.repo.ContactsRepo;
import app.backup.repo.SaveContactsCoroutine;
import app.util.DialogUtils;
import calllog.ui.ArchivedCallLogsFragment;
import f.Intrinsics;

final public class FileListObserver implements Observer {
    /**
     * 0 through 3 have their own cases; any other value runs the SMS-fragment default.
     */
    public final int mode;
    /**
     * Mode 0: BackupNode; 1: RestoreActivity; 2: ArchivedEventsFragment; 3 and the default: the
     * list of deleted FileInfo entries.
     */
    public final Object target;
    /**
     * Mode 0: BackupServiceBase; 1: the caller's result MutableLiveData; 2: the deleted FileInfo;
     * 3: ArchivedCallLogsFragment; default: ArchivedSmsFragment.
     */
    public final Object payload;

    public FileListObserver(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Saves the contacts locally or uploads them to Drive, depending on the action type
                BackupNode backupNode = (BackupNode) target;
                BackupServiceBase backupServiceBase = (BackupServiceBase) payload;
                // A null list skips every step below.
                List list2 = (List) o;
                BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                Intrinsics.checkNotNullParameter(backupNode, "$currentBackup");
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                if (list2 != null) {

                    // The test is the negation of LOCAL-or-DUAL, so only other action types upload
                    // directly; LOCAL and DUAL go to the else branch.
                    if (backupNode.getBackupActionType() != BackupActionType.LOCAL && backupNode.getBackupActionType() != BackupActionType.DUAL) {
                        backupServiceBase.backupContactsToDrive(DialogUtils.contactsFileName(), new ContactsBackupHolder(list2).toGson());
                    } else {
                        BackupActionType type = backupNode.getBackupActionType();
                        // Progress is reset and the localized status is set before the
                        // notification refresh, so the notification already shows the local-save
                        // phase when the save starts.
                        backupServiceBase.backupStatus.setCurrentProgress(0);
                        backupServiceBase.backupStatus.setCurrentStatus(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getAppLanguage() : null, R.string.saving_contacts_backup_to_local_storage));
                        backupServiceBase.updateNotification();
                        // The file name is generated once and shared by the save coroutine and the
                        // observer.
                        String fname = DialogUtils.contactsFileName();
                        ContactsBackupHolder holder = new ContactsBackupHolder(list2);

                        ContactsRepo contactsRepo = backupServiceBase.contactsRepository;
                        // With no contacts repository, nothing is saved and no observer is
                        // attached, although the status and notification were already changed.
                        if (contactsRepo != null) {
                            MutableLiveData data = new MutableLiveData<>();
                            // The save runs in the repository's own scope; data is passed to the
                            // coroutine and observed on the next line with the service as
                            // lifecycle owner.
                            kotlinx.coroutines.BuildersKt.launch(contactsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveContactsCoroutine(contactsRepo, fname, holder, data, null));
                            data.observe(backupServiceBase, new BackupCallbackObserver(type, backupServiceBase, fname, holder, 0));
                        }
                    }
                }
                break;
            }
            case 1: {
                RestoreActivity restoreActivity = (RestoreActivity) target;
                MutableLiveData liveData = (MutableLiveData) payload;
                Boolean bool = (Boolean) o;
                int i_ = RestoreActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$result");
                // A null HUD is skipped.
                KProgressHUD progressDialogHud = restoreActivity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }
                // Forwards the raw result, null included, to the caller's LiveData; it is
                // delivered on the main thread after this call.
                liveData.postValue(bool);
                // Only TRUE is success; FALSE or null shows the failure dialog with an empty
                // title.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = restoreActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = restoreActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showResultDialog(restoreActivity, string, string2);
                    return;
                }
                String string3 = restoreActivity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                DialogUtils.showResultDialog(restoreActivity, "", string3);
                break;
            }
            case 2: {
                ArchivedEventsFragment archivedEventsFragment = (ArchivedEventsFragment) target;
                FileInfo info = (FileInfo) payload;
                Boolean bool2 = (Boolean) o;
                int i_ = ArchivedEventsFragment.MODE_FILES;
                Intrinsics.checkNotNullParameter(archivedEventsFragment, "this$0");
                Intrinsics.checkNotNullParameter(info, "$fileInfo");
                // Only a TRUE result changes the list.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    ArrayList arrayList = archivedEventsFragment.selectedFiles;
                    if (arrayList != null) {
                        // Removes the first entry equal to info; if it is absent, the list stays
                        // as it was.
                        arrayList.remove(info);
                    }
                    FileCheckableAdapter fileCheckableAdapter = archivedEventsFragment.adapter;
                    if (fileCheckableAdapter != null) {
                        // Resubmits selectedFiles; when the adapter is null, the list is still
                        // updated but nothing is redrawn.
                        fileCheckableAdapter.submitList(archivedEventsFragment.selectedFiles);
                        return;
                    }
                }
                break;
            }
            case 3: {
                // Here target holds the deleted files and payload holds the fragment, the reverse
                // of the order used by modes 0 to 2.
                List list = (List) target;
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) payload;
                Boolean bool3 = (Boolean) o;
                int i_ = ArchivedCallLogsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(list, "$files");
                Intrinsics.checkNotNullParameter(archivedCallLogsFragment, "this$0");
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    // Each entry must be a FileInfo or the cast throws. Each entry removes one
                    // occurrence: with fileList [a, b, c] and list [a, c] the result is [b], and a
                    // duplicate a in fileList would leave one a behind.
                    for (Object next : list) {
                        ArrayList arrayList2 = archivedCallLogsFragment.fileList;
                        if (arrayList2 != null) {
                            arrayList2.remove((FileInfo) next);
                        }
                    }
                    FileCheckableAdapter fileCheckableAdapter2 = archivedCallLogsFragment.adapter;
                    if (fileCheckableAdapter2 != null) {
                        fileCheckableAdapter2.submitList(archivedCallLogsFragment.fileList);
                    }
                    // Runs even without an adapter, so the empty view follows the list after all
                    // removals; removing the only file passes an empty list.
                    archivedCallLogsFragment.updateEmptyView(archivedCallLogsFragment.fileList);
                }
                return;
            }
            default: {
                // Same steps as mode 3, using the SMS fragment's selectedItems list and its
                // updateEmptyState.
                List list2 = (List) target;
                ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) payload;
                Boolean bool4 = (Boolean) o;
                int i_ = ArchivedSmsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(list2, "$files");
                Intrinsics.checkNotNullParameter(archivedSmsFragment, "this$0");
                if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
                    for (Object next2 : list2) {
                        ArrayList arrayList3 = archivedSmsFragment.selectedItems;
                        if (arrayList3 != null) {
                            // Entries not present in selectedItems are ignored by remove.
                            arrayList3.remove((FileInfo) next2);
                        }
                    }
                    FileCheckableAdapter fileCheckableAdapter3 = archivedSmsFragment.adapter;
                    if (fileCheckableAdapter3 != null) {
                        fileCheckableAdapter3.submitList(archivedSmsFragment.selectedItems);
                    }
                    // Called after all removals, even when the adapter is null.
                    archivedSmsFragment.updateEmptyState(archivedSmsFragment.selectedItems);
                }
                return;
            }
        }
    }
}
