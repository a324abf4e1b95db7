package app.sms.ui

import app.dialogs.PermissionAdUtils
import com.us.backup.ui.sms.SmsActivity

/** OK of the "restored" message in SmsActivity: requests the interstitial ad. */
class RestoreSuccessCallback(private val activity: SmsActivity) : () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
