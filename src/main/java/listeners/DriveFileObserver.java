/*
 * Reports a Boolean delete outcome back to RestoreActivity. On each change onChanged first calls
 * a() on the activity's progress dialog if one exists. It then reposts the value to the caller's
 * MutableLiveData and shows a success or failure message through DialogUtils.
 */
package listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;

/**
 * Result of deleting a Drive file from the restore hub (kind 1): closes the progress dialog, passes
 * the result on and tells the user.
 */
public final class DriveFileObserver implements Observer<Boolean> {
    /**
     * The activity supplies the progress dialog read on each change and the context for both
     * strings and messages.
     */
    public final RestoreActivity activity;
    public final MutableLiveData<Boolean> result;
    public final int kind;

    public DriveFileObserver(RestoreActivity activity, MutableLiveData<Boolean> result, int kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean deleted) {
        KProgressHUD progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.a();
        }
        // postValue forwards null and false as well, so observers of result see every attempt,
        // queued for the main thread.
        result.postValue(deleted);
        // Boolean.TRUE.equals treats null like false, so a missing result gets the failure message
        // with an empty title.
        if (Boolean.TRUE.equals(deleted)) {
            DialogUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_file_from_drive));
        } else {
            DialogUtils.showMessage(activity, "", activity.getString(R.string.deleting_file_failed));
        }
    }
}
