/*
 * LiveData observer whose kind selects the screen it serves. Kind 0 follows upload progress for
 * one app node: it refreshes the uploader's notification, and on success it broadcasts, removes
 * the node, and either starts the next upload or stops. Kinds 1 and 2 close a HUD, repost a delete
 * result and show a dialog for the restore and call-log screens. Any other kind removes a deleted
 * file from the SMS fragment's list.
 */
package app.backup.receiver;

import app.backup.install.DriveSmsFragment;

import all.backup.restore.R;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileUploader;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.ArrayList;

import app.util.DialogUtils;

import app.backup.adapter.FileListAdapter;

public final class UploadObserver implements Observer {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public UploadObserver(Object owner,Object payload,int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    public void onChanged(Object value) {
        switch(kind) {
            case 0:
                FileUploader uploader = (FileUploader)owner;
                AppNode node = (AppNode)payload;

                ProgressUpdate it = (ProgressUpdate)value;

                String channelId = FileUploader.channelId;
                // Current progress is divided by total, scaled to a percent and truncated. With
                // current 50 and total 200 as floating values this gives 25. With a floating total
                // of zero, the int cast yields Integer.MAX_VALUE for infinity and 0 for NaN.
                uploader.updateNotification(node, (int)(it.getCurrentProgress() / it.getTotal() * 100));
                // Success uses the same "APP_DOWNLOAD" action as downloads, so a
                // DownloadCompleteReceiver using its filter also fires for finished uploads.
                if (it.getProgressType() == ProgressType.SUCCESS) {
                    uploader.completedCount++;
                    Intent intent = new Intent();
                    intent.setAction("APP_DOWNLOAD");
                    uploader.sendBroadcast(intent);
                    uploader.nodes.remove(node);
                    ArrayList<AppNode> remainingNodes = uploader.nodes;
                    boolean finished = false;
                    boolean hasRemaining;
                    // A null queue counts as empty, so the uploader stops instead of starting
                    // another item.
                    if (remainingNodes != null) {
                        hasRemaining = remainingNodes.isEmpty() ^ true;
                    } else {
                        hasRemaining = false;
                    }

                    if (!hasRemaining) {
                        finished = true;
                    }

                    // If nodes remain, the next upload starts; if the queue is empty, the uploader
                    // stops. For example, finishing A in [A] empties the queue and calls
                    // stopUploading.
                    if (finished) {
                        uploader.stopUploading();
                    } else {
                        uploader.startUpload();
                    }
                } else if (it.getProgressType() == ProgressType.ERROR) {
                    uploader.stopUploading();
                }
                break;
            case 1:
                RestoreActivity restoreActivity = (RestoreActivity)owner;
                MutableLiveData result2 = (MutableLiveData)payload;
                Boolean isSuccess2 = (Boolean)value;

                KProgressHUD progressDialog = restoreActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.a();
                }
                // The result is reposted before the dialog, and a null result takes the failure
                // branch.
                result2.postValue(isSuccess2);
                if (Boolean.TRUE.equals(isSuccess2)) {
                    String title = restoreActivity.getString(R.string.success);
                    String message = restoreActivity.getString(R.string.deleted_file_from_drive);
                    DialogUtils.showDialog(restoreActivity, title, message);
                } else {
                    String message = restoreActivity.getString(R.string.deleting_file_failed);
                    DialogUtils.showDialog(restoreActivity, "", message);
                }
                break;
            case 2:
                CallLogsActivity logsActivity = (CallLogsActivity)owner;
                MutableLiveData result3 = (MutableLiveData)payload;
                Boolean isSuccess3 = (Boolean)value;

                KProgressHUD progressHud = logsActivity.progressHud;
                if (progressHud != null) {
                    progressHud.a();
                }
                result3.postValue(isSuccess3);
                // Unlike kind 1, these call-log messages refer to a backup file rather than a
                // Drive file, though the flow is the same.
                if (Boolean.TRUE.equals(isSuccess3)) {
                    String title = logsActivity.getString(R.string.success);
                    String message = logsActivity.getString(R.string.deleted_backup_file);
                    DialogUtils.showDialog(logsActivity, title, message);
                } else {
                    String message = logsActivity.getString(R.string.deleting_backup_failed);
                    DialogUtils.showDialog(logsActivity, "", message);
                }
                break;
            // Any kind other than 0 to 2 is treated as the SMS fragment's file deletion; only a
            // true result removes the file and resubmits the list.
            default:
                DriveSmsFragment smsFragment = (DriveSmsFragment)owner;
                FileInfo fileInfo = (FileInfo)payload;
                Boolean it4 = (Boolean)value;

                if (Boolean.TRUE.equals(it4)) {
                    ArrayList<FileInfo> files = smsFragment.files;
                    if (files != null) {
                        files.remove(fileInfo);
                    }

                    FileListAdapter adapter = smsFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(smsFragment.files);
                    }
                }
        }
    }
}
