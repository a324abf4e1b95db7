package delete

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.DialogUtils
import com.us.backup.ui.calllogs.CallLogsActivity

/** Ends the deletion of a local call-log backup: closes the HUD, says how it went, posts the outcome. */
class ArchiveDeleteObserver(
    private val activity: CallLogsActivity,
    private val result: MutableLiveData<Boolean>,
    private val kind: Int
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.progressHud?.dismiss()
        result.postValue(value == true)
        if (value == true) {
            DialogUtils.showInfoDialog(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_backup_file))
        } else {
            DialogUtils.showInfoDialog(activity, "", activity.getString(R.string.deleting_backup_failed))
        }
    }
}
