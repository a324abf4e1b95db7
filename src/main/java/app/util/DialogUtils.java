/*
 * Collects the static helpers that the backup screens and services call. File names carry a
 * timestamp and an extension for their kind, and every read, write and existence check here
 * resolves names against one backup folder: the BackupFolder preference, or a folder under
 * external storage. The consent, message, folder-picker and progress dialogs wrap
 * MaterialAlertDialogBuilder and KProgressHUD and report back through Kotlin function objects. The
 * default-SMS request and the auto backup alarm return their results through onActivityResult and
 * NotificationReceiver. Most public methods only forward to another method here, so changing the
 * target changes all of its aliases.
 */
package app.util;

import all.backup.restore.R;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Telephony;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.CallLogBackupHolder;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.receiver.NotificationReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import progress.ProgressLayoutBinding;

/**
 * Shared helpers of the screens and services: backup file names and the backup folder, reading,
 * writing and parsing backup files, dialogs and progress displays, the default-SMS-app request,
 * the auto backup alarm and network checks. Several names do the same thing; each is kept because
 * callers use it.
 */
public final class DialogUtils {
    /**
     * Display date in the device language: short month name, day and four-digit year. DATE_FORMAT
     * and readableDate are assigned this same object, so all three names format alike.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public static final SimpleDateFormat readableDate = dateFormat;
    /**
     * Adds a 12-hour time with an AM/PM marker; formatDate uses it.
     */
    public static final SimpleDateFormat readableDateTime = new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.getDefault());

    /** Request code of the default-SMS-app request; onActivityResult checks it under both names. */
    public static final int SMS_ROLE_REQUEST_CODE = 1001;
    public static final int DEFAULT_SMS_REQUEST_CODE = SMS_ROLE_REQUEST_CODE;

    /**
     * Locale.US keeps the stamp in ASCII digits whatever the device language. The
     * year-month-day_hour-minute-second order with a 24-hour clock makes names of one kind sort by
     * time. Two backups of one kind made in the same second get the same name.
     */
    private static final SimpleDateFormat fileStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    /**
     * One day in milliseconds, 86,400,000; scheduleAutoBackup steps by it.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Only static members, and the private constructor keeps the class from being built.
     */
    private DialogUtils() {
    }

    // Backup file names -------------------------------------------------------------------------

    public static String contactsFileName() {
        // Each call stamps the current time, so a caller that needs the name twice should call
        // this once and keep the result.
        return "Contacts_" + fileStamp.format(new Date()) + ".contacts";
    }

    public static String smsFileName() {
        // Same stamp as the contacts name; only the prefix and the extension differ.
        return "Sms_" + fileStamp.format(new Date()) + ".sms";
    }

    public static String getBackupFileName() {
        return smsFileName();
    }

    public static String callLogFileName() {
        return "CallLogs_" + fileStamp.format(new Date()) + ".calllog";
    }

    public static String calendarFileName() {
        // Calendar backups use the .callevent extension, unlike the .calllog used for call logs.
        return "Calendar_" + fileStamp.format(new Date()) + ".callevent";
    }

    /** "label;package;version.apks", the name ApkFilesLoader and AppNode split on ';'. */
    public static String backupFileName(AppNode app) {
        // An app labelled Notes with package org.sample.notes and version 3.1 gives
        // Notes;org.sample.notes;3.1.apks. A null version name is appended as the text null.
        return app.getName() + ";" + app.getPackageName() + ";" + app.getVersionName() + ".apks";
    }

    public static String getApkFileName(AppNode app) {
        return backupFileName(app);
    }

    // Backup folder -----------------------------------------------------------------------------

    public static String getDefaultPath() {
        // Nothing here creates this folder; writeFile does so on the first write.
        return new File(Environment.getExternalStorageDirectory(), "Backup and Restore").getAbsolutePath();
    }

    public static String defaultPath() {
        return getDefaultPath();
    }

    private static SharedPreferences prefs(Context context) {
        // Mode 0 is MODE_PRIVATE. The same SHARED_PRIVATE file holds BackupFolder and
        // BACKUP_START_TIME.
        return context.getSharedPreferences("SHARED_PRIVATE", 0);
    }

    /** The folder stored under BackupFolder, or the default one while none is stored. */
    private static String backupFolder(Context context) {
        // A stored path is returned without checking that it still exists; show falls back to the
        // storage root when it is not a directory.
        String folder = prefs(context).getString("BackupFolder", "");
        return folder.isEmpty() ? getDefaultPath() : folder;
    }

    private static File backupFile(Context context, String fileName) {
        // The folder is read from the preferences on each call, so a new folder choice applies at
        // once to the next read, write or check.
        return new File(backupFolder(context), fileName);
    }

    /** Where a Drive file of that name lies (or will lie once downloaded) in the backup folder. */
    public static String getApkFilePath(Context context, String fileName) {
        // Only builds the path; the file need not exist.
        return backupFile(context, fileName).getAbsolutePath();
    }

    public static String getAppName(Context context, String fileName) {
        return getApkFilePath(context, fileName);
    }

    public static boolean fileExists(Context context, String fileName) {
        // Looks only in the current folder, so a backup made before the folder was changed counts
        // as absent.
        return backupFile(context, fileName).exists();
    }

    public static boolean isFileAvailable(Context context, String fileName) {
        return fileExists(context, fileName);
    }

    public static boolean isDownloaded(Context context, String fileName) {
        return fileExists(context, fileName);
    }

    public static boolean canOpen(Context context, String fileName) {
        return fileExists(context, fileName);
    }

    public static boolean canRestore(Context context, String fileName) {
        return fileExists(context, fileName);
    }

    /** True when the app's .apks backup is in the backup folder. */
    public static boolean isArchived(Context context, AppNode app) {
        // Compares by the built name, so an installed app whose version differs from the backup's
        // version shows as not archived.
        return fileExists(context, backupFileName(app));
    }

    public static boolean isSynced(Context context, AppNode app) {
        return isArchived(context, app);
    }

    /** The path with the external storage root shown as "Internal storage". */
    public static String formatPath(String path, Context context) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // With a root R, the path R/Backup becomes the internal_storage string followed by
        // /Backup; any other path comes back unchanged.
        if (path.startsWith(root)) {
            return context.getString(R.string.internal_storage) + path.substring(root.length());
        }
        return path;
    }

    public static String formatFolderPath(String path, Context context) {
        return formatPath(path, context);
    }

    // Reading and writing backup files ----------------------------------------------------------

    /** The text of a file in the backup folder. */
    public static String readFile(Context context, String fileName) throws IOException {
        // Reads the whole file at once and decodes it as UTF-8, matching writeFile. A missing or
        // unreadable file throws IOException to the caller.
        return new String(Files.readAllBytes(backupFile(context, fileName).toPath()), StandardCharsets.UTF_8);
    }

    public static String readBackupFile(Context context, String fileName) throws IOException {
        return readFile(context, fileName);
    }

    public static String readStorageFile(Context context, String fileName) throws IOException {
        return readFile(context, fileName);
    }

    public static String readFileContent(Context context, String fileName) throws IOException {
        return readFile(context, fileName);
    }

    public static String openBackup(Context context, String fileName) throws IOException {
        return readFile(context, fileName);
    }

    /** Writes the text as a file of the backup folder, creating the folder; false if it fails. */
    public static boolean writeFile(Context context, String fileName, String content) {
        File file = backupFile(context, fileName);
        // The result of mkdirs is not checked. If the folder cannot be made, opening the stream
        // throws and the method returns false.
        file.getParentFile().mkdirs();
        // The stream replaces any earlier file of that name, and try-with-resources closes it on
        // both paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            // The exception is not passed on, so callers learn only success or failure.
            return false;
        }
    }

    public static boolean writeToFile(Context context, String fileName, String content) {
        return writeFile(context, fileName, content);
    }

    public static boolean writeJsonFile(Context context, String fileName, String content) {
        return writeFile(context, fileName, content);
    }

    // Parsing the Gson backup holders -----------------------------------------------------------

    public static ContactsBackupHolder parseContacts(String json) {
        // Builds a new Gson on each call and fills the holder's fields from JSON keys of the same
        // names. Malformed JSON makes Gson throw an unchecked JsonSyntaxException, which is not
        // caught here.
        return new Gson().fromJson(json, ContactsBackupHolder.class);
    }

    public static ContactsBackupHolder parseHolder(String json) {
        return parseContacts(json);
    }

    public static CalEventsBackupHolder parseCalEvents(String json) {
        // Same Gson parse, for calendar events.
        return new Gson().fromJson(json, CalEventsBackupHolder.class);
    }

    public static CalEventsBackupHolder parseCalEventsBackup(String json) {
        return parseCalEvents(json);
    }

    public static CallLogBackupHolder parseCallLogHolder(String json) {
        // Same Gson parse, for call logs.
        return new Gson().fromJson(json, CallLogBackupHolder.class);
    }

    public static CallLogBackupHolder parseCallLogs(String json) {
        return parseCallLogHolder(json);
    }

    public static SmsBackupHolder parseSms(String json) {
        // Same Gson parse, for SMS backups; parseSmsHolder and readSmsBackup forward here.
        return new Gson().fromJson(json, SmsBackupHolder.class);
    }

    public static SmsBackupHolder parseSmsHolder(String json) {
        return parseSms(json);
    }

    public static SmsBackupHolder readSmsBackup(String json) {
        return parseSms(json);
    }

    // Names, addresses, search ------------------------------------------------------------------

    /** The path without the extension of its last segment. */
    public static String stripExtension(String path) {
        // The dot must come after the last separator. /dir/Sms_x.sms gives /dir/Sms_x, /a.b/file
        // stays unchanged because its only dot lies in a folder name, and file.sms with no
        // separator gives file.
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
    }

    public static String toBasePath(String path) {
        return stripExtension(path);
    }

    /** Replaces the characters a file name cannot hold with '_'. */
    public static String sanitizeFileName(String fileName) {
        // Replaces backslash, slash, colon, star, question mark, double quote, angle brackets and
        // bar; a/b:c? becomes a_b_c_.
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    public static String toSafeFileName(String fileName) {
        return sanitizeFileName(fileName);
    }

    public static String normalizeFileName(String fileName) {
        return sanitizeFileName(fileName);
    }

    /** Keeps only letters and digits, so "+1 (555) 123-45" and "+1555 12345" give the same key. */
    public static String normalizeAddress(String address) {
        // \p{L} and \p{N} keep letters and digits of any script, so alphanumeric sender names
        // survive while spaces, plus signs, brackets and dashes are dropped.
        return address.replaceAll("[^\\p{L}\\p{N}]", "");
    }

    public static String toNumericString(String address) {
        return normalizeAddress(address);
    }

    public static boolean containsIgnoreCase(String text, String query) {
        // Both sides are lower-cased in the device locale. An empty query is contained in every
        // text, so it matches all of them.
        return text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    public static boolean matches(String text, String query) {
        return containsIgnoreCase(text, query);
    }

    public static boolean matchesQuery(String text, String query) {
        return containsIgnoreCase(text, query);
    }

    /** The drawable drawn on a bitmap of its own size (1x1 when it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable that already has a bitmap is returned as it is, with no drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain colours, report -1. Math.max raises
        // that to 1, so createBitmap gets a valid size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setBounds fixes the area that draw paints into; without it the drawable would paint
        // within whatever bounds it had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String formatDate(long time) {
        // Takes milliseconds since the epoch and formats them with readableDateTime in the device
        // language and time zone.
        return readableDateTime.format(new Date(time));
    }

    public static String formatSize(Context context, long size) {
        // Formatter picks the unit and formats the number for the context's locale.
        return Formatter.formatFileSize(context, size);
    }

    // Strings in the app language ---------------------------------------------------------------

    /** The string in the given language code; in the context's own language when it is null. */
    public static String getLocalizedString(Context context, String language, int resId) {
        // A null language uses the context as it is, with no copy of the configuration.
        if (language == null) {
            return context.getString(resId);
        }
        // The configuration is copied so the context's own stays as it was.
        // createConfigurationContext then gives a separate context whose resources use the new
        // locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getString(resId);
    }

    public static String localize(Context context, String language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static String localized(Context context, String language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static String localizedString(Context context, String language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static String showError(Context context, String language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    /** The consent text for a backup to the device, to Drive, or to both. */
    public static int getActionMessage(BackupActionType type) {
        // LOCAL and DRIVE have their own texts; every other value falls to the default branch and
        // gets the dual text.
        switch (type) {
            case LOCAL:
                return R.string.backup_consent_local;
            case DRIVE:
                return R.string.backup_consent_drive;
            default:
                return R.string.backup_consent_dual;
        }
    }

    public static int actionLabel(BackupActionType type) {
        return getActionMessage(type);
    }

    public static int getActionLabel(BackupActionType type) {
        return getActionMessage(type);
    }

    /**
     * Returns the consent text, not a title; BackupAllClickListener and
     * BackupConversationsClickListener pass it as the dialog message.
     */
    public static int getActionTitle(BackupActionType type) {
        return getActionMessage(type);
    }

    public static int messageFor(BackupActionType type) {
        return getActionMessage(type);
    }

    public static int toTarget(BackupActionType type) {
        return getActionMessage(type);
    }

    // Dialogs -----------------------------------------------------------------------------------

    /** Title (none when empty) and message with an OK button. */
    public static void showDialog(Context context, String title, String message) {
        // The OK button has no listener and only closes the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    public static void showAlert(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showMessage(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showResultDialog(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showErrorDialog(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showInfoDialog(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    /**
     * Title and message with an OK button that runs positiveAction once the dialog is gone. With
     * withAd (the action shows an interstitial) it also runs when the dialog is closed by back or
     * a touch outside, so the ad is not skipped.
     */
    public static void showDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        // A one-element array, because the lambdas can capture only effectively final locals yet
        // must share this flag.
        boolean[] okPressed = {false};
        // The OK listener runs before the dialog is dismissed, so the flag is already set when the
        // dismiss listener checks it.
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.okay, (dialog, which) -> okPressed[0] = true)
                .setOnDismissListener(dialog -> {
                    // Without withAd, closing by back, by a touch outside or by a later dismiss
                    // leaves the action unrun. With withAd, every way of closing runs it, and the
                    // dismiss listener fires once per dialog.
                    if (okPressed[0] || withAd) {
                        positiveAction.invoke();
                    }
                })
                .show();
    }

    public static void showActionDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showMessage(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showMessageDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showAlertWithAction(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showAlertWithCallback(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showDialogWithAction(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showSuccessDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showInfoDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showConfirmDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    public static void showStoragePermissionDialog(Context context, String title, String message, boolean withAd,
            Function0<Unit> positiveAction) {
        showDialog(context, title, message, withAd, positiveAction);
    }

    /**
     * Before a backup starts: while SHOW_CONSENT_FOR_BACKUP is on (the default) the consent text
     * is shown, and agreeing clears the flag and runs the callback; declining only shows a toast.
     * Once agreed, the callback runs at once.
     */
    public static void showActionDialog(Context context, PreferenceManager preferenceManager, int messageRes,
            Function0<Unit> messageAgreedCallback) {
        if (!preferenceManager.prefs.getBoolean("SHOW_CONSENT_FOR_BACKUP", true)) {
            // Returns right after the callback, so the callback runs on the caller's thread before
            // showActionDialog returns.
            messageAgreedCallback.invoke();
            return;
        }
        // No title is set: only the message resource and the two buttons, whose listeners carry
        // the preference manager and the callback.
        new MaterialAlertDialogBuilder(context)
                .setMessage(messageRes)
                .setPositiveButton(R.string.okay, new ConsentAgreeClickListener(preferenceManager, messageAgreedCallback))
                .setNegativeButton(R.string.cancel, new NegativeConsentClickListener(context))
                .show();
    }

    public static void showBackupDialog(Context context, PreferenceManager preferenceManager, int messageRes,
            Function0<Unit> messageAgreedCallback) {
        showActionDialog(context, preferenceManager, messageRes, messageAgreedCallback);
    }

    public static void showConfirmDialog(Context context, PreferenceManager preferenceManager, int messageRes,
            Function0<Unit> messageAgreedCallback) {
        showActionDialog(context, preferenceManager, messageRes, messageAgreedCallback);
    }

    public static void startBackup(Context context, PreferenceManager preferenceManager, int messageRes,
            Function0<Unit> messageAgreedCallback) {
        showActionDialog(context, preferenceManager, messageRes, messageAgreedCallback);
    }

    /** Asks to save the auto backup; OK goes to onConfirm, Cancel only closes. */
    public static void showConfirm(Context context, DialogInterface.OnClickListener onConfirm) {
        // Cancel has no listener, so nothing is saved unless onConfirm runs.
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.alert)
                .setMessage(R.string.confirm_auto_backup)
                .setPositiveButton(R.string.okay, onConfirm)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Folder picker for the backup folder: starts in the current one, lists the sub-folders (and
     * ".." below the storage root), and hands the shown folder to onPathSelected on Select.
     */
    public static void show(Context context, Function1<? super String, Unit> onPathSelected) {
        // Starts in the stored folder when it is a directory. A deleted folder or a path to a file
        // falls back to the external storage root.
        File current = new File(backupFolder(context));
        showFolder(context, current.isDirectory() ? current : Environment.getExternalStorageDirectory(), onPathSelected);
    }

    public static void showAutoBackupPrompt(Context context, Function1<? super String, Unit> onPathSelected) {
        show(context, onPathSelected);
    }

    private static void showFolder(Context context, File folder, Function1<? super String, Unit> onPathSelected) {
        List<File> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // The .. entry is left out at the storage root, and also where there is no parent, so
        // climbing from a folder below the storage root stops there.
        if (!folder.equals(Environment.getExternalStorageDirectory()) && folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            labels.add("..");
        }
        // Lists only directories. listFiles gives null for an unreadable folder, and then only ..
        // is offered.
        File[] children = folder.listFiles(File::isDirectory);
        if (children != null) {
            // File order compares path names, so folders are listed by name, capitals before lower
            // case.
            Arrays.sort(children);
            for (File child : children) {
                entries.add(child);
                labels.add(child.getName());
            }
        }
        // Tapping an entry closes this dialog and opens a new one for the tapped folder. Select
        // returns the folder shown in the title, never a tapped one, and Cancel at any level ends
        // the picking without a callback.
        new MaterialAlertDialogBuilder(context)
                .setTitle(formatPath(folder.getAbsolutePath(), context))
                .setItems(labels.toArray(new String[0]), (dialog, which) -> showFolder(context, entries.get(which), onPathSelected))
                .setPositiveButton(R.string.select, (dialog, which) -> onPathSelected.invoke(folder.getAbsolutePath()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A toast, for callers that only have a receiver or application context. */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    // Progress ----------------------------------------------------------------------------------

    /** A spinning HUD with the message; callers keep it and dismiss it when the work reports. */
    public static KProgressHUD showProgress(Context context, String message) {
        // show returns the same HUD, and the caller must dismiss it; nothing here closes it.
        return KProgressHUD.create(context)
                .setLabel(message)
                .show();
    }

    public static KProgressHUD showProgressDialog(Context context, String message) {
        return showProgress(context, message);
    }

    public static KProgressHUD showProgressHud(Context context, String message) {
        return showProgress(context, message);
    }

    /** A dialog with a horizontal bar, a percent text and a message, that only the code closes. */
    public static ProgressLayoutBinding showHorizontalProgress(Context context) {
        ProgressLayoutBinding binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context));
        // The dialog is stored on the binding so the caller can close it. setCancelable(false)
        // stops back and outside touches from closing it.
        binding.dialog = new MaterialAlertDialogBuilder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .show();
        return binding;
    }

    public static ProgressLayoutBinding showProgressDialog(Context context) {
        return showHorizontalProgress(context);
    }

    public static ProgressLayoutBinding progressViews(Context context) {
        return showHorizontalProgress(context);
    }

    public static ProgressLayoutBinding createProgressViews(Context context) {
        return showHorizontalProgress(context);
    }

    public static ProgressLayoutBinding createProgressView(Context context) {
        return showHorizontalProgress(context);
    }

    public static ProgressLayoutBinding getProgressLayout(Context context) {
        return showHorizontalProgress(context);
    }

    // Default SMS app ---------------------------------------------------------------------------

    public static boolean isAtLeastQ() {
        // Q is API level 29, the first level with RoleManager and its SMS role.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidQOrAbove() {
        return isAtLeastQ();
    }

    /**
     * Asks to become the default SMS app: the SMS role from Android Q on, the change-default
     * screen before. The answer comes to onActivityResult with SMS_ROLE_REQUEST_CODE.
     */
    public static void requestDefaultSmsApp(Activity activity) {
        Intent intent;
        if (isAtLeastQ()) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
        } else {
            // Before Q, the Telephony change-default intent names this package as the app to make
            // the default.
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                    .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.getPackageName());
        }
        activity.startActivityForResult(intent, SMS_ROLE_REQUEST_CODE);
    }

    public static void reloadBackups(Activity activity) {
        // Only forwards to requestDefaultSmsApp.
        requestDefaultSmsApp(activity);
    }

    // Network -----------------------------------------------------------------------------------

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isDriveAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected mobile data gives false; only an active Wi-Fi network counts.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // Auto backup alarm -------------------------------------------------------------------------

    /**
     * Wakes NotificationReceiver at the next whole day after BACKUP_START_TIME (or at that time
     * while it is ahead). The receiver checks the cycle and calls markUsed to set the next one.
     */
    public static void scheduleAutoBackup(Context context) {
        // A start time in epoch milliseconds, read from the SHARED_PRIVATE file.
        long start = prefs(context).getLong("BACKUP_START_TIME", 0L);
        long now = System.currentTimeMillis();
        // A start in the future is used as it is. Otherwise whole days are counted and one more is
        // added: with the start at 08:00 on day 10 and now at 09:00 on day 12, (now - start) / DAY
        // is 2, so next is 08:00 on day 13. At 07:00 on day 12 the count is 1, giving 08:00 on day
        // 12. The result is always later than now.
        long next = start > now ? start : start + ((now - start) / DAY + 1) * DAY;
        // Request code 0 with the same receiver intent yields the same PendingIntent each time, so
        // a new alarm replaces the earlier one instead of adding a second. FLAG_IMMUTABLE states
        // the mutability that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setAndAllowWhileIdle, from API level 23, lets the alarm fire during Doze; older versions
        // have no Doze and use set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }

    public static void markUsed(Context context) {
        // Reschedules from the same start time. Because next is always after now, a call made at
        // alarm time lands on the following day's slot.
        scheduleAutoBackup(context);
    }

    public static void dismissProgress(Context context) {
        // Reschedules the auto backup alarm, the same as markUsed.
        scheduleAutoBackup(context);
    }

    // Intents -----------------------------------------------------------------------------------

    /** Opens the main menu, for notification taps. */
    public static Intent mainIntent(Context context) {
        // A plain explicit intent with no flags or extras.
        return new Intent(context, MainMenu.class);
    }

    public static Intent getLaunchIntent(Context context) {
        return mainIntent(context);
    }

    /** Shares the app's Play Store page as text. */
    public static void share(Context context, AppNode app) {
        // The subject is the app label, and the text is the store page address built from the
        // package name.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, app.getName())
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + app.getPackageName());
        // A null title leaves the chooser's default title. FLAG_ACTIVITY_NEW_TASK lets a context
        // that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareApp(Context context, AppNode app) {
        share(context, app);
    }
}
