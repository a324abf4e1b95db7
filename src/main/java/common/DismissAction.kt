package common

import dialogbase.DialogHolder
import dialogs.ConfirmDialogs

/** The Cancel of a confirm dialog: only closes it. */
object DismissAction : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        dialog.dismiss()
    }
}
