/*
 * Runs when the delete-backups confirm is accepted in SmsActivity. It shows a progress HUD and
 * launches a deletion coroutine in the repo's scope. When the coroutine reports back, it closes
 * the HUD, reloads the backup list and tells the user how it went.
 */
package listeners

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import app.backup.repo.SmsDeleteAllBackupsCoroutine
import app.backup.repo.SmsFilesLoader
import app.util.DialogUtils
import com.us.backup.ui.sms.SmsActivity
import dialogbase.DialogHolder
import dialogs.ConfirmDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * OK of "delete backups?" in SmsActivity: deletes every .sms backup in the backup folder, then
 * lists the folder again and tells the user.
 */
class DeleteBackupsListener(private val activity: SmsActivity) : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        // Without a view model or repo, nothing happens, not even the HUD.
        val repo = activity.contactViewModel?.repo ?: return
        activity.progressDialog = DialogUtils.showProgressHud(activity, activity.getString(R.string.deleting_backups))
        // A fresh LiveData is made for each press, and the deletion posts its outcome here. A null
        // or false outcome shows the failure message.
        val result = MutableLiveData<Boolean>()
        repo.launch(block = SmsDeleteAllBackupsCoroutine(repo, result, null) as suspend CoroutineScope.() -> Unit)
        result.observe(activity) { deleted ->
            activity.progressDialog?.dismiss()
            repo.launch(block = SmsFilesLoader(repo, null) as suspend CoroutineScope.() -> Unit)
            if (deleted == true) {
                DialogUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_backups))
            } else {
                DialogUtils.showMessage(activity, "", activity.getString(R.string.deleting_backups_failed))
            }
        }
    }
}
