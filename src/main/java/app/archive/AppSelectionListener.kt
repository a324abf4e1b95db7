/*
 * Toggles one app's package in the BackupAppsFragment adapter's selection set and redraws the
 * list. On every toggle it then refreshes the backup button and clears the header checkbox, even
 * when the adapter is null.
 */
package app.archive

import app.list.BackupAppsAdapter
import com.us.backup.model.AppNode

class AppSelectionListener(private val fragment: BackupAppsFragment) :
    BackupAppsAdapter.InstalledAdapterListener {

    override fun onItemToggled(element: AppNode) {
        val adapter = fragment.adapter
        if (adapter != null) {
            val packageName = element.packageName!!
            if (adapter.selectedPackages.contains(packageName)) {
                adapter.selectedPackages.remove(packageName)
            } else {
                adapter.selectedPackages.add(packageName)
            }
            adapter.notifyDataSetChanged()
        }
        fragment.updateBackupButton()
        fragment.binder.checkBox.isChecked = false
    }
}
