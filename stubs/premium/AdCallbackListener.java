// Stand-in for the zipoapps premium helper's "show the interstitial on this activity" action that
// PermissionAdUtils hands to the next-activity lifecycle callbacks.
package premium;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the helper's interstitial on the given activity (none is ever loaded here). */
public final class AdCallbackListener implements Function1<Activity, Unit> {
    private final PremiumHelper helper;

    public AdCallbackListener(PremiumHelper helper) {
        this.helper = helper;
    }

    @Override
    public Unit invoke(Activity activity) {
        helper.showInterstitialAd(activity, null, false, true);
        return Unit.INSTANCE;
    }
}
