/*
 * Handles three kinds of LiveData emission, chosen by mode. Mode 0 receives the app list gathered
 * for a backup job. A null list only advances the service to its next job. For LOCAL or DUAL the
 * apps are copied through AppsCopyToLocalCoroutine while a BackupProgressObserver follows the
 * progress, and other action types upload the app nodes. Mode 1 reports a Drive file deletion on
 * the restore screen by closing the HUD, forwarding the result and showing a dialog; any other
 * mode ignores the emission.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.backup.repo.AppsCopyToLocalCoroutine;
import app.backup.jobs.AppsRepository;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

final public class BackupProgressObserver2 implements Observer {
    /**
     * 0 and 1 do work; any other value is a no-op.
     */
    public final int mode;
    /**
     * Mode 0: BackupServiceBase here and BackupNode in payload; mode 1: RestoreActivity here and
     * the caller's result MutableLiveData in payload.
     */
    public final Object target;
    public final Object payload;

    public BackupProgressObserver2(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Copies the apps locally or starts the upload, depending on the action type
                BackupServiceBase backupServiceBase = (BackupServiceBase) target;
                BackupNode backupNode = (BackupNode) payload;
                List list = (List) o;
                BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                Intrinsics.checkNotNullParameter(backupNode, "$backupNode");
                // On a null list the service is told to process its next job, and the check below
                // skips everything else.
                if (list == null) {
                    backupServiceBase.processNextJob();
                }
                if (list != null) {
                    if (backupNode.getBackupActionType() == BackupActionType.LOCAL || backupNode.getBackupActionType() == BackupActionType.DUAL) {
                        BackupActionType type = backupNode.getBackupActionType();
                        AppsRepository appsRepo = backupServiceBase.appsManager;
                        // If appsManager is null, no copy starts and processNextJob is not called
                        // on this path.
                        if (appsRepo != null) {
                            // The LiveData starts out holding (WORKING, 0, list.size()), for
                            // example (WORKING, 0, 12) for twelve apps, so the observer attached
                            // below receives an initial value once the service lifecycle is
                            // active.
                            MutableLiveData progressUpdateLiveData = new MutableLiveData(new ProgressUpdate(ProgressType.WORKING, 0, list.size()));
                            // Launched in the repository's scope; the coroutine gets the same app
                            // list, the progress LiveData and the repository.
                            kotlinx.coroutines.BuildersKt.launch(appsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new AppsCopyToLocalCoroutine(list, progressUpdateLiveData, appsRepo, null));
                            // The progress observer gets the service, the action type and the same
                            // app list.
                            Observer ob = new BackupProgressObserver(backupServiceBase, type, list);
                            progressUpdateLiveData.observe(backupServiceBase, ob);
                        }
                    } else {
                        // Action types other than LOCAL and DUAL upload the nodes directly.
                        backupServiceBase.uploadAppNodes(list);
                    }
                }
                break;
            }
            case 1:
                RestoreActivity restoreActivity = (RestoreActivity) target;
                MutableLiveData liveData = (MutableLiveData) payload;
                Boolean result = (Boolean) o;
                Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$result");

                KProgressHUD progressDialogHud = restoreActivity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.dismiss();
                }

                // postValue delivers the result on the main thread later, after this call returns.
                liveData.postValue(result);

                // Only TRUE counts as success; null and FALSE both show the failure message with
                // an empty title.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    String title = restoreActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String message = restoreActivity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showResultDialog(restoreActivity, title, message);
                } else {
                    String string3 = restoreActivity.getString(R.string.deleting_file_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                    DialogUtils.showResultDialog(restoreActivity, "", string3);
                }

                break;
            default:
                // The file-list kind served only the older Java screens, which are left out.
                break;
        }
    }
}
