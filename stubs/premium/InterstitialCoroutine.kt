// Stand-in for the zipoapps premium helper's delayed interstitial coroutine that BaseActivity
// launches when a backup ends (BaseActivity.kt names it DelayedTrackingTask).
package premium

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine body: waits, then asks the helper for an interstitial on the activity (none is
 * loaded, so onDone runs at once). Java callers build it the way compiled Kotlin builds a suspend
 * lambda, with a trailing null continuation, and pass it to launch. The theme (-1) and the
 * continuation are not needed without an ad.
 */
class InterstitialCoroutine(
    private val delayMillis: Long,
    private val helper: PremiumHelper,
    private val activity: Activity,
    theme: Int,
    private val onDone: Runnable?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        helper.showInterstitialAd(activity, onDone, false, true)
    }
}
