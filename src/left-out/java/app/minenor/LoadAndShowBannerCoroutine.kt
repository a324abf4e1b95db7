/*
 * Loads a banner; if it has a view, shows it on the main thread, then calls afterBannerShown.
 */
package app.minenor

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MineNor.loadAndShowBanner(activity: Activity) {
    loadBannerAd(activity)?.takeIf { it.view != null }?.let { ad ->
        withContext(Dispatchers.Main) { showBanner(activity, ad) }
        afterBannerShown(ad)
    }
}
