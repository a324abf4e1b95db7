/*
 * Handles the Boolean result of deleting a backup for a RestoreActivity. It calls a() on the
 * activity's progress HUD if one is set, forwards the result to a MutableLiveData, then shows a
 * success or failure dialog.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;

public final class DeleteBackupObserver implements Observer {
    public final RestoreActivity activity;
    public final MutableLiveData result;

    public DeleteBackupObserver(RestoreActivity restoreActivity, MutableLiveData mutableLiveData) {
        this.activity = restoreActivity;
        this.result = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        RestoreActivity restoreActivity = this.activity;
        MutableLiveData liveData = this.result;
        Boolean success = (Boolean) obj;
        KProgressHUD hud = restoreActivity.progressHud;
        if (hud != null) {
            hud.a();
        }
        // The result is posted before either dialog is shown. The failure dialog has an empty
        // title, unlike the success one.
        liveData.postValue(success);
        if (f.b_2.i(success, Boolean.TRUE)) {
            String title = restoreActivity.getString(R.string.success);
            String message = restoreActivity.getString(R.string.deleted_backup_file);
            DialogUtils.showMessageDialog(restoreActivity, title, message);
        } else {
            String message = restoreActivity.getString(R.string.deleting_backup_failed);
            DialogUtils.showMessageDialog(restoreActivity, "", message);
        }
    }
}
