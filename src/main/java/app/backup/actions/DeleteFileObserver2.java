/*
 * Handles the result of deleting a file from drive for RestoreActivity: it dismisses the progress
 * HUD if one exists, forwards the result to the given LiveData with postValue, then shows a
 * success message, or a failure one with an empty title.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;

public final class DeleteFileObserver2 implements Observer {
    public final RestoreActivity activity;
    public final MutableLiveData result;

    public DeleteFileObserver2(RestoreActivity restoreActivity, MutableLiveData mutableLiveData) {
        this.activity = restoreActivity;
        this.result = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean deleted = (Boolean) obj;
        KProgressHUD progressHud = this.activity.progressDialog;
        if (progressHud != null) {
            progressHud.dismiss();
        }
        this.result.postValue(deleted);
        // A null result is treated like false, since only Boolean.TRUE passes this check.
        if (Boolean.TRUE.equals(deleted)) {
            String title = this.activity.getString(R.string.success);
            String message = this.activity.getString(R.string.deleted_file_from_drive);
            DialogUtils.showMessage(this.activity, title, message);
        } else {
            String message = this.activity.getString(R.string.deleting_file_failed);
            DialogUtils.showMessage(this.activity, "", message);
        }
    }
}
