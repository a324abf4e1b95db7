/*
 * Picks its behaviour by kind, and owner and payload mean different things in each branch. Kinds 0
 * and 1 remove a deleted FileInfo from a FileListFragment's or DriveFragment's file list on a TRUE
 * result, then resubmit the list. Kind 2 takes a KProgressHUD as owner and a
 * ConversationSelectorActivity as payload, and shows a loaded conversation list. Any other kind
 * reports a file deletion on an SmsActivity and forwards the result to a MutableLiveData.
 */
package app.backup.ui;

import all.backup.restore.R;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.adapter.ConversationAdapter;
import app.list.FileListAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import com.us.backup.ui.sms.SmsActivity;
import app.contacts.DriveFragment;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class ResultObserver implements Observer {
    /**
     * Callers must pair kind with owner and payload types. These are FileListFragment and FileInfo
     * for 0, DriveFragment and FileInfo for 1, KProgressHUD and ConversationSelectorActivity for
     * 2, and SmsActivity and MutableLiveData otherwise.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResultObserver(Object fileListFragment, Object obj, int i) {
        this.kind = i;
        this.owner = fileListFragment;
        this.payload = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FileListFragment fragment = (FileListFragment) this.owner;
                FileInfo fileInfo = (FileInfo) this.payload;
                Boolean deleted = (Boolean) obj;
                // A null or FALSE result leaves the list untouched.
                if (Boolean.TRUE.equals(deleted)) {
                    ArrayList<FileInfo> files = fragment.files;
                    if (files != null) {
                        files.remove(fileInfo);
                    }
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(fragment.files);
                    }
                }
                return;
            }
            case 1: {
                DriveFragment fragment = (DriveFragment) this.owner;
                FileInfo fileInfo = (FileInfo) this.payload;
                Boolean deleted = (Boolean) obj;
                if (Boolean.TRUE.equals(deleted)) {
                    ArrayList<FileInfo> files = fragment.files;
                    if (files != null) {
                        files.remove(fileInfo);
                    }
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(fragment.files);
                    }
                }
                return;
            }
            case 2: {
                KProgressHUD progressHud = (KProgressHUD) this.owner;
                ConversationSelectorActivity activity = (ConversationSelectorActivity) this.payload;
                List list = (List) obj;
                // The HUD may be null; the list is still shown.
                if (progressHud != null) {
                    progressHud.a();
                }
                // A null list shows the empty layout, and null is still passed to submitList.
                if (list == null || list.isEmpty()) {
                    activity.getBinding().emptyLayout.emptyRoot.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().emptyLayout.emptyRoot.setVisibility(View.GONE);
                }
                ConversationAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.submitList(list);
                }
                return;
            }
            default: {
                SmsActivity activity = (SmsActivity) this.owner;
                MutableLiveData result = (MutableLiveData) this.payload;
                Boolean deleted = (Boolean) obj;
                KProgressHUD progressHud = activity.progressDialog;
                if (progressHud != null) {
                    progressHud.a();
                }
                // Every outcome is forwarded before the message, including null and FALSE.
                result.postValue(deleted);
                if (Boolean.TRUE.equals(deleted)) {
                    String string = activity.getString(R.string.success);
                    String string1 = activity.getString(R.string.deleted_file_from_drive);
                    DialogUtils.showMessage(activity, string, string1);
                } else {
                    String string = activity.getString(R.string.deleting_file_failed);
                    DialogUtils.showMessage(activity, "", string);
                }
                return;
            }
        }
    }
}
