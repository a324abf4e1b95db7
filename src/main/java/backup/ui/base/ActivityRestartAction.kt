/*
 * Shows an interstitial ad for the captured activity each time this no-argument function is
 * invoked.
 */
package backup.ui.base

import app.dialogs.PermissionAdUtils

class ActivityRestartAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
