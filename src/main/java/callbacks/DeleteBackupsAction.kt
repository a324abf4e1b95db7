package callbacks

import all.backup.restore.R
import app.contacts.LocalBackupsDeleteObserver
import app.util.DialogUtils
import com.us.backup.ui.contacts.ContactsActivity
import dialogbase.DialogHolder
import dialogs.ConfirmDialogs

/**
 * Okay of the "delete backups?" dialog of the contacts screen: deletes every local contacts backup file and reports
 * the outcome.
 */
class DeleteBackupsAction(private val activity: ContactsActivity) : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        (dialog as ConfirmDialogs).dismiss()
        activity.progressDialog = DialogUtils.showProgress(activity, activity.getString(R.string.deleting_backups))
        activity.viewModel?.deleteAllBackups()?.observe(activity, LocalBackupsDeleteObserver(activity))
    }
}
