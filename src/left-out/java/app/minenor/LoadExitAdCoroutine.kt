package app.minenor

import all.backup.restore.R
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal suspend fun MineNor.loadExitAd(activity: Activity, fullScreen: Boolean) {
    val root = activity.findViewById<ViewGroup>(android.R.id.content)

    // The close view and its background are added only once per content root. Later calls reuse
    // them.
    if (root.findViewById<View>(R.id.ph_ad_close_view) == null) {
        // Inflate the close view and its background, then attach both to the content root.
        val closeView = LayoutInflater.from(activity).inflate(
            R.layout.ph_ad_close_view,
            root,
            false
        )

        val adCloseBackground = LayoutInflater.from(activity).inflate(
            R.layout.ph_ad_close_background,
            root,
            false
        )

        // The background is added first so the close view, added after it, draws on top.
        root.addView(adCloseBackground)
        root.addView(closeView)

        // Keep the close view clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(closeView) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            closeView.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }
    } else {
        // The container already holds an ad view, so there is nothing to load.
        if (root.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount != 0) {
            return
        }
    }

    val container = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
    // A result without a view becomes null, so adResult never holds an ad that cannot be shown.
    val adResult = loadExitAdView(activity, container, fullScreen)?.takeIf { it.view != null }
    // This is assigned even when loading fails, which clears any earlier result.
    this.adResult = adResult

    val adContainer = activity.findViewById<ViewGroup?>(R.id.ph_ad_close_container)
    (adResult?.view?.layoutParams as FrameLayout.LayoutParams?)?.gravity = Gravity.CENTER

    // Calculate and set height of the container
    adResult?.view?.let { adView ->
        if (ViewCompat.isLaidOut(adView) && !adView.isLayoutRequested) {
            // View is already laid out, set height immediately
            adContainer?.minimumHeight = adView.height
        } else {
            // Wait for layout to complete
            adView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener is removed first, so the height is copied from the first layout
                    // pass only.
                    v.removeOnLayoutChangeListener(this)
                    // The container keeps at least the ad's height, replacing any earlier minimum.
                    adContainer?.minimumHeight = v.height
                }
            })
        }
    }
}
