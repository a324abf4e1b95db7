/*
 * Follows progress of an app backup to local storage inside a backup service. WORKING updates copy
 * the counts into the shared backup status and set a localized status line. SUCCESS either passes
 * the list to uploadAppNodes for a DUAL action or counts the job and starts the next, and ERROR
 * starts the next job without counting it. The notification is redrawn after every update,
 * whatever its type.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import app.util.PreferenceManager;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class BackupProgressObserver implements Observer {

    public final BackupServiceBase service;
    public final BackupActionType mode;

    /**
     * Passed on unchanged to uploadAppNodes when a DUAL backup succeeds.
     */
    public final List list;

    public BackupProgressObserver(BackupServiceBase backupServiceBase, BackupActionType backupActionType, List list) {
        this.service = backupServiceBase;
        this.mode = backupActionType;
        this.list = list;
    }

    @Override
    public final void onChanged(Object obj) {
        BackupServiceBase backupServiceBase = this.service;
        BackupActionType backupActionType = this.mode;
        List list = this.list;
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        Intrinsics.checkNotNullParameter(backupActionType, "$actionType");
        Intrinsics.checkNotNullParameter(list, "$list");
        ProgressUpdate progressUpdate = (ProgressUpdate) obj;
        if (progressUpdate.getProgressType() == ProgressType.WORKING) {
            // Narrowed to int: 5.9 of 42 stores 5 and 42, and the status text then reads those
            // stored ints.
            BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
            BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
            BackupStatus backupStatus = BackupServiceBase.backupStatus;
            PreferenceManager preferenceManager = backupServiceBase.preferenceManager;
            String str = null;
            if (preferenceManager != null) {
                str = preferenceManager.getAppLanguage();
            }
            Object[] objArr = {Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())};
            String localizedString = DialogUtils.getLocalizedString(backupServiceBase, str, R.string.backing_up_apps_to_local_storage_);
            Object[] copyOf = Arrays.copyOf(objArr, 2);
            String format = String.format(localizedString, copyOf);
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            backupStatus.setCurrentStatus(format);
        }
        if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
            // DUAL neither counts the job nor starts the next one here; uploadAppNodes receives
            // the list instead.
            if (backupActionType == BackupActionType.DUAL) {
                backupServiceBase.uploadAppNodes(list);
            } else {
                // The count rises before processNextJob, so it already includes this job when the
                // next one starts.
                backupServiceBase.completedJobs++;
                backupServiceBase.processNextJob();
            }
        }
        // A failed copy moves the queue on without counting the job as done.
        if (progressUpdate.getProgressType() == ProgressType.ERROR) {
            backupServiceBase.processNextJob();
        }
        // Runs last for every update type; for SUCCESS and ERROR it comes after the job queue has
        // been moved on.
        backupServiceBase.updateNotification();
    }
}
