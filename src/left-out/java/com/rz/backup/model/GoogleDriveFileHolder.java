/*
 * Mutable holder for a file's metadata: id, name, MIME type, size, creation and modification times
 * and a starred flag. It has only the implicit no-argument constructor, so every object field
 * starts null and size starts at 0 until the setters run. It defines no equals, so two holders
 * compare by identity.
 */
package com.rz.backup.model;

import c8.Timestamp;

public class GoogleDriveFileHolder {
    private Timestamp createdTime;
    private String id;
    private String mimeType;
    private Timestamp modifiedTime;
    private String name;
    private long size;
    /**
     * A Boolean, so null (not set) stays distinct from false.
     */
    private Boolean starred;

    public Timestamp getCreatedTime() {
        return this.createdTime;
    }

    public String getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public Timestamp getModifiedTime() {
        return this.modifiedTime;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public Boolean getStarred() {
        return this.starred;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifiedTime(Timestamp modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }
}
