package sms

import app.dialogs.PermissionAdUtils
import com.us.backup.ui.sms.SmsActivity

/** OK of the "deleted all SMS" message in SmsActivity: requests the interstitial ad. */
class SmsClearedAction(private val activity: SmsActivity) : () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
