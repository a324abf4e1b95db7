/*
 * Observer whose kind field picks one of three LiveData callbacks. Kind 0 receives the destination
 * path for an app and starts its upload to Drive, attaches an ActionObserver of kind 0 to the
 * progress stream, and brings the uploader into the foreground. Kind 1 reports the result of
 * deleting a Drive file in RestoreActivity. Any other kind removes deleted files from the archived
 * SMS list.
 */
package app.backup.ui2;

import all.backup.restore.R;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.play.core.assetpacks.y1_2;
import com.us.backup.model.ApkFile;
import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileUploader;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;
import java.util.List;

import intrinsics.KotlinIntrinsics;

import app.backup.DriveServiceHelper;
import app.backup.UploadFileCoroutine;
import app.backup.jobs.GoogleDriveRepo;
import app.util.PreferenceManager;
import app.util.DialogUtils;
import app.list.ContactsAdapter;
import app.sms.ui.ArchivedSmsFragment;

public final class UploadObserver implements Observer<Object> {
    // Selects which callback this observer runs
    public final int kind;
    /**
     * otherObj and thisObj hold the kind's two captured values, cast in onChanged: uploader and
     * app, activity and result LiveData, or file list and fragment.
     */
    public final Object otherObj;
    public final Object thisObj;

    /**
     * The first argument becomes otherObj and the second thisObj; a value of the wrong type for
     * the chosen kind throws ClassCastException in onChanged.
     */
    public UploadObserver(Object obj, Object obj2, int kind) {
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
                // The emitted value for kind 0 is the destination path of the app's file.
                String str = (String) obj;
                String str2 = FileUploader.CHANNEL_ID;
                KotlinIntrinsics.checkNotNullParameter(fileUploader, "this$0");
                KotlinIntrinsics.checkNotNullParameter(appNode, "$this_apply");
                GoogleDriveRepo googleDriveRepo = fileUploader.driveRepo;
                if (googleDriveRepo != null) {
                    KotlinIntrinsics.checkNotNullExpressionValue(str, "destination");
                    ApkFile apkFile = new ApkFile(appNode, str);
                    PreferenceManager backupPreferences = fileUploader.preferences;
                    // Throws if the uploader has no preferences, since the folder ID is read from
                    // them.
                    KotlinIntrinsics.checkNotNull(backupPreferences);
                    String folderId = backupPreferences.getFolderId();
                    DriveServiceHelper driveServiceHelper = googleDriveRepo.driveHelper;
                    // Stays null when the repository has no drive helper, so no progress observer
                    // is attached.
                    LiveData uploadProgress = null;
                    if (driveServiceHelper != null) {
                        MutableLiveData<ProgressUpdate> progressData = new MutableLiveData<>();
                        // Launches the upload coroutine on the drive helper's scope
                        y1_2.j(driveServiceHelper, null, new UploadFileCoroutine(folderId, "application/octet-stream", apkFile, driveServiceHelper, progressData, null), 3);
                        uploadProgress = progressData;
                    }
                    if (uploadProgress != null) {
                        // Observed with the uploader as lifecycle owner; ActionObserver kind 0
                        // updates the notification and advances the queue when this upload ends.
                        uploadProgress.observe(fileUploader, new ActionObserver(fileUploader, appNode, 0));
                    }
                }
                // This step runs even when no upload was started; the first call starts the
                // foreground service with a 0% notification, later calls only reset the shown
                // progress to 0.
                if (!fileUploader.foregroundStarted) {
                    fileUploader.startForeground(FileUploader.NOTIFICATION_ID, fileUploader.buildNotification(appNode, 0));
                } else {
                    fileUploader.updateProgress(appNode, 0);
                }
                fileUploader.foregroundStarted = true;
                return;
            case 1:
                // Kind 1 repeats ActionObserver kind 1 for a Drive deletion result.
                RestoreActivity restoreActivity = (RestoreActivity) obj2;
                MutableLiveData mutableLiveData = (MutableLiveData) obj3;
                Boolean bool2 = (Boolean) obj;
                int i2 = RestoreActivity.DEFAULT_INDEX;
                KotlinIntrinsics.checkNotNullParameter(restoreActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(mutableLiveData, "$result");
                com.kaopiz.kprogresshud.e_2 progressDialog = restoreActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.a();
                }
                // The result is posted to the caller's LiveData before any dialog, whatever its
                // value.
                mutableLiveData.postValue(bool2);
                if (KotlinIntrinsics.areEqual(bool2, Boolean.TRUE)) {
                    String string = restoreActivity.getString(R.string.success);
                    KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = restoreActivity.getString(R.string.deleted_file_from_drive);
                    KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    DialogUtils.showMessage(restoreActivity, string, string2);
                    return;
                }
                // Any value but TRUE, including null, shows the failure text with an empty title.
                String string3 = restoreActivity.getString(R.string.deleting_file_failed);
                KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                DialogUtils.showMessage(restoreActivity, "", string3);
                return;
            default:
                // Default kind: otherObj is the list of deleted files and thisObj the archived SMS
                // fragment.
                List list = (List) obj2;
                ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) obj3;
                Boolean bool = (Boolean) obj;
                int i = ArchivedSmsFragment.DEFAULT_INDEX;
                KotlinIntrinsics.checkNotNullParameter(list, "$files");
                KotlinIntrinsics.checkNotNullParameter(archivedSmsFragment, "this$0");
                // Only TRUE removes each file from selectedFiles, submits that list and refreshes
                // the empty state; FALSE or null changes nothing.
                if (KotlinIntrinsics.areEqual(bool, Boolean.TRUE)) {
                    for (FileInfo fileInfo : (Iterable<FileInfo>) list) {
                        ArrayList<FileInfo> arrayList = archivedSmsFragment.selectedFiles;
                        if (arrayList != null) {
                            arrayList.remove(fileInfo);
                        }
                    }
                    ContactsAdapter contactsAdapter = archivedSmsFragment.adapter;
                    if (contactsAdapter != null) {
                        contactsAdapter.submitList(archivedSmsFragment.selectedFiles);
                    }
                    archivedSmsFragment.updateEmptyState(archivedSmsFragment.selectedFiles);
                    return;
                }
                return;
        }
    }
}
