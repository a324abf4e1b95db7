package utils

import android.app.Activity
import app.dialogs.PermissionAdUtils

/** Interstitial calls of the restore hub, through the app's ad helper. */
object AdUtils {
    @JvmStatic
    fun showInterstitialAd(activity: Activity) = PermissionAdUtils.showInterstitialAd(activity)

    @JvmStatic
    fun showInterstitialAdOnNextActivity(activity: Activity) = PermissionAdUtils.showInterstitialAdOnNextActivity(activity)
}
