/*
 * Loads a native exit ad through loader and hands the outcome to a waiting continuation. On
 * success it builds a MaxNativeAdView from the exit-ad layout, renders the ad into it and resumes
 * with that view. On any other result it logs the error and resumes with null.
 */
package app.minenor

import all.backup.restore.R
import android.content.Context
import android.view.View
import billing.LoadResult
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import kotlinx.coroutines.CancellableContinuation
import nativead.LoadedNativeAd
import kotlin.coroutines.resume

internal suspend fun MineNor.loadNativeAd(
    continuation: CancellableContinuation<View?>,
    context: Context,
) {
    when (val result = loader.loadAd(nativeExitAd = true, null)) {
        is LoadResult.Success<*> -> {
            // Skips building and rendering the view when the waiting caller has already been
            // cancelled.
            if (continuation.isActive) {
                val nativeAdView = MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button).build().run { MaxNativeAdView(this, context) }

                // Cast to the wrapper and render the loaded ad into the just-built view
                val nativeAd = result.value as LoadedNativeAd
                nativeAd.loader.render(nativeAdView, nativeAd.ad)
                continuation.resume(nativeAdView)
            }
        }
        else -> {
            // Failure results log their error, while any other non-success result logs null
            // through the safe cast.
            logger.e("AppLovin exit ad failed to load. Error: ${(result as? LoadResult.Failure)?.error}")
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
