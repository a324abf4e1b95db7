// Stand-in for the zipoapps premium helper's own preference store (rate intent, happy-moment
// counters), written from its callers.
package premium;

import android.content.Context;
import android.content.SharedPreferences;

/** The premium helper's values, kept in their own SharedPreferences file. */
public final class StorageRepository {
    private final SharedPreferences preferences;

    public StorageRepository(Context context) {
        preferences = context.getSharedPreferences("premium_helper", Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
