package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the "SHARED_PRIVATE" file, mode 0 (private). Keys must match code that
 * writes prefs directly, such as APP_LANGUAGE in LocaleUtils.
 */
public final class PreferenceManager {
    public static final PreferenceManagerHolder Companion = new PreferenceManagerHolder();
    public final Context context;
    public final SharedPreferences prefs;

    public PreferenceManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("SHARED_PRIVATE", 0);
    }

    /**
     * Falls back to "en" when no language has been stored.
     */
    public final String getAppLanguage() {
        return this.prefs.getString("APP_LANGUAGE", "en");
    }

    /**
     * An unset folder, node list or Drive folder ID reads as an empty string, not null.
     */
    public final String getBackupFolder() {
        String string = this.prefs.getString("BackupFolder", "");
        return string;
    }

    public final String getBackupNodes() {
        return this.prefs.getString("BACKUP_NODES", "");
    }

    public final String getDriveFolderId() {
        return this.prefs.getString("DRIVE_FOLDER_ID", "");
    }

    /**
     * Wi-Fi-only upload is on until explicitly stored as false.
     */
    public final boolean isUploadOnlyWifi() {
        return this.prefs.getBoolean("UPLOAD_ONLY_USING_WIFI", true);
    }

    public final void setBackupFolder(String str) {
        // commit() writes synchronously, so the value is on disk when this returns.
        this.prefs.edit().putString("BackupFolder", str).commit();
    }

    public final void setBackupPending(boolean z) {
        this.prefs.edit().putBoolean("BACKUP_PENDING", z).commit();
    }

    public static final class PreferenceManagerHolder extends SingletonHolder<PreferenceManager, Context> {
        public PreferenceManagerHolder() {
            super(PreferenceManagerCreator.INSTANCE);
        }
    }
}
