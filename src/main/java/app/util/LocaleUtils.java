/*
 * Returns a context whose configuration uses the stored app language, after detecting a default
 * from the device locale on first use. Detection runs until DEFAULT_LANGUAGE_SET is stored. Then
 * the stored APP_LANGUAGE, or "en" when unset, is applied to the default Locale and to a copied
 * configuration.
 */
package app.util;

import all.backup.restore.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.ConfigurationCompat;

import kotlin.text.StringsKt;

import java.util.Locale;

public final class LocaleUtils {
    public static final Context wrapWithLocale(Context context) {
        try {
            PreferenceManager preferenceManager = PreferenceManager.Companion.getOrCreate(context);
            if (!preferenceManager.prefs.getBoolean("DEFAULT_LANGUAGE_SET", false)) {
                String[] stringArray = context.getResources().getStringArray(R.array.languages_codes);
                Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
                String language = locale.getLanguage();
                int length = stringArray.length;
                int i = 0;
                // Codes are compared with the device language ignoring case and stored exactly as
                // written in the array; the loop does not stop at a match, so a later matching
                // code overwrites an earlier one.
                while (i < length) {
                    String str = stringArray[i];
                    i++;
                    if (StringsKt.equals(language, str, true)) {
                        preferenceManager.prefs.edit().putString("APP_LANGUAGE", str).commit();
                    }
                }
                // The flag is set only after the loop, so an exception before this point leaves it
                // false and detection retries on the next call; a device language with no match
                // leaves APP_LANGUAGE unset.
                preferenceManager.prefs.edit().putBoolean("DEFAULT_LANGUAGE_SET", true).commit();
            }
        } catch (Exception ignored) {
            // keep the stored language if detecting the default one fails
        }
        PreferenceManager storedPreferences = PreferenceManager.Companion.getOrCreate(context);
        Locale appLocale = new Locale(storedPreferences.getAppLanguage());
        Locale.setDefault(appLocale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(appLocale);
            LocaleList localeList = new LocaleList(appLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);
        }
        configuration.setLocale(appLocale);
        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext;
    }
}
