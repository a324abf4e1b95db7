package app.archive;

import com.us.backup.ui.calendar.CalendarActivity;

import app.function.Function0;
import app.lambda.Lambda;
import app.lang.Unit;
import app.util.AdsPermissionHelper;

/**
 * Shows an interstitial ad over the calendar activity. It returns Unit because Function0 must
 * yield a value.
 */
public final class CalendarDismissAction extends Lambda implements Function0 {
    public final CalendarActivity activity;

    public CalendarDismissAction(CalendarActivity calendarActivity) {
        super(0);
        this.activity = calendarActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd2(this.activity);
        return Unit.INSTANCE;
    }
}
