/*
 * Handles the context-menu action picked for one installed app in BackupAppsFragment. Backup
 * forwards the node to the fragment's listener. Share, launch, store and app-info use the view
 * model's repository context and do nothing while the view model is null. Uninstall waits for a
 * confirmation dialog. Launch and app-info failures become toasts, and the store action falls back
 * from the market URI to the web page.
 */
package app.archive

import all.backup.restore.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import buttons.DialogButton
import com.applovin.exoplayer2.a.h0_2
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode
import dialogs.ConfirmDialog
import kotlin.jvm.internal.Lambda
import app.util.DialogUtils

class AppActionHandler(private val fragment: BackupAppsFragment) :
    Lambda<Unit>(2), Function2<AppContextAction, AppNode, Unit> {
    override fun invoke(action: AppContextAction, node: AppNode) {
        // Without a host activity no action runs, not even those that only need the repository
        // context.
        val activity = fragment.baseActivity ?: return

        when (action) {
            AppContextAction.BACKUP -> {
                fragment.listener?.performAction(
                    fragment.getBackupActionType(),
                    arrayListOf(node)
                )
            }

            AppContextAction.SHARE -> {
                fragment.viewModel?.let {
                    DialogUtils.shareApp(it.repository.context, node)
                }
            }

            AppContextAction.LAUNCH -> {
                fragment.viewModel?.let { vm ->
                    val r = vm.repository
                    val context = r.context
                    val packageName = node.packageName!!
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity; the !! then throws inside the try, so that case also ends in the
                    // toast.
                    val launchIntent = r.packageHelper.packageManager.getLaunchIntentForPackage(packageName)
                    try {
                        context.startActivity(launchIntent!!)
                    } catch (e: Exception) {
                        DialogUtils.showToast(context, context.getString(R.string.unable_to_start_app))
                    }
                }
            }

            // The message fills the uninstall_app_ format with the app's name; only the okay
            // button proceeds, and cancel just dismisses.
            AppContextAction.UN_INSTALL -> ConfirmDialog(
                activity,
                fragment.getString(R.string.alert),
                String.format(fragment.getString(R.string.uninstall_app_), node.name),
                true,
                DialogButton(
                    fragment.getString(R.string.okay),
                    R.drawable.ic_done,
                    h0_2(fragment, node, 1)
                ),
                DialogButton(
                    fragment.getString(R.string.cancel),
                    R.drawable.ic_close,
                    { it.dismiss() }
                )
            ).show()

            AppContextAction.STORE -> {
                fragment.viewModel?.let { vm ->
                    val r = vm.repository
                    val context = r.context
                    val packageName = node.packageName!!
                    // Only ActivityNotFoundException, raised when nothing handles the market
                    // scheme, switches to the https page. NEW_TASK is set because the start goes
                    // through the repository context, not the activity.
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: ActivityNotFoundException) {
                        // The fallback has no catch of its own, so a failure here propagates out
                        // of invoke.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }

            AppContextAction.APP_INFO -> {
                fragment.viewModel?.let { vm ->
                    val r = vm.repository
                    val context = r.context
                    val packageName = node.packageName!!
                    try {
                        // The settings action combined with a package: URI opens this one app's
                        // system details page.
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.parse("package:$packageName")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        DialogUtils.showToast(context, context.getString(R.string.unable_to_fetch_app_details))
                    }
                }
            }

            else -> {}
        }
    }
}
