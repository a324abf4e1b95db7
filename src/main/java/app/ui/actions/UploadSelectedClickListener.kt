package app.ui.actions

import android.view.View
import app.sms.ui.ArchivedSmsFragment

/** Click on "upload" of a Local tab (kind 1, ArchivedSmsFragment): uploads the selected backups to Drive. */
class UploadSelectedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as ArchivedSmsFragment
        fragment.uploadToDrive(ArrayList(fragment.adapter?.selectedItems ?: return))
    }
}
