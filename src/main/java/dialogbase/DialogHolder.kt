package dialogbase

/**
 * A dialog as its button callbacks see it: the callback gets the dialog it was pressed in and may
 * close it.
 */
interface DialogHolder {
    fun dismiss()
}
