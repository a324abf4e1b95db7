package listeners

import all.backup.restore.R
import android.view.View
import androidx.lifecycle.Observer
import app.backup.jobs.CalendarDeleteMultipleTask
import app.backup.ui.ArchivedEventsFragment
import buttons.DialogButton
import common.DismissAction
import dialogs.ConfirmDialog
import kotlinx.coroutines.launch

/** The Local tab's delete button: after a confirm, deletes the checked backup files and drops them from the list. */
class DeleteButtonListener(val fragment: ArchivedEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.baseActivity ?: return
        val selected = ArrayList(fragment.adapter?.selectedFiles ?: return)
        ConfirmDialog(activity,
            fragment.getString(R.string.alert),
            fragment.getString(R.string.delete_backups) + "?",
            true,
            DialogButton(fragment.getString(R.string.okay), R.drawable.ic_done) { dialog ->
                dialog.dismiss()
                val viewModel = fragment.viewModel ?: return@DialogButton
                val result = androidx.lifecycle.MutableLiveData<Boolean>()
                fragment.showProgress()
                viewModel.repository.launch { CalendarDeleteMultipleTask(selected, result, viewModel.repository).run() }
                result.observe(fragment.viewLifecycleOwner, Observer { deleted ->
                    fragment.progressHud?.dismiss()
                    if (deleted == true) {
                        fragment.files?.removeAll(selected)
                        fragment.adapter?.submitList(fragment.files?.let { ArrayList(it) })
                        fragment.updateEmptyView(fragment.files)
                    }
                    fragment.clearSelection()
                })
            },
            DialogButton(fragment.getString(R.string.cancel), R.drawable.ic_close, DismissAction)
        ).show()
    }
}
