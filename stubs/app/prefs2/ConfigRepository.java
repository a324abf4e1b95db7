// Stand-in for the zipoapps premium helper's configuration store (typed keys over the string map
// that App.java fills through PremiumHelperConfiguration's builder).
package app.prefs2;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import overrides.ConfigOverrides;
import rate.ReviewFlow;

/**
 * Answers typed settings. A value comes from the debug overrides first, then from the app's
 * configuration map, else the key's default. Values are kept as strings and read back by the
 * type of the key's default.
 */
public final class ConfigRepository {
    public static final Key<String> MAIN_SKU_KEY = new Key<>("main_sku", "");
    public static final Key<String> ONE_TIME_KEY = new Key<>("onetime_offer", "");
    public static final Key<String> ONE_TIME_STRIKETHROUGH_KEY = new Key<>("onetime_offer_strikethrough", "");
    public static final Key<String> BANNER_AD_KEY = new Key<>("ad_unit_banner", "");
    public static final Key<String> INTERSTITIAL_AD_KEY = new Key<>("ad_unit_interstitial", "");
    public static final Key<String> NATIVE_AD_KEY = new Key<>("ad_unit_native", "");
    public static final Key<String> REWARDED_AD_KEY = new Key<>("ad_unit_rewarded", "");
    public static final Key<String> EXIT_BANNER_AD_KEY = new Key<>("ad_unit_exit_banner", "");
    public static final Key<String> EXIT_NATIVE_AD_KEY = new Key<>("ad_unit_exit_native", "");
    public static final Key<String> MREC_KEY = new Key<>("ad_unit_mrec", "");
    public static final Key<String> AD_MEDIATION_KEY = new Key<>("ad_mediation", "");
    public static final Key<Boolean> ENABLED_KEY = new Key<>("enabled", Boolean.FALSE);
    public static final Key<Long> SESSION_COUNT_KEY = new Key<>("session_count", 0L);
    public static final Key<ValueType> SESSION_UNIT_KEY = new Key<>("session_unit", ValueType.SESSION);
    public static final Key<Long> DURATION_KEY = new Key<>("duration", 0L);
    public static final Key<ValueType> DURATION_UNIT_KEY = new Key<>("duration_unit", ValueType.SESSION);
    public static final Key<String> TERMS_KEY = new Key<>("terms_url", "");
    public static final Key<String> PRIVACY_KEY = new Key<>("privacy_url", "");
    public static final Key<Boolean> RATE_US_ENABLED = new Key<>("rate_us_enabled", Boolean.TRUE);
    public static final Key<ReviewFlow.Mode> RATE_DIALOG_MODE_KEY = new Key<>("rate_us_mode", ReviewFlow.Mode.VALIDATE_INTENT);

    public final PremiumHelperConfiguration configuration;
    public final ConfigOverrides overrides = new ConfigOverrides();

    public ConfigRepository(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isDebug() {
        return configuration.debug;
    }

    public <T> T get(Key<T> key) {
        String value = overrides.values.get(key.name);
        if (value == null) {
            value = configuration.values.get(key.name);
        }
        return value == null ? key.defaultValue : key.parse(value);
    }

    public boolean getFlag(Key<Boolean> key) {
        return get(key);
    }

    /** The unit a count or duration setting is measured in. */
    public enum ValueType { SESSION }

    /** A setting's name in the string map and its default, which also gives its type. */
    public static final class Key<T> {
        public final String name;
        public final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        T parse(String value) {
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value);
            }
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(value);
            }
            if (defaultValue instanceof Enum) {
                return (T) Enum.valueOf(((Enum) defaultValue).getDeclaringClass(), value);
            }
            return (T) value;
        }
    }
}
