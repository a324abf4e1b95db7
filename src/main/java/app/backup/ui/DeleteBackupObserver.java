/*
 * Handles the Boolean outcome of deleting a calendar backup file. It calls the HUD's a() when a
 * HUD is set and forwards the outcome to the caller's result LiveData. It then shows a success or
 * failure message.
 */
package app.backup.ui;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.calendar.CalendarActivity;
import app.util.DialogUtils;

public final class DeleteBackupObserver implements Observer {
    public final CalendarActivity activity;
    /**
     * Supplied by the caller; it receives every outcome through postValue, including null.
     */
    public final MutableLiveData result;

    public DeleteBackupObserver(CalendarActivity calendarActivity, MutableLiveData mutableLiveData) {
        this.activity = calendarActivity;
        this.result = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        CalendarActivity calendarActivity = this.activity;
        MutableLiveData mutableLiveData = this.result;
        Boolean deleted = (Boolean) obj;
        KProgressHUD progressHud = calendarActivity.progressHud;
        if (progressHud != null) {
            progressHud.a();
        }
        // postValue hands the value to the main thread later, so observers of result see it after
        // this method returns.
        mutableLiveData.postValue(deleted);
        // A null outcome is reported as a failure.
        if (Boolean.TRUE.equals(deleted)) {
            String string = calendarActivity.getString(R.string.success);
            String string1 = calendarActivity.getString(R.string.deleted_backup_file);
            DialogUtils.showMessage(calendarActivity, string, string1);
        } else {
            String string = calendarActivity.getString(R.string.deleting_backup_failed);
            DialogUtils.showMessage(calendarActivity, "", string);
        }
    }
}
