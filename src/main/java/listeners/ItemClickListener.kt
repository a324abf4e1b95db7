package listeners

import app.list.FileListAdapter2

/**
 * Click listener of the contacts viewer's rows: a tap on a contact does nothing.
 */
class ItemClickListener : FileListAdapter2.ContactClickListener {
    override fun onItemClick() {}
}
