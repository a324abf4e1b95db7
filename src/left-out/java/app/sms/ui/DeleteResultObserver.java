/*
 * Reacts to the outcome of a backup-file deletion in SmsActivity. It calls a() on the activity's
 * progress HUD if one exists, passes the outcome on to another LiveData, and shows a success or
 * failure alert.
 */
package app.sms.ui;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.ui.sms.SmsActivity;

import app.util.DialogUtils;

public final class DeleteResultObserver implements Observer {
    public final SmsActivity activity;
    public final MutableLiveData<Boolean> result;

    public DeleteResultObserver(SmsActivity smsActivity, MutableLiveData<Boolean> mutableLiveData) {
        this.activity = smsActivity;
        this.result = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SmsActivity activity = this.activity;
        MutableLiveData<Boolean> result = this.result;
        Boolean deleted = (Boolean) obj;
        com.kaopiz.kprogresshud.e_2 progressHud = activity.progressHud;
        if (progressHud != null) {
            progressHud.a();
        }
        // postValue delivers on the main thread after this callback returns, so observers of
        // result see the value after the alert is requested.
        result.postValue(deleted);
        // A null value counts as failure, since Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(deleted)) {
            String title = activity.getString(R.string.success);
            String message = activity.getString(R.string.deleted_backup_file);
            DialogUtils.showAlert(activity, title, message);
        } else {
            String message = activity.getString(R.string.deleting_backup_failed);
            DialogUtils.showAlert(activity, "", message);
        }
    }
}
