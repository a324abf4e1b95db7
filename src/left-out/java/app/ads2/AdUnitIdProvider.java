/*
 * Resolves the ad unit ID for each ad format from one flag. When z is true, each getter returns a
 * fixed ID written into the code. When z is false, it reads that format's key from the
 * configuration of the PremiumService instance. The configuration is looked up anew on every call,
 * so a changed value applies to the next request.
 */
package app.ads2;

import app.ads.AdUnitIdResolver;

import app.prefs2.ConfigRepository;

import app.premium.PremiumService;

public final class AdUnitIdProvider extends AdUnitIdResolver {
    @Override // app.ads.AdUnitIdResolver
    public final String getBannerId(boolean z) {
        // Banner and collapsible banner share the same fixed ID, and native and collapsible native
        // share another.
        return z ? "ca-app-pub-3940256099942544/6300978111" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.BANNER_AD_UNIT_ID);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getCollapsibleBannerId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/6300978111" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.COLLAPSIBLE_BANNER_AD_UNIT_ID);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getCollapsibleNativeId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/2247696110" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.COLLAPSIBLE_NATIVE_AD_UNIT_ID);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getInterstitialId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/8691691433" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.INTERSTITIAL_AD_UNIT_ID);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getMediumRectId(boolean z) {
        // Medium rectangles have no key of their own: they resolve exactly like banners, through
        // BANNER_AD_UNIT_ID.
        return getBannerId(z);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getNativeId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/2247696110" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.NATIVE_AD_UNIT_ID);
    }

    @Override // app.ads.AdUnitIdResolver
    public final String getRewardedId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/5224354917" : PremiumService.Companion.getInstance().configuration.get(ConfigRepository.REWARDED_AD_UNIT_ID);
    }
}
