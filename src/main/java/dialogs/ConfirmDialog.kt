package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import buttons.DialogButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Title, message and two buttons, okay and cancel, each with its icon. A press runs the button's
 * callback with this dialog; the dialog then closes.
 */
class ConfirmDialog(
    activity: Activity,
    title: String,
    message: String,
    cancelable: Boolean,
    okayButton: DialogButton,
    cancelButton: DialogButton
) : ConfirmDialogs() {

    override val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(okayButton.label) { _, _ -> okayButton.onClick.onClick(this) }
        .setPositiveButtonIcon(ContextCompat.getDrawable(activity, okayButton.iconRes))
        .setNegativeButton(cancelButton.label) { _, _ -> cancelButton.onClick.onClick(this) }
        .setNegativeButtonIcon(ContextCompat.getDrawable(activity, cancelButton.iconRes))
        .create()
}
