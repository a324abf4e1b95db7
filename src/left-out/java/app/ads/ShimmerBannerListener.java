/*
 * Reports banner clicks and loads to analytics, then passes them on to a wrapped listener; closes
 * and opens are passed on without tracking. Loads are tagged with the shimmer banner view label
 * and clicks with no label. A null delegate is allowed, and every forward checks for it. Failed
 * loads fall to the base no-op and go nowhere.
 */
package app.ads;

import analytics.PremiumAnalytics;
import app.backup.install.CoroutineUtils;

public final class ShimmerBannerListener extends AdEventListener {
    public final AdEventListener delegate;

    public ShimmerBannerListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        PremiumAnalytics analytics = CoroutineUtils.getAnalytics();
        analytics.trackAdClick(AdManager.AdType.BANNER, null);
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdLoaded() {
        PremiumAnalytics analytics = CoroutineUtils.getAnalytics();
        analytics.trackAdLoaded(AdManager.AdType.BANNER, "shimmer_banner_view");
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = this.delegate;
        if(listener != null) {
            listener.onAdOpened();
        }
    }
}
