/*
 * Shows an interstitial ad for the calendar activity when invoked, and does nothing else.
 */
package app.backup.ui

import com.us.backup.ui.calendar.CalendarActivity
import zenvanor.Invokable0
import app.dialogs.PermissionAdUtils

class ReloadCalendarFunction(val activity: CalendarActivity) : Invokable0<Unit> {

    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
