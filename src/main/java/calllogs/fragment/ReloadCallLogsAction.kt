/*
 * Invoking it shows an interstitial ad on the given call logs activity and does nothing else.
 */
package calllogs.fragment

import app.dialogs.PermissionAdUtils
import com.us.backup.ui.calllogs.CallLogsActivity

class ReloadCallLogsAction(private val activity: CallLogsActivity) : Function0<Unit> {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
