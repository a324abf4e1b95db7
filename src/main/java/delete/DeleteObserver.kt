package delete

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.DialogUtils
import com.us.backup.ui.calllogs.CallLogsActivity

/** Ends the deletion of a call-log backup on Drive: closes the HUD, says how it went, posts the outcome. */
class DeleteObserver(
    private val activity: CallLogsActivity,
    private val result: MutableLiveData<Boolean>,
    private val kind: Int
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.progressHud?.dismiss()
        result.postValue(value == true)
        if (value == true) {
            DialogUtils.showInfoDialog(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_file_from_drive))
        } else {
            DialogUtils.showInfoDialog(activity, "", activity.getString(R.string.deleting_file_failed))
        }
    }
}
