/*
 * Reports paid impressions of one interstitial ad to the PremiumService analytics, using the ad
 * unit ID captured in its AdUnitIdValue at construction rather than one read from the ad.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.premium.PremiumService;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final AdUnitIdValue adUnitIdValue;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(AdUnitIdValue adUnitIdValue, InterstitialAd interstitialAd) {
        this.adUnitIdValue = adUnitIdValue;
        this.interstitialAd = interstitialAd;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // The third argument comes from the ad's a().a() chain, evaluated only when the event
        // fires.
        PremiumService.Companion.getInstance().analytics.onPaidImpression(this.adUnitIdValue.adUnitId, adValue, this.interstitialAd.a().a());
    }
}
