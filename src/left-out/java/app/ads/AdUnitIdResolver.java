/*
 * Maps an ad type to a unit id string. Subclasses supply one getter per format, each taking the
 * test-ads flag, and resolveUnitId picks the getter for a given AdManager.AdType and collapsible
 * flag. The flag is passed through unchanged, so only the subclass decides whether test or live
 * ids come back.
 */
package app.ads;

import kotlin.NoWhenBranchMatchedException;

public abstract class AdUnitIdResolver {
    public abstract String getBannerId(boolean useTestAds);

    public abstract String getCollapsibleBannerId(boolean useTestAds);

    public abstract String getCollapsibleNativeId(boolean useTestAds);

    public abstract String getInterstitialId(boolean useTestAds);

    public abstract String getMediumRectId(boolean useTestAds);

    public abstract String getNativeId(boolean useTestAds);

    public abstract String getRewardedId(boolean useTestAds);

    // A collapsible unit falls back to the regular one when its id is empty.
    public final String resolveUnitId(AdManager.AdType adType, boolean collapsible, boolean useTestAds) {
        String unitId;
        // The collapsible flag counts only for BANNER, BANNER_MEDIUM_RECT and NATIVE; REWARDED and
        // INTERSTITIAL ignore it.
        switch(adType) {
            case BANNER: {
                if(collapsible) {
                    unitId = this.getCollapsibleBannerId(useTestAds);
                    // The getters must not return null, since length() is called on the result.
                    if(unitId.length() == 0) {
                        unitId = this.getBannerId(useTestAds);
                    }
                    break;
                }
                unitId = this.getBannerId(useTestAds);
                break;
            }
            case BANNER_MEDIUM_RECT: {
                if(collapsible) {
                    // A collapsible medium rectangle uses the collapsible banner id, and falls to
                    // getMediumRectId only when that id is empty.
                    unitId = this.getCollapsibleBannerId(useTestAds);
                    if(unitId.length() == 0) {
                        unitId = this.getMediumRectId(useTestAds);
                    }
                    break;
                }
                unitId = this.getMediumRectId(useTestAds);
                break;
            }
            case NATIVE: {
                if(collapsible) {
                    unitId = this.getCollapsibleNativeId(useTestAds);
                    if(unitId.length() == 0) {
                        unitId = this.getNativeId(useTestAds);
                    }
                    break;
                }
                unitId = this.getNativeId(useTestAds);
                break;
            }
            case REWARDED: {
                unitId = this.getRewardedId(useTestAds);
                break;
            }
            case INTERSTITIAL: {
                unitId = this.getInterstitialId(useTestAds);
                break;
            }
            // Any enum value not listed above throws NoWhenBranchMatchedException instead of
            // returning a value.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return unitId;
    }
}
