/*
 * Handles a failed asynchronous task in one of three ways chosen by kind, casting the shared
 * target to the type that way needs. With kind 0 the target is a backup service: the shared backup
 * status gets a localized upload-failure text, the notification is redrawn and the service moves
 * to its next queued job without raising its completed count. With kind 1 the target is an
 * activity and the exception message is only logged under its tag. Any other kind posts false to a
 * live-data target.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.backup.host.BaseActivity;
import app.util.DialogUtils;
import app.util.PreferenceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.us.backup.model.BackupStatus;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderUtils;

public final class MultiFailureHandler implements OnFailureListener {

    /**
     * Its runtime type must match kind: backup service for 0, activity for 1, live data otherwise;
     * a mismatch makes the cast in onFailure throw ClassCastException.
     */
    public final Object target;
    /** 0 reports a failed drive upload, 1 logs the error, any other value posts false. */
    public final int kind;

    public MultiFailureHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        String language = null;
        // Kind 0 is handled at the bottom of the method; every nonzero kind returns inside this
        // block.
        if (i != 0) {
            String str = "onFailure: ";
            if (i == 1) {
                BaseActivity baseActivity = (BaseActivity) this.target;
                BaseActivity.Lock lock = BaseActivity.lock;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(exc, "e");
                // Debug-level log line built from the prefix above and the exception's message;
                // nothing else changes for this kind.
                Log.d(baseActivity.tag, StringBuilderUtils.fromText(str).append(exc.getMessage()).toString());
                return;
            }
            BaseActivity.Lock lock2 = BaseActivity.lock;
            MutableLiveData mutableLiveData = (MutableLiveData) this.target;
            Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
            Intrinsics.checkNotNullParameter(exc, "it");
            // postValue hands the value to the main thread, so observers see false on a later
            // main-thread pass, not during this call.
            mutableLiveData.postValue(Boolean.FALSE);
            return;
        }
        BackupServiceBase.Companion companion = BackupServiceBase.Companion;
        BackupServiceBase backupServiceBase = (BackupServiceBase) this.target;
        Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
        Intrinsics.checkNotNullParameter(exc, "e");
        BackupStatus backupStatus = BackupServiceBase.backupStatus;
        // Without a preference manager the language stays null when passed to the localized
        // lookup.
        PreferenceManager preferenceManager2 = backupServiceBase.preferenceManager;
        if (preferenceManager2 != null) {
            language = preferenceManager2.getAppLanguage();
        }
        backupStatus.setCurrentStatus(DialogUtils.getLocalizedString(backupServiceBase, language, R.string.failed_uploading_to_drive));
        // The notification is redrawn after the failure text is set, so it shows that text before
        // the next job starts.
        backupServiceBase.updateNotification();
        // completedJobs is not raised, so a failed upload moves the queue on without counting as
        // finished.
        backupServiceBase.processNextJob();
    }
}
