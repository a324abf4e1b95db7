/*
 * On a click, the item's ID is toggled in the adapter's selection set and the list is redrawn;
 * then the fragment's download button is refreshed and its check box cleared.
 */
package app.archive

import com.us.backup.model.AppNode
import app.list.DriveAppsAdapter

class DriveAppClickHandler(val fragment: DriveAppsFragment) :
    DriveAppsAdapter.DriveAppActionListener {
    override fun onAppClicked(item: AppNode) {
        // An item with a null ID changes no selection, but the button still refreshes.
        item.id?.let { id ->
            fragment.adapter?.apply {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                } else {
                    selectedIds.add(id)
                }
                notifyDataSetChanged()
            }
        }
        fragment.updateDownloadButton()
        fragment.binder.checkBox.isChecked = false
    }
}
