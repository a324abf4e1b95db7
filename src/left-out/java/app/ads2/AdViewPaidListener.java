/*
 * Reports each paid impression of one AdView to the analytics of the PremiumService instance,
 * reading the view's ad unit ID and response info when the event fires.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.premium.PremiumAnalytics;
import app.premium.PremiumService;

public final class AdViewPaidListener implements OnPaidEventListener {
    public final AdView adView;

    public AdViewPaidListener(AdView adView) {
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        PremiumAnalytics analytics = PremiumService.Companion.getInstance().analytics;
        String adUnitId = this.adView.getAdUnitId();
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        // A view without response info is still reported, with null in place of the value of a().
        analytics.onPaidImpression(adUnitId, adValue, responseInfo != null ? responseInfo.a() : null);
    }
}
