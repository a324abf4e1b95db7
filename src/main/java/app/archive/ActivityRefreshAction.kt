/*
 * Zero-argument callback that shows an interstitial ad for the given AppsActivity through
 * PermissionAdUtils when invoked.
 */
package app.archive

import com.us.backup.ui.apps.AppsActivity
import kotlin.jvm.internal.Lambda
import app.dialogs.PermissionAdUtils

class ActivityRefreshAction(private val activity: AppsActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
