package app.prefs2;

import java.util.Map;

/**
 * Interface include all the common operations
 * used to deal with Preferences.
 */
public interface Preferences {

    /**
     * The result is an unchecked T, so a stored value of another type fails only when the caller
     * uses it.
     */
    public <T> T                    getValue(Preferences preferences, String key, T defaultValue);
    public boolean                  getBoolean(String key, boolean defaultValue);
    public Map<String, String>      getAll();
    public boolean                  contains(String key);
    public String                   name();

    /**
     * Default typed reads for the {@link Preferences} interface.
     */
    public static final class PreferencesKt {
        public static String getString(Preferences preferences, String key, String defaultValue) {
            return preferences.<String>getValue(preferences, key, defaultValue);
        }

        /**
         * Reads the value associated with the given key
         * or returns the default if the key doesn't exists.
         *
         * @param key         the key whose associated value is to be returned
         * @param defaultValue the default value to be used if the key doesn't exists
         * @return a boolean value
         */
        public static boolean getBoolean(Preferences preferences, String key, boolean defaultValue) {
            // The result is unboxed, so a null from getValue throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            return preferences.<Boolean>getValue(preferences, key, defaultValue);
        }
    }
}
