/*
 * Describes one app, either installed on the device or stored as a backup file, on top of
 * FileInfo's file name and id. The eight-argument constructor sets each of its fields directly and
 * passes the package name to FileInfo as both file name and id. The five-argument constructor
 * instead parses a file name shaped like name;package;version.apks. The mask constructors supply
 * defaults for omitted trailing arguments. Equality compares FileInfo file names, which FileInfo
 * also hashes, so equal nodes share a hash code.
 */
package com.us.backup.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class AppNode extends FileInfo {
    @NotNull
    public static final String APP_NAME = "APP_NAME";
    @NotNull
    public static final String MIME_TYPE = "application/octet-stream";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private String name = "";
    @NotNull
    private String packageName = "";
    /**
     * Transient, so Java serialization leaves the icon out and a deserialized node has a null
     * icon.
     */
    @Nullable
    private transient Drawable icon;
    @NotNull
    private String apkPath = "";
    private long apkSize;
    private long installationDate;
    private boolean installed = true;
    @NotNull
    private String versionName = "";
    @Nullable
    private String[] splits;

    public AppNode(@NotNull String name, @NotNull String packageName, @Nullable Drawable icon, @NotNull String apkPath,
            long apkSize, long installationDate, @NotNull String versionName, boolean installed) {
        // FileInfo normalizes the package name into the file name, which is what equals later
        // compares.
        super(packageName, packageName);
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.apkPath = apkPath;
        this.apkSize = apkSize;
        this.installationDate = installationDate;
        this.versionName = versionName;
        this.installed = installed;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public AppNode(String name, String packageName, Drawable icon, String apkPath, long apkSize, long installationDate,
            String versionName, boolean installed, int mask, DefaultConstructorMarker marker) {
        // Bits 32, 64 and 128 reset installationDate to 0, versionName to empty and installed to
        // true. For example, mask 96 resets the first two and keeps installed as passed.
        this(name, packageName, icon, apkPath, apkSize, (mask & 32) != 0 ? 0L : installationDate,
                (mask & 64) != 0 ? "" : versionName, (mask & 128) != 0 ? true : installed);
    }

    public AppNode(@NotNull String name, @NotNull String id, long apkSize, long installationDate, @NotNull String apkPath) {
        super(name, id);
        this.installed = true;
        this.apkSize = apkSize;
        this.installationDate = installationDate;
        // Overwrites the normalized name that FileInfo stored with the raw name, so equality for
        // parsed nodes compares the unmodified file name.
        setFileName(name);
        // The file name holds name, package and version separated by ';'.
        List parts = StringsKt.split(name, new String[]{";"}, false, 0);
        // The name needs at least two ';' separators; with fewer, these gets throw
        // IndexOutOfBoundsException.
        this.name = (String) parts.get(0);
        this.packageName = (String) parts.get(1);
        // For example, "Notes;org.sample.notes;2.0.apks" gives name Notes, package
        // org.sample.notes and version 2.0. The replace is case-sensitive, so ".APKS" would stay.
        this.versionName = StringsKt.replace((String) parts.get(2), ".apks", "", false);
        this.apkPath = apkPath;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public AppNode(String name, String id, long apkSize, long installationDate, String apkPath, int mask, DefaultConstructorMarker marker) {
        // Bit 8 resets installationDate to 0; the other arguments pass through unchanged.
        this(name, id, apkSize, (mask & 8) != 0 ? 0L : installationDate, apkPath);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only AppNode instances can match, and only the file name is compared; icon, size, dates
        // and version are ignored.
        if (obj instanceof AppNode) {
            return Intrinsics.areEqual(((AppNode) obj).getFileName(), getFileName());
        }
        return false;
    }

    @NotNull
    public final String getApkPath() {
        return this.apkPath;
    }

    public final long getApkSize() {
        return this.apkSize;
    }

    @Nullable
    public final Drawable getIcon() {
        return this.icon;
    }

    public final long getInstallationDate() {
        return this.installationDate;
    }

    public final boolean getInstalled() {
        return this.installed;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String[] getSplits() {
        return this.splits;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    public final void setApkPath(@NotNull String apkPath) {
        this.apkPath = apkPath;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public final void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
    }

    public final void setInstallationDate(long installationDate) {
        this.installationDate = installationDate;
    }

    public final void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setPackageName(@NotNull String packageName) {
        this.packageName = packageName;
    }

    public final void setSplits(@Nullable String[] splits) {
        this.splits = splits;
    }

    public final void setVersionName(@NotNull String versionName) {
        this.versionName = versionName;
    }

    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
