// Stand-in for the zipoapps ads configuration (ad unit ids) built in App.java.
package com.zipoapps.ads.config;

/** The ad unit ids the app configures. No ad is ever loaded from them in this build. */
public final class AdManagerConfiguration {
    private final String banner;
    private final String interstitial;
    private final String rewarded;
    private final String nativeAd;
    private final String exitBanner;
    private final String exitNative;

    private AdManagerConfiguration(Builder builder) {
        banner = builder.banner;
        interstitial = builder.interstitial;
        rewarded = builder.rewarded;
        nativeAd = builder.nativeAd;
        exitBanner = builder.exitBanner;
        exitNative = builder.exitNative;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getRewarded() {
        return rewarded;
    }

    public String getNative() {
        return nativeAd;
    }

    public String getExit_banner() {
        return exitBanner;
    }

    public String getExit_native() {
        return exitNative;
    }

    /** Collects the ad unit ids; unset ones stay null. */
    public static final class Builder {
        private String banner;
        private String interstitial;
        private String rewarded;
        private String nativeAd;
        private String exitBanner;
        private String exitNative;

        public Builder bannerAd(String unitId) {
            banner = unitId;
            return this;
        }

        public Builder interstitialAd(String unitId) {
            interstitial = unitId;
            return this;
        }

        public Builder rewardedAd(String unitId) {
            rewarded = unitId;
            return this;
        }

        public Builder nativeAd(String unitId) {
            nativeAd = unitId;
            return this;
        }

        public Builder exitBannerAd(String unitId) {
            exitBanner = unitId;
            return this;
        }

        public Builder exitNativeAd(String unitId) {
            exitNative = unitId;
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(this);
        }
    }
}
