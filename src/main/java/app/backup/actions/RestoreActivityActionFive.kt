/*
 * Zero-argument callback that passes its RestoreActivity to PermissionAdUtils.showInterstitialAd
 * when invoked. Its body matches the other numbered restore actions.
 */
package app.backup.actions

import com.us.backup.ui.RestoreActivity
import kotlin.jvm.internal.Lambda

internal class RestoreActivityActionFive(private val activity: RestoreActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        app.dialogs.PermissionAdUtils.showInterstitialAd(activity)
    }
}
