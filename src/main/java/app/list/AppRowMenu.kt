/*
 * Maps popup menu item ids to AppContextAction values and passes the chosen action, with the row's
 * node, to the callback. The listener returns true, so each click counts as handled.
 */
package app.list

import all.backup.restore.R
import android.view.View
import android.widget.PopupMenu
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode

/**
 * Shows a row's menu [menuRes] at [anchor] and hands the chosen action for [node] to [callback].
 */
fun showAppMenu(anchor: View, menuRes: Int, node: AppNode, callback: ((AppContextAction, AppNode) -> Unit)?) {
    val popup = PopupMenu(anchor.context, anchor)
    popup.inflate(menuRes)
    // Any id not listed falls through to DOWNLOAD, including an id from a different menu resource.
    popup.setOnMenuItemClickListener { item ->
        val action = when (item.itemId) {
            R.id.context_backup -> AppContextAction.BACKUP
            R.id.context_share -> AppContextAction.SHARE
            R.id.context_launch -> AppContextAction.LAUNCH
            R.id.context_uninstall -> AppContextAction.UN_INSTALL
            R.id.context_store -> AppContextAction.STORE
            R.id.context_app_info -> AppContextAction.APP_INFO
            R.id.context_install -> AppContextAction.INSTALL
            R.id.context_delete -> AppContextAction.DELETE
            else -> AppContextAction.DOWNLOAD
        }
        // With a null callback the click is still handled, and nothing else happens.
        callback?.invoke(action, node)
        true
    }
    popup.show()
}
