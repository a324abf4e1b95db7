/*
 * Relays load results from a banner to a wrapped listener, which may be null, and records banner
 * events in analytics.
 */
package app.ads;

import analytics.PremiumAnalytics;
import app.backup.install.CoroutineUtils;

public final class ShimmerBannerRelayListener extends AdEventListener {
    public final AdEventListener delegate;

    public ShimmerBannerRelayListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdFailedToLoad(PhLoadAdError error) {
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdLoaded();
        }
        // Tracking runs only after the delegate has been told, and the load is logged with no
        // label.
        PremiumAnalytics analytics = CoroutineUtils.getAnalytics();
        analytics.trackAdLoaded(AdManager.AdType.BANNER, null);
    }

    @Override
    public final void onAdOpened() {
        // An open is counted as a banner click and is not passed to the delegate; clicks and
        // closes are not overridden at all.
        PremiumAnalytics analytics = CoroutineUtils.getAnalytics();
        analytics.trackAdClick(AdManager.AdType.BANNER, null);
    }
}
