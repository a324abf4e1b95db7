/*
 * Base record for a backup item, made of a file name and an id. Equality and hashing use only the
 * file name, so items with the same name collapse in hash-based collections. The constructor
 * normalizes the name through DialogUtils; the setter does not.
 */
package com.us.backup.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.DialogUtils;

public class FileInfo implements Serializable {
    @NotNull
    private String fileName;
    @NotNull
    private String id;

    public FileInfo(@NotNull String fileName, @NotNull String id) {
        // These empty values are replaced by the next two lines.
        this.fileName = "";
        this.id = "";
        this.fileName = DialogUtils.normalizeFileName(fileName);
        this.id = id;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public FileInfo(String fileName, String id, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults id to an empty string.
        this(fileName, (mask & 2) != 0 ? "" : id);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof FileInfo) {
            // Compares only file names and ignores the id.
            return ((FileInfo) obj).fileName.equals(this.fileName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both read only fileName.
        return this.fileName.hashCode();
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setFileName(@NotNull String fileName) {
        // Stores the name unnormalized and changes the hash, so an instance already used as a
        // HashSet element or HashMap key must not be renamed.
        this.fileName = fileName;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }
}
