/*
 * Handles the context-menu action chosen for one archived app node in ArchivedAppsFragment:
 * install through the view model, share through DialogUtils, and delete after a confirmation
 * dialog. Other actions are ignored.
 */
package app.archive

import all.backup.restore.R
import buttons.DialogButton
import com.applovin.exoplayer2.a.k0_2
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode
import dialogs.ConfirmDialog
import kotlin.jvm.internal.Lambda
import app.util.DialogUtils

class ArchivedActionHandler(private val fragment: ArchivedAppsFragment) :
    Lambda<Unit>(2), Function2<AppContextAction, AppNode, Unit> {
    override fun invoke(action: AppContextAction, node: AppNode) {
        // No host activity means no action at all.
        val activity = fragment.baseActivity ?: return

        when (action) {
            AppContextAction.INSTALL -> {
                // The fragment's selectedApps list is reused as the install argument, so it is
                // emptied first to install only this node, and it keeps that single node
                // afterwards.
                fragment.selectedApps.clear()
                fragment.selectedApps.add(node)
                fragment.viewModel?.install(fragment.selectedApps, activity)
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
                    k0_2(fragment, node, 3)
                ),
                DialogButton(
                    fragment.getString(R.string.cancel),
                    R.drawable.ic_close,
                    { it.dismiss() }
                )
            ).show()

            else -> {}
        }
    }
}
