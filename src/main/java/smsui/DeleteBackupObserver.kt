package smsui

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.DialogUtils
import com.us.backup.ui.sms.SmsActivity

/**
 * Result of deleting one local SMS backup in SmsActivity: closes the progress, passes the result on
 * and tells the user.
 */
class DeleteBackupObserver(
    private val activity: SmsActivity,
    private val result: MutableLiveData<Boolean>,
) : Observer<Boolean> {
    override fun onChanged(deleted: Boolean?) {
        activity.progressDialog?.dismiss()
        result.postValue(deleted)
        if (deleted == true) {
            DialogUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_backup_file))
        } else {
            DialogUtils.showMessage(activity, "", activity.getString(R.string.deleting_file_failed))
        }
    }
}
