package buttons

import androidx.annotation.DrawableRes
import dialogs.ConfirmDialogs

/**
 * One button of a confirm dialog: its text, its icon and what a press does.
 */
class DialogButton(
    val label: String,
    @DrawableRes val iconRes: Int,
    val onClick: ConfirmDialogs.ConfirmCallback
)
