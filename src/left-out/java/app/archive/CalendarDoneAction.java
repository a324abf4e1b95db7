/*
 * A zero-arity function object that holds one CalendarActivity. Invoking it calls
 * AdsPermissionHelper.showInterstitialAd2 with that activity and returns Unit.
 * RestoreProgressObserver passes it to the calendar success dialog.
 */
package app.archive;

import com.us.backup.ui.calendar.CalendarActivity;

import app.function.Function0;
import app.lambda.Lambda;
import app.lang.Unit;
import app.util.AdsPermissionHelper;

public final class CalendarDoneAction extends Lambda implements Function0 {
    public final CalendarActivity activity;

    public CalendarDoneAction(CalendarActivity calendarActivity) {
        super(0);
        this.activity = calendarActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd2(this.activity);
        return Unit.INSTANCE;
    }
}
