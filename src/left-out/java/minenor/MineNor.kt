/*
 * Builds and shows an exit ad inside a close overlay that sits over the activity's content view.
 * launchLoadExitAd adds the close button and background once, then loads a native ad through
 * getNativeAdView, which picks the AppLovin or AdMob path from the configured provider.
 * attachAdView puts the ad into the close container and hides its progress view, and
 * ResizeOnLayoutListener then fixes the container's minimum height to the ad's height.
 * loadAndShowBannerAsync takes a banner path, attaching on the main thread and then logging an
 * impression. Ads can only be attached once the close container is in the layout.
 */
package minenor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.prefs2.ConfigRepository
import all.backup.restore.R
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.assetpacks.x1_2
import com.zipoapps.ads.config.PHAdSize
import util.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import premiumhelper.PremiumHelper
import logging.TimberLogDelegate

class MineNor(
    private val adManager: AdManager,
    private val application: Application
) {

    private val log by TimberLogDelegate("PremiumHelper")

    /**
     * Pairs the ad view with a flag that logExitAdImpression uses to choose the analytics ad type.
     */
    data class ExitViewContainer(
        val exitView: View?,
        val isNative: Boolean
    )

    private var exitAdLoader: ExitAdLoader? = null
    /**
     * Latest native result of launchLoadExitAd; it is null when loading failed or produced no
     * view.
     */
    private var exitAdContainer: ExitViewContainer? = null
    private var hasExitAd: Boolean = false


    /**
     * Runs in the activity's lifecycle scope once it is at least created; the cast requires the
     * activity to be a LifecycleOwner, or it throws ClassCastException.
     */
    private fun launchLoadExitAd(activity: Activity, preferNative: Boolean) {
        (activity as LifecycleOwner).lifecycleScope.launchWhenCreated {
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
            var shouldStartExitAdLoad = false

            // First call: the overlay is missing, so both views are inflated and added, with the
            // close view added last so it is drawn over the background.
            if (rootView.findViewById<View>(R.id.ph_ad_close_view) == null) {
                shouldStartExitAdLoad = true

                val inflater = LayoutInflater.from(activity)

                val closeView = inflater.inflate(R.layout.ph_ad_close_view, rootView, false)
                val backgroundView = inflater.inflate(R.layout.ph_ad_close_background, rootView, false)

                rootView.addView(backgroundView)
                rootView.addView(closeView)

                ViewCompat.setOnApplyWindowInsetsListener(closeView) { closeBtn, insets ->
                    val layoutParams = ViewGroup.MarginLayoutParams(closeBtn.layoutParams)
                    // Density is truncated to an integer, so at density 3.0 the margins are left
                    // 24, top status inset plus 24, right 72 and bottom 0 pixels.
                    val pxInt = closeBtn.resources.displayMetrics.density.toInt()
                    layoutParams.setMargins(
                        pxInt!! * 8, insets.systemWindowInsetTop + pxInt * 8, pxInt * 24, 0
                    )
                    closeBtn.layoutParams = layoutParams
                    insets
                }
            } else {
                // The overlay already exists, so a load starts only while the container is still
                // empty; a repeated call does not stack a second ad.
                val container = rootView.findViewById<ViewGroup>(R.id.ph_ad_close_container)
                shouldStartExitAdLoad = container.childCount == 0
            }

            if (!shouldStartExitAdLoad) return@launchWhenCreated

            val exitAdContainerLayout = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)

            // takeIf drops a result whose view is null, so the field is null rather than holding
            // an empty container.
            exitAdContainer = getNativeAdView(
                activity,
                exitAdContainerLayout,
                preferNative
            )?.takeIf { it.exitView != null }
            val exitAdView = exitAdContainer
            val exitAdContainerParent = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
            (exitAdView?.exitView?.layoutParams as FrameLayout.LayoutParams?)?.gravity =
                Gravity.CENTER
            exitAdView?.let { attachAdView(activity, it) }

            // The container's minimum height is set to the ad's height, so the overlay keeps its
            // size.
            val exitAdView1 = exitAdView?.exitView
            if (exitAdView1 != null) {
                // Before the first layout, or while a layout is pending, the height is unknown or
                // stale, so the listener waits for the next layout pass.
                if (!ViewCompat.isLaidOut(exitAdView1) || exitAdView1.isLayoutRequested) {
                    exitAdView1.addOnLayoutChangeListener(ResizeOnLayoutListener(exitAdContainerParent))
                } else {
                    exitAdContainerParent?.minimumHeight = exitAdView1.height
                }
            }
        }
    }

    /**
     * Loads an adaptive banner ad with the specified activity.
     *
     * @param activity The activity in the context of which the banner ad should be loaded.
     * @return A [ExitViewContainer] object containing the loaded exit ad, or null if banner ads are disabled.
     */
    private suspend fun loadBannerAd(activity: Activity): ExitViewContainer? {
        if (!adManager.isEnabled(AdManager.AdType.BANNER))
            return null

        val adSize = PHAdSize.adaptiveBanner(activity, 250)
        val adFormat = PHAdSize.SizeType.ADAPTIVE

        // A null banner view is still wrapped here; loadAndShowBannerAsync filters it out.
        val adView = adManager.loadBanner(adFormat, adSize, ExitBannerAdListener(), isExitAd = true)
        return ExitViewContainer(adView, isNative = false)
    }


    /**
     * Loading runs on the caller's dispatcher, and only view attachment switches to Main. The
     * impression is logged only when a banner view exists, even if attachAdView finds no
     * container.
     */
    suspend fun loadAndShowBannerAsync(activity: Activity) {
        val container = loadBannerAd(activity)

        container
            ?.takeIf { it.exitView != null }
            ?.let {
                withContext(Dispatchers.Main) {
                    attachAdView(activity, it)
                }
                logExitAdImpression(it)
            }
    }

    /**
     * Adds the exit ad view to the close container, if it has no parent yet, and hides the progress indicator.
     *
     * @param activity The activity that holds the close container.
     * @param exitAdView The exit ad to be attached
     */
    fun attachAdView(activity: Activity, exitAdView: ExitViewContainer) {
        // With no close container in this activity, nothing is attached and the progress view
        // stays visible.
        val exitAdContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        exitAdContainer?.let {
            // addView throws if the child already has a parent, so a view that is already attached
            // is not re-added. Callers pass only containers whose view is non-null.
            if (exitAdView.exitView?.parent == null) {
                it.addView(exitAdView.exitView)
            }
            // The progress view is hidden even when the ad was already attached before.
            activity.findViewById<View>(R.id.ph_ad_close_progress).visibility = View.GONE
        }
    }


    /**
     * Loads a native exit ad, from AppLovin or AdMob depending on the configured ad provider.
     *
     * @param context       The Android context in which the ad view will be created.
     * @param container     The parent used to inflate the native ad layout.
     * @param preferNative  Not used.
     * @return A [ExitViewContainer] object containing the loaded exit ad, or null if an ad cannot be loaded.
     */
    suspend fun getNativeAdView(
        context: Context,
        container: ViewGroup,
        preferNative: Boolean
    ): ExitViewContainer? {
        try {
            if (!adManager.isEnabled(AdManager.AdType.NATIVE)) {
                return null
            }
            // AppLovin gets its own loader, and every other provider goes through loadNativeAd
            // plus an inflated AdMob layout.
            if (adManager.adProvider == ConfigRepository.AdProvider.APPLOVIN) {
                val applovinView = loadNativeAppLovinExitAd(context)
                return ExitViewContainer(applovinView, isNative = true)
            } else {
                val result = adManager.loadNativeAd(true, null)

                // Any non-Success result means no ad, and the function returns null.
                if (result is Result.Success) {
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView
                    x1_2.c(result.value, adView)
                    return ExitViewContainer(adView, isNative = true)
                }
                return null
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Checks if exit ads are enabled or not.
     *
     * @return A boolean, true if exit ads are enabled, false otherwise.
     */
    fun isExitAdEnabled(): Boolean {
        val premiumHelper = PremiumHelper.getInstance()

        // Exit ads need both a non-premium user and the remote config flag set to true.
        return !premiumHelper.isPremium
                && premiumHelper.config.getBoolean(ConfigRepository.EXIT_AD_ENABLED)
    }

    /**
     * Suspends until a GlobalScope job finishes the AppLovin load and resumes the continuation
     * with the rendered view, or with null on failure. The job is not a child of the caller, so
     * cancelling the caller leaves the load running. Exceptions thrown while suspended are logged
     * and turned into null.
     */
    private suspend fun loadNativeAppLovinExitAd(
        context: Context
    ): View? = try {
        suspendCancellableCoroutine { continuation ->
            GlobalScope.launch {
                val result = adManager.loadAppLovinNativeAd(true, null)

                if (result is Result.Success) { // native ad loaded, so render the ad
                    // The view is built and rendered only while the waiting coroutine is still
                    // active.
                    if (continuation.isActive) {
                        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build()

                        // The binder maps the layout's view ids to the ad's title, body,
                        // advertiser, icon, media, options and call-to-action parts before
                        // rendering.
                        val nativeAdView = MaxNativeAdView(binder, context)
                        val nativeAdWrapper = result.value!!
                        nativeAdWrapper.adLoader.render(nativeAdView, nativeAdWrapper.nativeAd)
                        continuation.resume(nativeAdView)
                    }
                } else { // Native ad failed to load
                    log.b("AppLovin exit ad failed to load. Error: ${(result as? Result.FailureResult)?.error}")
                    // A failure still resumes the caller with null, so the caller does not stay
                    // suspended.
                    if (continuation.isActive) continuation.resume(null)
                }
            }
        }
    } catch (e: Exception) {
        log.c(e)
        null
    }

    fun logExitAdImpression(exitAdView: ExitViewContainer) {
        // A banner impression is reported as a medium rectangle, and both types use the placement
        // name "exit_ad".
        val adType =
            if (exitAdView.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
        PremiumHelper.getInstance().analytics.logAdImpression(adType, "exit_ad")
    }


    /**
     * A one-shot listener: on the first layout change it copies the laid-out ad's height into the
     * container's minimum height.
     */
    private class ResizeOnLayoutListener(private val exitAdContainerParent: ViewGroup?) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first, so later layout changes of the ad do not resize the container again.
            view.removeOnLayoutChangeListener(this)
            exitAdContainerParent?.minimumHeight = view.height
        }
    }


}
