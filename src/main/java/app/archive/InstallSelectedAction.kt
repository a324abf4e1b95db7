/*
 * Collects the adapter's apps whose package is selected, in list order, and hands them to the
 * fragment's listener with the current backup action type. It then clears the selection and
 * refreshes the checkbox, button and rows. An empty selection shows an alert instead.
 */
package app.archive

import all.backup.restore.R
import com.us.backup.model.AppNode
import kotlin.jvm.internal.Lambda
import app.util.DialogUtils

class InstallSelectedAction(private val fragment: BackupAppsFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val selectedApps: ArrayList<AppNode>? = if (fragment.adapter != null) {
            val list = ArrayList<AppNode>()
            fragment.adapter!!.apps.forEach { app ->
                if (fragment.adapter!!.selectedPackages.contains(app.packageName)) {
                    list.add(app)
                }
            }
            list
        } else {
            null
        }

        // A null adapter yields null, which also takes this alert branch.
        if (selectedApps.isNullOrEmpty()) {
            DialogUtils.showMessage(
                fragment.baseActivity!!,
                fragment.getString(R.string.alert),
                fragment.getString(R.string.must_select_al_least_one_app)
            )
        } else {
            fragment.listener?.performAction(fragment.getBackupActionType(), selectedApps)
            fragment.adapter?.selectedPackages?.clear()
            fragment.binder.checkBox.isChecked = false
            fragment.updateBackupButton()
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
