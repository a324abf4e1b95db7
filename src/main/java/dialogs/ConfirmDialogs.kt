package dialogs

import androidx.appcompat.app.AlertDialog
import dialogbase.DialogHolder

/**
 * Base of the app's confirm dialogs: shows and closes the AlertDialog a subclass builds, and
 * declares the callback its buttons run.
 */
abstract class ConfirmDialogs : DialogHolder {

    protected abstract val dialog: AlertDialog

    fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    /** Run when a dialog button is pressed, with the dialog it belongs to. */
    fun interface ConfirmCallback {
        fun onClick(dialog: DialogHolder)
    }
}
