/*
 * Toggles a node's package in the archived adapter's selection set and redraws the list. A node
 * without a package name changes nothing, yet every toggle still refreshes the buttons and clears
 * the header checkbox.
 */
package app.archive

import app.list.InstalledAppsAdapter
import com.us.backup.model.AppNode

class ArchivedSelectionListener(private val fragment: ArchivedAppsFragment) :
    InstalledAppsAdapter.InstalledAppActionListener {
    override fun onItemToggled(element: AppNode) {
        val packageName = element.packageName
        if (packageName != null) {
            if (fragment.adapter != null) {
                if (fragment.adapter!!.selectedPackages.contains(packageName)) fragment.adapter!!.selectedPackages.remove(
                    packageName
                ) else fragment.adapter!!.selectedPackages.add(packageName)
                fragment.adapter!!.notifyDataSetChanged()
            }
        }
        fragment.updateActionButtons()
        fragment.binder.checkBox.isChecked = false
    }
}
