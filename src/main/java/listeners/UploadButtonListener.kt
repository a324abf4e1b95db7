package listeners

import android.view.View
import app.backup.ui.ArchivedEventsFragment

/** The Local tab's upload button: uploads the checked backup files to Drive. */
class UploadButtonListener(val fragment: ArchivedEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val selected = ArrayList(fragment.adapter?.selectedFiles ?: return)
        fragment.uploadToDrive(selected)
    }
}
