/*
 * Handles a failed asynchronous task in one of two ways chosen by kind. Kind 0 treats original as
 * a backup service and reports a failed upload: localized failure text in the shared backup
 * status, a notification redraw, then the next queued job without counting this one. Other kinds
 * treat original as a live data holding a files list and post null to it, so its observers receive
 * null instead of a list.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;

import app.backup.host.BaseActivity;
import app.util.DialogUtils;
import app.util.PreferenceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.us.backup.model.BackupStatus;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureHandler implements OnFailureListener {
    /** 0 reports a failed drive upload; any other value clears a files list. */
    public final int kind;
    /**
     * Must be a BackupServiceBase for kind 0 and a MutableLiveData otherwise, or the cast in
     * onFailure throws ClassCastException.
     */
    public final Object original;

    public UploadFailureHandler(Object obj, int i) {
        this.kind = i;
        this.original = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        String language = null;
        if (i != 0) {
            MutableLiveData mutableLiveData = (MutableLiveData) this.original;
            Intrinsics.checkNotNullParameter(mutableLiveData, "$filesList");
            Intrinsics.checkNotNullParameter(exc, "it");
            // Null is posted, not an empty list, so observers of the files list must accept null.
            mutableLiveData.postValue(null);
            return;
        }
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        BackupServiceBase backupServiceBase = (BackupServiceBase) this.original;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        Intrinsics.checkNotNullParameter(exc, "e");
        BackupStatus backupStatus = BackupServiceBase.backupStatus;
        PreferenceManager preferenceManager2 = backupServiceBase.preferenceManager;
        // The language stays null when the service has no preference manager.
        if (preferenceManager2 != null) {
            language = preferenceManager2.getAppLanguage();
        }
        backupStatus.setCurrentStatus(DialogUtils.getLocalizedString(backupServiceBase, language, R.string.failed_uploading_to_drive));
        backupServiceBase.updateNotification();
        // Runs after the redraw and without raising completedJobs, so the failed upload is not
        // counted as done.
        backupServiceBase.processNextJob();
    }
}
