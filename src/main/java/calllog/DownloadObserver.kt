package calllog

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.DialogUtils
import com.us.backup.model.FileInfo
import com.us.backup.ui.calllogs.CallLogsActivity

/** Ends a Drive download started from the call-log screen: closes the HUD, says how it went, posts the outcome. */
class DownloadObserver(
    private val activity: CallLogsActivity,
    private val info: FileInfo,
    private val result: MutableLiveData<Boolean>
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.progressHud?.dismiss()
        if (value == true) {
            DialogUtils.showInfoDialog(activity, activity.getString(R.string.success),
                String.format(activity.getString(R.string.downloaded_file_), info.fileName))
        } else {
            DialogUtils.showInfoDialog(activity, activity.getString(R.string.alert), activity.getString(R.string.download_failed))
        }
        result.postValue(value == true)
    }
}
