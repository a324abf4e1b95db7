/*
 * Shows an ad view inside a shimmer layout and keeps it in step with the user's purchase status.
 * The constructor reads styled attributes for the base colour, highlight colour and
 * layout-transition duration, and builds the shimmer from them. On attach, the view raises its
 * minimum height to the subclass's minHeight when no purchase is active and the height wraps
 * content. It then collects the billing purchase-status flow through VisibilityCollector, where
 * each value either removes the ad or starts reloadAd. Detaching cancels the coroutine scope and
 * removes the ad, and the next attach creates a fresh scope.
 */
package app.ads

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.premium.PremiumHelper
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zipoapps.premiumhelper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class ShimmerBaseAdView : ShimmerFrameLayout {
    private val baseColor: ColorStateList

    /**
     * Main-dispatcher scope with a supervisor job, so one failed coroutine does not cancel its
     * siblings; it is cancelled on detach and replaced on the next attach.
     */
    private var scope: CoroutineScope

    var adLoadingListener: AdEventListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        val transition = LayoutTransition()
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShimmerBaseAdView)
        baseColor = array.getColorStateList(0) ?: ColorStateList.valueOf(Color.WHITE)
        val maskColor = array.getColorStateList(1) ?: ColorStateList.valueOf(Color.LTGRAY)
        // The duration defaults to 300 ms when the attribute is absent; a value of 0 leaves
        // layoutTransition unset, so child changes are not animated.
        array.getInteger(2, 300).apply {
            if (this != 0) {
                transition.setDuration(toLong())
                layoutTransition = transition
            }
        }
        array.recycle()

        // The mask clears the alpha byte, so the base is always fully transparent: white
        // 0xFFFFFFFF becomes 0x00FFFFFF, leaving only the highlight visible.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(baseColor.defaultColor and 0x00FFFFFF)
            .setHighlightColor(maskColor.defaultColor).build()
        setShimmer(shimmer)
    }

    abstract val minHeight: Int
    abstract val adWidth: Int
    abstract suspend fun loadAd(adEventListener: AdEventListener): View

    /**
     * The old child is removed only after loadAd returns the new view, so the previous ad stays
     * shown while loading; the shimmer then restarts over the new view.
     */
    private fun reloadAd() {
        scope.launch {
            visibility = VISIBLE
            loadAd(object : AdEventListener() {
                override fun onAdLoaded() {
                    adLoadingListener?.onAdLoaded()
                    a()
                    if (!PremiumHelper.getInstance().hasActivePurchase()) {
                        layoutParams.apply {
                            val computedMinHeight = minHeight
                            // Inside apply this sets the view's own minimumHeight to the larger
                            // value, e.g. minHeight 250 with a current 100 gives 250, so a smaller
                            // minHeight never shrinks it.
                            minimumHeight = if (computedMinHeight < minimumHeight) minimumHeight else computedMinHeight
                            layoutParams = this

                        }
                    }
                }

                override fun onAdFailedToLoad(error: String) {
                    visibility = GONE
                    adLoadingListener?.onAdFailedToLoad(error)
                }
            }).let {
                destroyAd()
                addView(it)
                showShimmer(true)
            }
        }
    }

    /**
     * Only the child at DEFAULT_INDEX is passed to a(), and only when it is an AdView or
     * AdManagerAdView; all children are then removed.
     */
    fun destroyAd() {
        a()
        if (childCount > 0) {
            when (val child = getChildAt(DEFAULT_INDEX)) {
                is AdView -> child.a()
                is AdManagerAdView -> child.a()
            }
            removeAllViews()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode)
            return

        // Before the first layout, layoutParams may not be final, so the height check waits for
        // one layout change; the listener removes itself so it runs only once.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    if (!PremiumHelper.getInstance().hasActivePurchase() && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        layoutParams.apply {
                            val computedMinHeight = minHeight
                            minimumHeight = if (computedMinHeight < minimumHeight) minimumHeight else computedMinHeight
                            this@ShimmerBaseAdView.layoutParams = this
                        }
                    }
                }
            })
        } else if (!PremiumHelper.getInstance().hasActivePurchase() && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.apply {
                val computedMinHeight = minHeight
                minimumHeight = if (computedMinHeight < minimumHeight) minimumHeight else computedMinHeight
                setLayoutParams(this)
            }
        }

        // A scope cancelled on a previous detach is replaced before use
        if (scope.coroutineContext[Job].let { it != null && !it.isActive }) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        scope.launch {
            PremiumHelper.getInstance().billing.purchaseStatus.collect(VisibilityCollector(this@ShimmerBaseAdView))
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling first stops the status collection and any load still suspended in loadAd, so
        // that load cannot add a view after the children are removed.
        scope.cancel()
        destroyAd()
        super.onDetachedFromWindow()
    }

    // Hides the ad while the premium status is active, reloads it otherwise
    private class VisibilityCollector<T : Any>(private val view: ShimmerBaseAdView) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Values must be Boolean; any other type fails the cast.
            val isPremium = value as Boolean
            view.visibility = if (isPremium) View.GONE else View.VISIBLE
            if (isPremium) {
                view.destroyAd()
            } else {
                view.reloadAd()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
