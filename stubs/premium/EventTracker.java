// Stand-in for the zipoapps premium helper's analytics of purchase starts; there is no analytics
// service, so events go to logcat.
package premium;

import android.util.Log;

/** Records that a purchase was started from a given screen. */
public final class EventTracker {
    public void track(String source, String sku) {
        Log.i("PremiumHelper", "purchase started: source=" + source + ", sku=" + sku);
    }
}
