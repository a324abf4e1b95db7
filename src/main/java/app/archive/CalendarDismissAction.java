/*
 * A zero-argument Kotlin function object bound to one CalendarActivity. Each invoke calls
 * AdsPermissionHelper.showInterstitialAd with that activity and returns Unit, so it fits wherever
 * a no-argument Unit callback is expected.
 */
package app.archive;

import com.us.backup.ui.calendar.CalendarActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util.AdsPermissionHelper;

public final class CalendarDismissAction extends Lambda implements Function0 {
    public final CalendarActivity activity;

    public CalendarDismissAction(CalendarActivity calendarActivity) {
        super(0);
        this.activity = calendarActivity;
    }

    @Override
    public final Object invoke() {
        AdsPermissionHelper.showInterstitialAd(this.activity);
        return Unit.INSTANCE;
    }
}
