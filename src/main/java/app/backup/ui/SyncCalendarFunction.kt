/*
 * Shows an interstitial ad for the given calendar activity each time it is invoked.
 */
package app.backup.ui

import com.us.backup.ui.calendar.CalendarActivity
import zenvanor.Invokable0
import app.dialogs.PermissionAdUtils

class SyncCalendarFunction(val activity: CalendarActivity) : Invokable0<Unit> {

    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
