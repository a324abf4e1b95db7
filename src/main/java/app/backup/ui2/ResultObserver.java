/*
 * Observer whose kind field selects between two LiveData callbacks. Kind 0 follows an app
 * download's progress in FileDownloader and advances its queue the same way ActionObserver kind 0
 * does for uploads. Any other kind finishes a bulk delete in ArchivedCallLogsFragment, removing
 * the deleted files from the shown list on success.
 */
package app.backup.ui2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.list.ContactsAdapter;
import calllogs.fragment.ArchivedCallLogsFragment;

public final class ResultObserver implements Observer<Object> {
    // Selects which callback this observer runs
    public final int kind;
    /**
     * Captured values: first the downloader or file list, second the app or fragment, depending on
     * kind.
     */
    public final Object otherObj;
    public final Object thisObj;

    public ResultObserver(Object obj, Object obj2, int kind) {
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
                FileDownloader fileDownloader = (FileDownloader) obj2;
                AppNode appNode = (AppNode) obj3;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                FileDownloader.Companion companion = FileDownloader.Companion;
                Intrinsics.checkNotNullParameter(fileDownloader, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$this_apply");
                // currentProgress is multiplied by 100 and truncated to int, with no division by
                // total as in the upload branch.
                fileDownloader.updateProgress(appNode, (int) (progressUpdate.getCurrentProgress() * 100));
                if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                    // Only SUCCESS counts; completedCount is one of the counters DownloadNotifier
                    // puts in its end message.
                    fileDownloader.completedCount++;
                    Intent intent = new Intent();
                    intent.setAction("APP_DOWNLOAD");
                    fileDownloader.sendBroadcast(intent);
                    fileDownloader.pendingApps.remove(appNode);
                    ArrayList<AppNode> arrayList = fileDownloader.pendingApps;
                    // Null or empty pendingApps after removing this app ends the batch through
                    // finishDownloads, otherwise the next download starts; with 1 pending before
                    // this success, 0 remain and the batch ends.
                    int size = (arrayList == null || arrayList.isEmpty()) ? 1 : 0;
                    if (size != 0) {
                        fileDownloader.finishDownloads();
                        return;
                    } else {
                        fileDownloader.startNextDownload();
                        return;
                    }
                } else if (progressUpdate.getProgressType() == ProgressType.ERROR) {
                    // An error ends the batch through finishDownloads without counting the app.
                    fileDownloader.finishDownloads();
                    return;
                } else {
                    return;
                }
            default:
                // Default kind: otherObj is the list of files deleted in one request and thisObj
                // the fragment.
                List list = (List) obj2;
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) obj3;
                Boolean bool = (Boolean) obj;
                int defaultIndex = ArchivedCallLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(list, "$files");
                Intrinsics.checkNotNullParameter(archivedCallLogsFragment, "this$0");
                // The HUD is dismissed and the selection reset whatever the result, so a failed
                // delete also clears the selection.
                if (archivedCallLogsFragment.progressHud != null) {
                    archivedCallLogsFragment.progressHud.dismiss();
                }
                archivedCallLogsFragment.resetSelection();
                // Only TRUE removes the files; the adapter then gets a new list of the files left.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    for (FileInfo fileInfo : (Iterable<FileInfo>) list) {
                        ArrayList<FileInfo> selectedFiles = archivedCallLogsFragment.selectedFiles;
                        if (selectedFiles != null) {
                            selectedFiles.remove(fileInfo);
                        }
                    }
                    ContactsAdapter contactsAdapter = archivedCallLogsFragment.adapter;
                    if (contactsAdapter != null) {
                        // Submits a copy, or null when selectedFiles is null, then refreshes the
                        // empty state from that same list.
                        contactsAdapter.submitList(archivedCallLogsFragment.selectedFiles != null ? new ArrayList<>(archivedCallLogsFragment.selectedFiles) : null);
                    }
                    archivedCallLogsFragment.updateEmptyState(archivedCallLogsFragment.selectedFiles);
                    return;
                }
                return;
        }
    }
}
