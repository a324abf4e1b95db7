/*
 * Shows an interstitial ad for the calendar activity when invoked, and is usable as a plain Kotlin
 * function.
 */
package app.backup.ui

import com.us.backup.ui.calendar.CalendarActivity
import zenvanor.Invokable0
import app.dialogs.PermissionAdUtils

class ResetCalendarFunction(val activity: CalendarActivity) : Invokable0<Unit>, () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
