/*
 * Models one app for listing and backup: display name, package name, version, APK path and size,
 * install date, an installed flag, an icon and optional split paths. One constructor parses the
 * three names from a single ';'-separated file name. The other takes each field directly and uses
 * the package name as both file name and id. Equality compares only the file name held by
 * FileInfo, and the inherited hashCode uses the same field, so equal nodes hash alike.
 */
package com.rz.backup.model;

import android.graphics.drawable.Drawable;

import c0.Intrinsics;

import java.util.Arrays;
import java.util.List;

import pb.DefaultConstructorMarker;

public final class AppNode extends FileInfo {
    public static final String APP_NAME = "APP_NAME";
    public static final String MIME_TYPE = "application/octet-stream";
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setSplits is called; neither constructor fills it.
     */
    private String[] splits;
    private String name = "";
    private String packageName = "";
    private String apkPath = "";
    private String versionName = "";
    private boolean installed = true;
    private long apkSize;
    private long installationDate;
    /**
     * Transient, so Java serialization skips it and a deserialized node has a null icon until
     * setIcon.
     */
    private transient Drawable icon;

    public AppNode(String name, String id, long apkSize, long installationDate, String apkPath) {
        super(name, id);
        this.apkSize = apkSize;
        this.installationDate = installationDate;
        // Overwrites the name the parent stored after AppUtils.normalizeFileName, so here the file
        // name, and thus equality, uses the raw string.
        setFileName(name);
        // The name holds app name, package name and version name separated by ';'
        List<String> parts = Arrays.asList(name.split(";", -1));
        // The -1 limit keeps trailing empty parts, and the name needs at least two ';' or get(1)
        // or get(2) throws; e.g. "Notes;org.example.notes;2.1.apks" gives Notes, org.example.notes
        // and 2.1.
        this.name = parts.get(0);
        packageName = parts.get(1);
        // Every ".apks" occurrence is removed, not only a trailing one.
        versionName = parts.get(2).replace(".apks", "");
        this.apkPath = apkPath;
    }

    // Applies the default value for the parameter flagged in mask.
    public AppNode(String name, String id, long apkSize, long installationDate, String apkPath, int mask,
            DefaultConstructorMarker marker) {
        // Mask bit 8 marks installationDate, which then becomes 0.
        this(name, id, apkSize, (mask & 8) != 0 ? 0L : installationDate, apkPath);
    }

    public AppNode(String name, String packageName, Drawable icon, String apkPath, long apkSize, long installationDate,
            String versionName, boolean installed) {
        // Two nodes built this way are equal when normalizing their package names gives the same
        // file name.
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

    // Applies the default values for the parameters flagged in mask.
    public AppNode(String name, String packageName, Drawable icon, String apkPath, long apkSize, long installationDate,
            String versionName, boolean installed, int mask, DefaultConstructorMarker marker) {
        // Bits 0x20, 0x40 and 0x80 mark installationDate, versionName and installed, which then
        // become 0, "" and true.
        this(name, packageName, icon, apkPath, apkSize, (mask & 0x20) != 0 ? 0L : installationDate,
                (mask & 0x40) != 0 ? "" : versionName, (mask & 0x80) != 0 ? true : installed);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AppNode) {
            // Version, path and size are ignored; only the file names decide.
            return Intrinsics.areEqual(((AppNode) other).getFileName(), getFileName());
        }
        return false;
    }

    public final String getApkPath() {
        return apkPath;
    }

    public final long getApkSize() {
        return apkSize;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final long getInstallationDate() {
        return installationDate;
    }

    public final boolean getInstalled() {
        return installed;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String[] getSplits() {
        return splits;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setInstallationDate(long installationDate) {
        this.installationDate = installationDate;
    }

    public final void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setSplits(String[] splits) {
        this.splits = splits;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
