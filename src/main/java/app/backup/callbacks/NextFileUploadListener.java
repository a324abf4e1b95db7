/*
 * Chains uploads over a list in a backup service: each successful upload calls uploadFile for the
 * following index, so files go up one at a time rather than all at once.
 */
package app.backup.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.us.backup.model.GoogleDriveFileHolder;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NextFileUploadListener implements OnSuccessListener {

    public final BackupServiceBase service;
    /**
     * Index of the file just uploaded; on success the next call uses index + 1, so 0 leads to
     * uploadFile(list, 1).
     */
    public final int index;

    /**
     * The same list reference is handed to each following uploadFile call.
     */
    public final List list;

    public NextFileUploadListener(BackupServiceBase backupServiceBase, List list, int i) {
        this.service = backupServiceBase;
        this.list = list;
        this.index = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupServiceBase backupServiceBase = this.service;
        List list = this.list;
        int i = this.index;
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        // The returned file holder is not read; only the stored list and index decide what comes
        // next.
        GoogleDriveFileHolder googleDriveFileHolder = (GoogleDriveFileHolder) obj;
        // Continue with the next file in the list
        backupServiceBase.uploadFile(list, i + 1);
    }
}
