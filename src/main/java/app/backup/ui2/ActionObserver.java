/*
 * Observer whose kind field selects one of five LiveData callbacks, each using the two values
 * captured at construction. Kind 0 follows an app upload's progress in FileUploader and drives its
 * queue: success counts the app and starts the next upload or finishes, error finishes at once.
 * Kind 1 reports a Drive deletion result to RestoreActivity. Kind 2, kind 3 and the default remove
 * a deleted item from the backup-apps, archived call-log or call-log lists when the emitted value
 * is TRUE.
 */
package app.backup.ui2;

import all.backup.restore.R;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileUploader;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.archive.BackupAppsFragment;
import app.util.DialogUtils;
import app.list.BackupAppsAdapter;
import app.list.ContactsAdapter;
import app.list.FileListAdapter;
import calllogs.fragment.ArchivedCallLogsFragment;
import calllogs.CallLogsFragment;

public final class ActionObserver implements Observer<Object> {
    // Selects which callback this observer runs
    public final int kind;
    /**
     * otherObj and thisObj hold the kind's captured values: the screen or service first, then the
     * item or result LiveData.
     */
    public final Object otherObj;
    public final Object thisObj;

    /**
     * Any kind outside 0 to 3 runs the default CallLogsFragment branch.
     */
    public ActionObserver(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.otherObj = obj;
        this.thisObj = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.otherObj;
        Object obj3 = this.thisObj;
        switch (this.kind) {
            case 0:
                FileUploader fileUploader = (FileUploader) obj2;
                AppNode appNode = (AppNode) obj3;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                String str = FileUploader.CHANNEL_ID;
                Intrinsics.checkNotNullParameter(fileUploader, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$this_apply");
                // The ratio is scaled to percent and cast to int, which truncates; every update,
                // of any type, refreshes the notification first.
                fileUploader.updateProgress(appNode, (int) (progressUpdate.getCurrentProgress() / progressUpdate.getTotal() * 100));
                if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                    // Only successes raise completedCount; errors end the batch without counting.
                    fileUploader.completedCount++;
                    Intent intent = new Intent();
                    // Broadcasts the APP_DOWNLOAD action after each successful upload, the same
                    // action the downloader sends.
                    intent.setAction("APP_DOWNLOAD");
                    fileUploader.sendBroadcast(intent);
                    fileUploader.pendingApps.remove(appNode);
                    ArrayList<AppNode> arrayList4 = fileUploader.pendingApps;
                    // The batch ends when pendingApps is null or empty after removing this app,
                    // otherwise the next upload starts; with 3 pending and one success, 2 remain
                    // and the next starts.
                    int size = (arrayList4 == null || arrayList4.isEmpty()) ? 1 : 0;
                    if (size != 0) {
                        fileUploader.finishUploads();
                        return;
                    } else {
                        fileUploader.startNextUpload();
                        return;
                    }
                } else if (progressUpdate.getProgressType() == ProgressType.ERROR) {
                    // An error calls finishUploads directly, whatever is still pending.
                    fileUploader.finishUploads();
                    return;
                } else {
                    // Other progress types only update the notification.
                    return;
                }
            case 1:
                // Kind 1: the result is posted to the caller's LiveData, then a success or failure
                // dialog is shown.
                RestoreActivity restoreActivity = (RestoreActivity) obj2;
                MutableLiveData mutableLiveData = (MutableLiveData) obj3;
                Boolean bool = (Boolean) obj;
                int i = RestoreActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
                Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
                com.kaopiz.kprogresshud.KProgressHUD progressDialog = restoreActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.a();
                }
                mutableLiveData.postValue(bool);
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    String string = restoreActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = restoreActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showMessage(restoreActivity, string, string2);
                    return;
                }
                // Any value but TRUE, including null, shows the failure text with an empty title.
                String string3 = restoreActivity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                DialogUtils.showMessage(restoreActivity, "", string3);
                return;
            case 2:
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) obj2;
                AppNode appNode2 = (AppNode) obj3;
                Boolean bool2 = (Boolean) obj;
                int i2 = BackupAppsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(backupAppsFragment, "this$0");
                Intrinsics.checkNotNullParameter(appNode2, "$appNode");
                // On TRUE the app leaves apps and selectedApps and its package name leaves
                // selectedPackages, so the selection matches the list.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    BackupAppsAdapter backupAppsAdapter = backupAppsFragment.adapter;
                    if (backupAppsAdapter != null) {
                        backupAppsAdapter.apps.remove(appNode2);
                        backupAppsAdapter.selectedApps.remove(appNode2);
                        backupAppsAdapter.selectedPackages.remove(appNode2.getPackageName());
                    }
                    RecyclerView.Adapter recyclerAdapter = backupAppsFragment.adapter;
                    if (recyclerAdapter != null) {
                        // A full notifyDataSetChanged follows because items were removed directly
                        // from the adapter's own collections.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    // refreshViews runs even if the fragment has no adapter.
                    backupAppsFragment.refreshViews();
                    return;
                }
                return;
            case 3:
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) obj2;
                FileInfo fileInfo2 = (FileInfo) obj3;
                Boolean bool3 = (Boolean) obj;
                int i3 = ArchivedCallLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(archivedCallLogsFragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo2, "$fileInfo");
                // Only TRUE removes the file; the adapter then gets a new list of the files left.
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    ArrayList<FileInfo> arrayList2 = archivedCallLogsFragment.selectedFiles;
                    if (arrayList2 != null) {
                        arrayList2.remove(fileInfo2);
                    }
                    ContactsAdapter contactsAdapter2 = archivedCallLogsFragment.adapter;
                    if (contactsAdapter2 != null) {
                        // A null selectedFiles submits null; otherwise a copy is passed, so the
                        // adapter does not hold the list the fragment keeps changing.
                        contactsAdapter2.submitList(arrayList2 != null ? new ArrayList<>(arrayList2) : null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Default kind: otherObj is a CallLogsFragment and thisObj the deleted file.
                CallLogsFragment archivedFilesFragment = (CallLogsFragment) obj2;
                FileInfo fileInfo3 = (FileInfo) obj3;
                Boolean bool4 = (Boolean) obj;
                int i4 = CallLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(archivedFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo3, "$fileInfo");
                // Only TRUE removes the file from files before submitting a copy of it to the adapter.
                if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
                    ArrayList<FileInfo> arrayList3 = archivedFilesFragment.files;
                    if (arrayList3 != null) {
                        arrayList3.remove(fileInfo3);
                    }
                    FileListAdapter fileListAdapter = archivedFilesFragment.adapter;
                    if (fileListAdapter != null) {
                        // Same as kind 3 but on files and a FileListAdapter; FALSE or null changes
                        // nothing.
                        fileListAdapter.submitList(arrayList3 != null ? new ArrayList<>(arrayList3) : null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
