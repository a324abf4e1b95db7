/*
 * One LiveData observer class serves five screens, and kind selects how owner, payload and the new
 * value are cast and handled. Kind 0 drives a downloader's queue from progress updates. Kind 1 and
 * any unlisted kind close a progress HUD, repost a delete result and show a success or failure
 * dialog for calendar or SMS backups. Kinds 2 and 3 remove a deleted file from a fragment's list
 * and resubmit that list to its adapter.
 */
package app.backup.receiver;

import all.backup.restore.R;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services.FileDownloader;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.SmsActivity;

import java.util.ArrayList;

import app.util.DialogUtils;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.adapter.FileListAdapter;

import app.ui.contacts.ContactsListFragment;

import calllog.ui.AppFragment;

public final class DownloadObserver implements Observer {

    public final Object owner;
    public final Object payload;
    public final int kind;


    /**
     * kind must match the types of owner and payload, otherwise the casts in onChanged fail with a
     * ClassCastException.
     */
    public DownloadObserver(Object owner,Object payload,int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * value is a ProgressUpdate for kind 0 and a Boolean delete result for every other kind.
     */
    public void onChanged(Object value) {
        switch(kind) {
            case 0:
                FileDownloader downloader = (FileDownloader)owner;
                AppNode node = (AppNode)payload;
                ProgressUpdate it  =(ProgressUpdate) value;

                FileDownloader.Companion companion = FileDownloader.Companion;
                // Progress is scaled by 100 and truncated by the int cast, so a progress of 0.426
                // shows as 42 in the notification.
                downloader.updateNotification(node, (int)(it.getCurrentProgress() * 100));
                // On success the item is counted, an "APP_DOWNLOAD" broadcast goes out, and the
                // node leaves the queue before the check for remaining work.
                if (it.getProgressType() == ProgressType.SUCCESS) {
                    downloader.completedCount++;
                    Intent intent = new Intent();
                    intent.setAction("APP_DOWNLOAD");
                    downloader.sendBroadcast(intent);
                    downloader.nodes.remove(node);
                    ArrayList<AppNode> remainingNodes = downloader.nodes;
                    boolean finished = false;
                    boolean hasRemaining;
                    // A null queue counts as empty, so the downloader stops instead of starting
                    // another item.
                    if (remainingNodes != null) {
                        hasRemaining = remainingNodes.isEmpty() ^ true;
                    } else {
                        hasRemaining = false;
                    }

                    if (!hasRemaining) {
                        finished = true;
                    }

                    // If nodes remain, the next download starts; otherwise the downloader stops.
                    // For example, finishing A in the queue [A, B] leaves [B] and calls
                    // startDownload.
                    if (finished) {
                        downloader.stopDownloading();
                    } else {
                        downloader.startDownload();
                    }
                } else if (it.getProgressType() == ProgressType.ERROR) {
                    downloader.stopDownloading();
                }
                break;
            case 1:
                CalendarActivity calendarActivity = (CalendarActivity)owner;
                MutableLiveData result = (MutableLiveData)payload;
                Boolean isSuccess2 =(Boolean) value;

                // A missing HUD is skipped rather than dereferenced.
                KProgressHUD progressDialog = calendarActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.a();
                }

                // The result is posted to the payload LiveData before the dialog, whatever its
                // value, so that LiveData's observers see the same outcome.
                result.postValue(isSuccess2);
                // Boolean.TRUE.equals treats null as failure, so a null result shows the failure
                // message with an empty title.
                if (Boolean.TRUE.equals(isSuccess2)) {
                    String title = calendarActivity.getString(R.string.success);
                    String message = calendarActivity.getString(R.string.deleted_backup_file);
                    DialogUtils.showDialog(calendarActivity, title, message);
                } else {
                    String message = calendarActivity.getString(R.string.deleting_backup_failed);
                    DialogUtils.showDialog(calendarActivity, "", message);
                }
                break;
            case 2:
                AppFragment appFragment = (AppFragment)owner;
                FileInfo fileInfo =(FileInfo) payload;
                Boolean isSuccess = (Boolean)value;

                // Only a true result changes the list; on false or null the file stays listed.
                if (Boolean.TRUE.equals(isSuccess)) {
                    ArrayList<FileInfo> files = appFragment.files;
                    if (files != null) {
                        // The fragment's list is changed in place, and that same reference is
                        // resubmitted to the adapter.
                        files.remove(fileInfo);
                    }

                    FileListAdapter adapter = appFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(appFragment.files);
                    }
                }
                break;
            case 3:
                ContactsListFragment fragment = (ContactsListFragment)owner;
                FileInfo fileInfo2 = (FileInfo)payload;
                Boolean isSuccess3 = (Boolean)value;

                if (Boolean.TRUE.equals(isSuccess3)) {
                    ArrayList<FileInfo> selectedFiles = fragment.selectedFiles;
                    if (selectedFiles != null) {
                        selectedFiles.remove(fileInfo2);
                    }

                    FileCheckableAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(fragment.selectedFiles);
                    }
                }
                break;
            // Any kind other than 0 to 3 is handled as the SMS screen's backup deletion result.
            default:
                SmsActivity smsActivity = (SmsActivity)owner;
                MutableLiveData result3 = (MutableLiveData)payload;
                Boolean isSuccess4 = (Boolean)value;

                KProgressHUD smsProgressDialog = smsActivity.progressDialog;
                if (smsProgressDialog != null) {
                    smsProgressDialog.a();
                }

                result3.postValue(isSuccess4);
                if (Boolean.TRUE.equals(isSuccess4)) {
                    String title = smsActivity.getString(R.string.success);
                    String message = smsActivity.getString(R.string.deleted_backup_file);
                    DialogUtils.showDialog(smsActivity, title, message);
                } else {
                    String message = smsActivity.getString(R.string.deleting_backup_failed);
                    DialogUtils.showDialog(smsActivity, "", message);
                }
        }
    }

}
