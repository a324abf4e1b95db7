/*
 * A second multi-purpose LiveData observer, where kind again picks the types of owner and payload.
 * Kind 0 receives a local APK path and starts a Drive upload for the app node, observing its
 * progress with an UploadObserver, then starts or refreshes the uploader's foreground
 * notification. Kind 1 and any unlisted kind report a Drive file deletion on the restore or
 * call-log screen. Kinds 2 and 3 remove deleted apps or event files from archived-list fragments.
 */
package app.backup.receiver;

import all.backup.restore.R;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.ApkFile;
import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileUploader;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.util.DialogUtils;
import app.util.PreferenceManager;

import app.backup.DriveServiceHelper;
import app.backup.UploadFileWithProgressTask;


import app.backup.repo.DriveFileUploader;

import app.backup.adapter.AppListAdapter2;
import app.backup.adapter.FileCheckableAdapter;

import app.backup.apps.ArchivedAppsFragment;

import app.archive.ArchivedEventsFragment;

public final class TaskObserver implements Observer {

    public final Object owner;

    public final Object payload;

    public final int kind;

    public TaskObserver(Object owner,Object payload,int kind) {
     this.owner = owner;
     this.payload = payload;
     this.kind = kind;
    }


    /**
     * value is a String path for kind 0 and a Boolean delete result for every other kind.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                String localPath = (String)value;

                // With no repository, no upload starts, but the notification handling below still
                // runs.
                DriveFileUploader repository = ((FileUploader) owner).repository;
                if (repository != null) {
                    ApkFile apkFile = new ApkFile(((AppNode) payload), localPath);

                    PreferenceManager labelProvider = ((FileUploader) owner).labelProvider;
                    // Throws a NullPointerException if the uploader has no label provider, because
                    // the target folder id comes from it.
                    Objects.requireNonNull(labelProvider);
                    String folderId = labelProvider.getDriveFolderId();

                    // Start the upload only when the drive helper is available.
                    DriveServiceHelper driveHelper = repository.driveHelper;
                    LiveData result = null;
                    if (driveHelper != null) {
                        MutableLiveData<ProgressUpdate> progress = new MutableLiveData<>();
                        // Launches the upload coroutine in the drive helper's scope with default
                        // start, posting progress into the new LiveData; if there is no helper,
                        // result stays null and nothing is observed.
                        kotlinx.coroutines.BuildersKt.launch(driveHelper, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadFileWithProgressTask(folderId, "application/octet-stream", apkFile, driveHelper, progress, null));
                        result = progress;
                    }

                    if (result != null) {
                        // Kind 0 of UploadObserver uses the uploader as lifecycle owner and the
                        // same node, so its progress values drive the upload queue.
                        result.observe((FileUploader) owner, new UploadObserver(owner, payload, 0));
                    }
                }
                    // The first path received puts the service in the foreground with a 0 percent
                    // notification; later paths only refresh that notification, because started is
                    // set after the first.
                    if (!((FileUploader) owner).started) {
                        ((FileUploader) owner).startForeground(FileUploader.notificationId, ((FileUploader) owner).buildNotification((AppNode) payload, 0));
                    } else {
                        ((FileUploader) owner).updateNotification((AppNode) payload, 0);
                    }

                    ((FileUploader) owner).started = true;
                break;
            case 1:
                RestoreActivity activity = (RestoreActivity)owner;

                MutableLiveData result2 = (MutableLiveData)payload;

                Boolean isSuccess = (Boolean)value;

                KProgressHUD progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.a();
                }
                // The result is reposted to the payload LiveData before the dialog; for the
                // dialog, null counts as failure.
                result2.postValue(isSuccess);
                if (Boolean.TRUE.equals(isSuccess)) {
                    String title = activity.getString(R.string.success);
                    String message = activity.getString(R.string.deleted_file_from_drive);
                    DialogUtils.showDialog(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_file_failed);
                    DialogUtils.showDialog(activity, "", message);
                }
                break;
            case 2:
                ArchivedAppsFragment f = (ArchivedAppsFragment) owner;
                AppNode node = (AppNode)payload;
                Boolean isSuccess2 = (Boolean)value;

                if (Boolean.TRUE.equals(isSuccess2)) {
                    AppListAdapter2 adp = f.adapter;
                    if (adp != null) {
                        adp.removeApp(node);
                    }

                    // The same adapter field is read again as a plain RecyclerView.Adapter to
                    // force a full rebind after the node is removed; the fragment's buttons are
                    // refreshed afterwards.
                    RecyclerView.Adapter recyclerAdapter = f.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }

                    f.updateButtons();
                }
                break;
            // Here the owner is the list of deleted files and the payload is the fragment, the
            // reverse of the other kinds.
            case 3:
                List files = (List)owner;

                ArchivedEventsFragment evFragment = (ArchivedEventsFragment)payload;

                Boolean isSuccess3 = (Boolean)value;

                if (Boolean.TRUE.equals(isSuccess3)) {
                    // Each deleted file is removed from selectedFiles one at a time; a file that
                    // is not in that list leaves it unchanged.
                    Iterator iterator = files.iterator();

                    while(iterator.hasNext()) {
                        FileInfo file = (FileInfo)iterator.next();
                        ArrayList<FileInfo> selectedFiles = evFragment.selectedFiles;
                        if (selectedFiles != null) {
                            selectedFiles.remove(file);
                        }
                    }

                    FileCheckableAdapter fca3 = evFragment.adapter;
                    if (fca3 != null) {
                        fca3.submitList(evFragment.selectedFiles);
                    }

                    // The empty state is computed from the same pruned list the adapter just
                    // received.
                    evFragment.updateEmptyState(evFragment.selectedFiles);
                }
                break;
            // Any kind outside 0 to 3 is handled as the call-log screen's Drive delete result.
            default:
                CallLogsActivity logsActivity = (CallLogsActivity) owner;
                MutableLiveData result3 = (MutableLiveData)payload;
                Boolean isSuccess4 = (Boolean)value;

                KProgressHUD progressHud = logsActivity.progressHud;
                if (progressHud != null) {
                    progressHud.a();
                }
                result3.postValue(isSuccess4);
                if (Boolean.TRUE.equals(isSuccess4)) {
                    String title = logsActivity.getString(R.string.success);
                    String message = logsActivity.getString(R.string.deleted_file_from_drive);
                    DialogUtils.showDialog(logsActivity, title, message);
                } else {
                    String message = logsActivity.getString(R.string.deleting_file_failed);
                    DialogUtils.showDialog(logsActivity, "", message);
                }

        }
    }
}
