/*
 * Sets up the application process: the base context passes through LocaleUtils.wrapWithLocale when
 * it is attached, and onCreate turns on night mode and builds ad unit settings from string
 * resources. onCreate then copies those units into a PremiumHelperConfiguration builder, together
 * with the SKU, layout, rate-dialog, session and link settings. It checks the builder, throwing
 * IllegalArgumentException on the first rule that fails, and creates the static PremiumHelper
 * instance once under a lock. When the config repository reports debug, the main SKU is overridden
 * with a "debug_" copy and a made-up subscription entry goes into the billing map; otherwise a
 * warning is logged.
 */
package com.us.backup;

import all.backup.restore.R;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import app.prefs2.ConfigRepository;

import app.util.LocaleUtils;

import overrides.ConfigOverrides;

import rate.ReviewFlow;

import com.android.billingclient.api.SkuDetails;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.MainMenu;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;

import org.json.JSONException;

import premium.PremiumHelper;
import premium.PremiumState;

public final class App extends Application {

    public static final Companion Companion = new Companion();

    /**
     * Public and static, so it belongs to the process rather than to one App instance, and any
     * class can read or replace it.
     */
    public static SmsBackupHolder smsBackupHolder;

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed on as null instead of being handed to wrapWithLocale.
        super.attachBaseContext(context != null ? LocaleUtils.wrapWithLocale(context) : null);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Runs after the superclass has applied the new configuration; the value wrapWithLocale
        // returns is not kept.
        LocaleUtils.wrapWithLocale(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // 2 is AppCompatDelegate.MODE_NIGHT_YES, so AppCompat screens use night resources whatever
        // the system setting is.
        AppCompatDelegate.setDefaultNightMode(2);
        // Each ad unit id comes from a string resource and is null-checked by Intrinsics. The
        // banner resource also feeds exitBannerAd, and the native resource also feeds
        // exitNativeAd.
        AdManagerConfiguration.Builder builder = new AdManagerConfiguration.Builder();
        String string = getString(R.string.ad_unit_banner_ad);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ad_unit_banner_ad)");
        AdManagerConfiguration.Builder bannerAd = builder.bannerAd(string);
        String string2 = getString(R.string.ad_unit_interstitial_ad);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ad_unit_interstitial_ad)");
        AdManagerConfiguration.Builder interstitialAd = bannerAd.interstitialAd(string2);
        String string3 = getString(R.string.ad_unit_rewarded_ad);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ad_unit_rewarded_ad)");
        AdManagerConfiguration.Builder rewardedAd = interstitialAd.rewardedAd(string3);
        String string4 = getString(R.string.ad_unit_native_ad);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ad_unit_native_ad)");
        AdManagerConfiguration.Builder nativeAd = rewardedAd.nativeAd(string4);
        String string5 = getString(R.string.ad_unit_banner_ad);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.ad_unit_banner_ad)");
        AdManagerConfiguration.Builder exitBannerAd = nativeAd.exitBannerAd(string5);
        String string6 = getString(R.string.ad_unit_native_ad);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.ad_unit_native_ad)");
        AdManagerConfiguration build = exitBannerAd.exitNativeAd(string6).build();
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        PremiumHelperConfiguration.a_2 builder2 = new PremiumHelperConfiguration.a_2();
        // The check further down rejects a null i before anything else.
        builder2.i = MainMenu.class;
        String string7 = getString(R.string.main_sku);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.main_sku)");
        builder2.b.put(ConfigRepository.MAIN_SKU_KEY.name, string7);
        // d, g and h each get a one-element layout array; the checks below reject any of them
        // being empty unless m is set.
        builder2.d = new int[]{R.layout.activity_start_like_pro};
        builder2.g = new int[]{R.layout.activity_relaunch_premium};
        builder2.h = new int[]{R.layout.activity_relaunch_premium_one_time};
        ReviewFlow.Mode mode = ReviewFlow.Mode.VALIDATE_INTENT;
        Intrinsics.checkNotNullParameter(mode, "rateDialogMode");
        // The mode is stored in map b by its enum name, like every other setting in b.
        builder2.b.put(ConfigRepository.RATE_DIALOG_MODE_KEY.name, mode.name());
        Intrinsics.checkNotNullParameter(build, "admobConfiguration");
        HashMap<String, String> hashMap = builder2.b;
        String str = ConfigRepository.BANNER_AD_KEY.name;
        // Null ad units are stored as "" so the map never holds null for banner, native, rewarded
        // or exit units.
        String banner = build.getBanner();
        if (banner == null) {
            banner = "";
        }
        hashMap.put(str, banner);
        HashMap<String, String> hashMap2 = builder2.b;
        String str2 = ConfigRepository.INTERSTITIAL_AD_KEY.name;
        String interstitial = build.getInterstitial();
        // The interstitial unit has no "" fallback and is stored as getInterstitial returns it.
        hashMap2.put(str2, interstitial);
        HashMap<String, String> hashMap3 = builder2.b;
        String str3 = ConfigRepository.NATIVE_AD_KEY.name;
        String str4 = build.getNative();
        if (str4 == null) {
            str4 = "";
        }
        hashMap3.put(str3, str4);
        HashMap<String, String> hashMap4 = builder2.b;
        String str5 = ConfigRepository.REWARDED_AD_KEY.name;
        String str6 = build.getRewarded();
        if (str6 == null) {
            str6 = "";
        }
        hashMap4.put(str5, str6);
        HashMap<String, String> hashMap5 = builder2.b;
        String str7 = ConfigRepository.EXIT_BANNER_AD_KEY.name;
        String str8 = build.getExit_banner();
        if (str8 == null) {
            str8 = "";
        }
        hashMap5.put(str7, str8);
        HashMap<String, String> hashMap6 = builder2.b;
        String str9 = ConfigRepository.EXIT_NATIVE_AD_KEY.name;
        String str10 = build.getExit_native();
        if (str10 == null) {
            str10 = "";
        }
        hashMap6.put(str9, str10);
        // Boolean settings go into b as text, so this entry becomes "true".
        builder2.b.put(ConfigRepository.ENABLED_KEY.name, String.valueOf(true));
        ConfigRepository.ValueType valueType = ConfigRepository.ValueType.SESSION;
        Intrinsics.checkNotNullParameter(valueType, "type");
        // Session count 20 and duration 120 are each paired with the SESSION unit through a.
        builder2.a(ConfigRepository.SESSION_COUNT_KEY, 20L);
        builder2.a(ConfigRepository.SESSION_UNIT_KEY, valueType);
        builder2.l = true;
        builder2.a(ConfigRepository.DURATION_KEY, 120L);
        builder2.a(ConfigRepository.DURATION_UNIT_KEY, valueType);
        String string8 = getString(R.string.terms_link);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.terms_link)");
        builder2.b.put(ConfigRepository.TERMS_KEY.name, string8);
        String string9 = getString(R.string.privacy_policy_link);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.privacy_policy_link)");
        builder2.b.put(ConfigRepository.PRIVACY_KEY.name, string9);
        // Checks run in a fixed order and the first one that fails throws, so a missing i is
        // reported before any layout problem.
        if (builder2.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        } else if (!builder2.m && builder2.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        } else if (!builder2.m && builder2.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        } else if (!builder2.m && builder2.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        } else {
            CharSequence charSequence = builder2.b.get(ConfigRepository.MAIN_SKU_KEY.name);
            // A null or empty main SKU fails; the value from main_sku passes as long as that
            // resource is not empty.
            if (charSequence == null || charSequence.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
            }
            // ONE_TIME and its strikethrough SKU may be absent but not set to "". Both are needed
            // together: ONE_TIME "x" with no strikethrough throws at the check just below. Neither
            // key is written in this method, so both are null here and these checks pass.
            String oneTimeSku = builder2.b.get(ConfigRepository.ONE_TIME_KEY.name);
            if (oneTimeSku != null && oneTimeSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
            }
            String strikethroughSku = builder2.b.get(ConfigRepository.ONE_TIME_STRIKETHROUGH_KEY.name);
            if (strikethroughSku != null && strikethroughSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
            }
            if (oneTimeSku != null && oneTimeSku.length() > 0) {
                if (strikethroughSku == null || strikethroughSku.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
                }
            }
            if (!builder2.m && builder2.b.get(ConfigRepository.ONE_TIME_KEY.name) != null && builder2.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
            }
            // At least one of banner and interstitial must be non-empty; a banner stored as ""
            // from the null fallback still passes if the interstitial is set.
            CharSequence charSequence2 = builder2.b.get(ConfigRepository.BANNER_AD_KEY.name);
            if (charSequence2 == null || charSequence2.length() == 0) {
                CharSequence interstitialUnit = builder2.b.get(ConfigRepository.INTERSTITIAL_AD_KEY.name);
                if (interstitialUnit == null || interstitialUnit.length() == 0) {
                    throw new IllegalArgumentException("Please provide ads configuration.");
                }
            }
            CharSequence charSequence3 = builder2.b.get(ConfigRepository.TERMS_KEY.name);
            if (charSequence3 == null || charSequence3.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
            }
            CharSequence charSequence4 = builder2.b.get(ConfigRepository.PRIVACY_KEY.name);
            if (charSequence4 == null || charSequence4.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
            }
            // The MREC unit is only required when the mediation value is exactly "APPLOVIN"; this
            // method never sets that key.
            if (Intrinsics.areEqual(builder2.b.get(ConfigRepository.AD_MEDIATION_KEY.name), "APPLOVIN")) {
                CharSequence mrecUnit = builder2.b.get(ConfigRepository.MREC_KEY.name);
                if (mrecUnit == null || mrecUnit.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
                }
            }
            Class cls = builder2.i;
            Intrinsics.checkNotNull(cls);
            // The tenth argument is fixed at false rather than taken from the builder.
            PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration(cls, builder2.j, builder2.k, builder2.c, builder2.d, builder2.e, builder2.f_4, builder2.g, builder2.h, false, builder2.l, builder2.m, builder2.n, builder2.b);
            Objects.requireNonNull(companion);
            // Double-checked locking: the outer test skips the lock once an instance exists, and
            // the inner test keeps a second thread that waited on the lock from building another
            // one. initialize runs only for the instance built here.
            if (PremiumHelper.instance == null) {
                synchronized (companion) {
                    if (PremiumHelper.instance == null) {
                        PremiumHelper.instance = new PremiumHelper(this, premiumHelperConfiguration);
                        PremiumHelper.initialize(PremiumHelper.instance);
                    }
                }
            }
            // Only reached after the block above, so an instance is present when it is read.
            PremiumHelper premiumHelper = companion.getInstance();
            String string10 = getString(R.string.main_sku);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.main_sku)");
            String str11 = ConfigRepository.MAIN_SKU_KEY.name;
            Intrinsics.checkNotNullParameter(str11, "key");
            // Debug builds override the main SKU: for a main_sku of "abc" the value stored under
            // MAIN_SKU_KEY becomes "debug_abc", and the billing map gets an entry for that id.
            if (premiumHelper.configRepository.isDebug()) {
                String debugSku = "debug_" + string10;
                ConfigRepository configRepository = premiumHelper.configRepository;
                Objects.requireNonNull(configRepository);
                Intrinsics.checkNotNullParameter(debugSku, "value");
                ConfigOverrides overrides = configRepository.overrides;
                String charSequence5 = debugSku.toString();
                Objects.requireNonNull(overrides);
                Intrinsics.checkNotNullParameter(charSequence5, "value");
                overrides.values.put(str11, charSequence5);
                Hashtable<String, PremiumState> hashtable = premiumHelper.billing.skuDetailsMap;
                // Hand-built subscription details: type "subs", one-year period, one-week trial,
                // USD, and productId set to the debug SKU so that it matches the map key.
                String json = "{\n\"title\":\"Debug offer\",\n\"price\":\""
                        + "$11.11" + "\",\n\"type\":\"" + "subs"
                        + "\",\n\"subscriptionPeriod\":\"P1Y\",\n\"freeTrialPeriod\":\"P1W\",\n\"description\":\"debug-offer\",\n\"price_amount_micros\":890000,\n\"price_currency_code\":\"USD\",\n\"productId\":\""
                        + debugSku + "\"\n}";
                SkuDetails skuDetails;
                try {
                    skuDetails = new SkuDetails(json);
                } catch (JSONException e) {
                    // SkuDetails throws the checked JSONException on a parse failure; rethrow lets
                    // it escape unwrapped from onCreate, which cannot declare it.
                    throw rethrow(e);
                }
                hashtable.put(debugSku, new PremiumState(debugSku, "subs", skuDetails));
                // Returning here skips the warning that non-debug builds log.
                return;
            }
            premiumHelper.logger().warn("You are using the debug-only method on the PRODUCTION build. Please make sure you remove all test code!");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased at run time,
        // so the original exception object is thrown unchanged. The method never returns normally,
        // and its RuntimeException return type lets callers write throw rethrow(e) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
