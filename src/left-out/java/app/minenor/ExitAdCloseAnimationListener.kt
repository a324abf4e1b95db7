/*
 * When the exit-ad close animation finishes, this listener empties the close container and hides
 * the given container. It then resets the close container's minimum height, asks mineNor to clean
 * up the exit ad, and shows the close progress view.
 */
package app.minenor

import all.backup.restore.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

class ExitAdCloseAnimationListener(
    private val activity: Activity,
    private val container: ViewGroup,
    private val mineNor: MineNor,
    private val fullScreen: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val adContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        adContainer.removeAllViews()
        container.visibility = View.GONE

        // Converts 250 dp to pixels for this display; at density 2.0 that is 500.
        val minHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 250f, activity.resources.displayMetrics
        ).toInt()
        adContainer.minimumHeight = minHeight

        mineNor.cleanupExitAd(activity, fullScreen)
        activity.findViewById<View>(R.id.ph_ad_close_progress)
            .setVisibility(View.VISIBLE)
    }
}
