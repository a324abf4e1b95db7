/*
 * Dispatches a context-menu action chosen for one backed-up app node in DriveAppsFragment. Install
 * goes through the view model, download goes through the fragment's listener, share goes through
 * DialogUtils, and delete runs only after the user confirms in a dialog.
 */
package app.archive

import all.backup.restore.R
import androidx.constraintlayout.core.state.b_2
import buttons.DialogButton
import com.applovin.exoplayer2.a.l0_2
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode
import dialogs.ConfirmDialog
import kotlin.jvm.internal.Lambda
import app.util.DialogUtils

class BackupActionHandler(private val fragment: DriveAppsFragment) :
    Lambda<Unit>(2), Function2<AppContextAction, AppNode, Unit> {
    override fun invoke(action: AppContextAction, node: AppNode) {
        // With no host activity nothing can be shown or started, so every action is dropped.
        val activity = fragment.baseActivity ?: return
        when (action) {
            AppContextAction.INSTALL -> fragment.viewModel?.install(
                listOf(node),
                activity
            )

            AppContextAction.DOWNLOAD -> {
                // The fragment's shared appNodes list is reused, so it is cleared first to make
                // the download request hold exactly this one node.
                fragment.appNodes.clear()
                fragment.appNodes.add(node)
                fragment.listener?.download(fragment.appNodes)
            }

            AppContextAction.SHARE -> DialogUtils.shareApp(activity, node)
            AppContextAction.DELETE -> ConfirmDialog(
                activity,
                fragment.getString(R.string.alert),
                fragment.getString(R.string.delet_backup) + "?",
                true,
                DialogButton(
                    fragment.getString(R.string.okay),
                    R.drawable.ic_done,
                    l0_2(fragment, node, 2)
                ),
                DialogButton(
                    fragment.getString(R.string.cancel),
                    R.drawable.ic_close,
                    b_2.i
                )
            ).show()

            else -> {}
        }
    }
}
