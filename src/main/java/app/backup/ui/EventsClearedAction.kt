package app.backup.ui

import app.dialogs.PermissionAdUtils
import com.us.backup.ui.calendar.CalendarActivity

/** Runs when the "all calendar events deleted" dialog closes: shows the interstitial. */
class EventsClearedAction(val activity: CalendarActivity) : () -> Unit {
    override fun invoke() {
        PermissionAdUtils.showInterstitialAd(activity)
    }
}
