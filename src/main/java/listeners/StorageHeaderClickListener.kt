package listeners

import android.view.View
import app.backup.ui.BackupEventsFragment

/** The Backup tab's storage header: picks the backup folder and shows it in tvPath. */
class StorageHeaderClickListener(val fragment: BackupEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.updateTitle { path -> fragment.binder.tvPath.text = path }
    }
}
