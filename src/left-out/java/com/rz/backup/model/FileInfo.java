/*
 * Serializable base record of a file name and an id. The constructor passes the name through
 * AppUtils.normalizeFileName, but setFileName stores it as given. equals and hashCode both use
 * only the file name, so the id never affects equality or hashing.
 */
package com.rz.backup.model;

import ia.AppUtils;

import java.io.Serializable;
import java.util.Objects;

import pb.DefaultConstructorMarker;

public class FileInfo implements Serializable {
    private String fileName;
    private String id;

    // Applies the default value for the parameter flagged in mask.
    public FileInfo(String fileName, String id, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 marks id, which then becomes "".
        this(fileName, (mask & 2) != 0 ? "" : id);
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public FileInfo(String fileName, String id) {
        this.fileName = "";
        this.id = "";
        this.fileName = AppUtils.normalizeFileName(fileName);
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof FileInfo) {
            return ((FileInfo) other).fileName.equals(this.fileName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.fileName);
    }
}
