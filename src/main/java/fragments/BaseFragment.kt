package fragments

import all.backup.restore.R
import android.content.Context
import androidx.fragment.app.Fragment
import app.util.DialogUtils
import app.util.PreferenceManager
import backup.ui.base.BaseActivity
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Base of the tabs inside the Contacts, SMS, Call logs, Calendar and Apps screens and of the home
 * fragment: keeps the host BaseActivity, shows the backup folder and lets the user change it.
 */
open class BaseFragment : Fragment() {
    /** The host while attached; null before onAttach and after onDetach. */
    @JvmField
    var baseActivity: BaseActivity? = null

    /** The same host, under the name the SMS and Contacts tabs use. */
    @JvmField
    var hostActivity: BaseActivity? = null

    /** Shown while the tab deletes backups; the delete observers dismiss it. */
    @JvmField
    var progressHud: KProgressHUD? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = context as? BaseActivity
        hostActivity = baseActivity
    }

    override fun onDetach() {
        super.onDetach()
        baseActivity = null
        hostActivity = null
    }

    /** The stored settings, for the Drive tabs' signed-in account check. */
    fun preferences(): PreferenceManager = PreferenceManager.get(requireContext())

    /** The backup folder as the Backup tabs show it under the storage header. */
    val pathLabel: String
        get() = DialogUtils.formatPath(preferences().getBackupFolder(), requireContext())

    fun getBackupPath(): String = pathLabel

    fun getStoragePath(): String = pathLabel

    fun getDefaultPath(): String = pathLabel

    fun pathText(): String = pathLabel

    /**
     * Opens the folder picker; the chosen folder becomes the backup folder and [onPathChanged]
     * gets its label. Nothing opens while the fragment is detached.
     */
    fun runAction(onPathChanged: (String) -> Unit) {
        val activity = baseActivity ?: return
        DialogUtils.showAutoBackupPrompt(activity) { path ->
            PreferenceManager.get(activity).setBackupFolder(path)
            onPathChanged(DialogUtils.formatPath(path, activity))
        }
    }

    fun updateTitle(onPathChanged: (String) -> Unit) = runAction(onPathChanged)

    fun runWithPermissions(onPathChanged: (String) -> Unit) = runAction(onPathChanged)

    /** Progress shown while selected backups are deleted. */
    fun showProgress() {
        progressHud = DialogUtils.showProgress(requireActivity(), getString(R.string.deleting_backups))
    }

    fun showLoading() = showProgress()
}
