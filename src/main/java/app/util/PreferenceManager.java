package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Every value lives in the "SHARED_PRIVATE" file, mode 0 (private). Keys must match code that
 * writes prefs directly, such as APP_LANGUAGE in LocaleUtils.
 */
public final class PreferenceManager {
    public static final PreferenceManagerHolder Companion = new PreferenceManagerHolder();
    /** The same holder, under the name the repositories and the Java BaseActivity use. */
    public static final PreferenceManagerHolder factory = Companion;
    public final Context context;
    public final SharedPreferences prefs;
    /** The same file, under the names other screens read it by. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("SHARED_PRIVATE", 0);
        this.preferences = this.prefs;
        this.sharedPrefs = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /** The shared instance; Kotlin callers reach it by these names. */
    public static PreferenceManager get(Context context) {
        return Companion.getOrCreate(context);
    }

    public static PreferenceManager create(Context context) {
        return Companion.getOrCreate(context);
    }

    public static PreferenceManager factory(Context context) {
        return Companion.getOrCreate(context);
    }

    public static PreferenceManager getAppPreferences(Context context) {
        return Companion.getOrCreate(context);
    }

    /**
     * Falls back to "en" when no language has been stored.
     */
    public final String getAppLanguage() {
        return this.prefs.getString("APP_LANGUAGE", "en");
    }

    public final String getLanguage() {
        return getAppLanguage();
    }

    public final String getCurrentLocale() {
        return getAppLanguage();
    }

    /**
     * An unset folder reads as the default folder the backups are written to; an unset node list or
     * Drive folder ID reads as an empty string, not null.
     */
    public final String getBackupFolder() {
        String string = this.prefs.getString("BackupFolder", "");
        return string.isEmpty() ? DialogUtils.getDefaultPath() : string;
    }

    public final String getBackupPath() {
        return getBackupFolder();
    }

    public final String getPath() {
        return getBackupFolder();
    }

    public final String backupDirectory() {
        return getBackupFolder();
    }

    public final String getBackupNodes() {
        return this.prefs.getString("BACKUP_NODES", "");
    }

    public final String getAutoBackupNodes() {
        return getBackupNodes();
    }

    public final String getDriveFolderId() {
        return this.prefs.getString("DRIVE_FOLDER_ID", "");
    }

    public final String getFolderId() {
        return getDriveFolderId();
    }

    public final String getDriveFolder() {
        return getDriveFolderId();
    }

    public final String driveFolder() {
        return getDriveFolderId();
    }

    /**
     * Wi-Fi-only upload is on until explicitly stored as false.
     */
    public final boolean isUploadOnlyWifi() {
        return this.prefs.getBoolean("UPLOAD_ONLY_USING_WIFI", true);
    }

    public final boolean isWifiOnly() {
        return isUploadOnlyWifi();
    }

    public final void setBackupFolder(String str) {
        // commit() writes synchronously, so the value is on disk when this returns.
        this.prefs.edit().putString("BackupFolder", str).commit();
    }

    public final void setBackupPath(String str) {
        setBackupFolder(str);
    }

    public final void setBackupPending(boolean z) {
        this.prefs.edit().putBoolean("BACKUP_PENDING", z).commit();
    }

    /** A backup waiting for a connection is the pending flag; WaitingService clears it. */
    public final boolean isWaiting() {
        return this.prefs.getBoolean("BACKUP_PENDING", false);
    }

    public final void setWaiting(boolean z) {
        setBackupPending(z);
    }

    /**
     * The Google account signed in for Drive, as Play services keeps it; null when none is.
     */
    public final String accountName() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this.context);
        return account != null ? account.getEmail() : null;
    }

    /**
     * Purchases restored at the splash. IN_APP_DARK_THEME is the flag the settings screen reads
     * before allowing night mode; the others follow its naming.
     */
    public final void unlockDarkTheme() {
        this.prefs.edit().putBoolean("IN_APP_DARK_THEME", true).commit();
    }

    public final void unlockBackupAll() {
        this.prefs.edit().putBoolean("IN_APP_BACKUP_ALL", true).commit();
    }

    public final void unlockAutoBackup() {
        this.prefs.edit().putBoolean("IN_APP_AUTO_BACKUP", true).commit();
    }

    public final void unlockAll() {
        this.prefs.edit().putBoolean("IN_APP_UNLOCK_ALL", true).commit();
    }

    public final void removeAds() {
        this.prefs.edit().putBoolean("IN_APP_REMOVE_ADS", true).commit();
    }

    /** Ads are off once "remove_ads" or "unlock.all" has been bought. */
    public final boolean isAdFree() {
        return this.prefs.getBoolean("IN_APP_REMOVE_ADS", false) || this.prefs.getBoolean("IN_APP_UNLOCK_ALL", false);
    }

    /** Nothing in the program stores this yet, so the splash checks billing on every launch. */
    public final boolean isBillingChecked() {
        return this.prefs.getBoolean("BILLING_CHECKED", false);
    }

    public static final class PreferenceManagerHolder extends SingletonHolder<PreferenceManager, Context> {
        public PreferenceManagerHolder() {
            super(PreferenceManagerCreator.INSTANCE);
        }

        public final PreferenceManager create(Context context) {
            return getOrCreate(context);
        }
    }

    // shell
    /** The singleton holder under the name IntroActivity uses. */
    public static final PreferenceManagerHolder holder = Companion;
    // cross
    /** Turning auto backup off also forgets its start date and cycle. */
    public final void setAutoBackupEnabled(boolean enabled) {
        if (!enabled) {
            prefs.edit().remove("BACKUP_START_TIME").remove("BACKUP_CYCLE").apply();
        }
    }
}
