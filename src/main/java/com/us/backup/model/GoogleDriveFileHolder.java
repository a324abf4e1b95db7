/*
 * Mutable holder for one remote file's metadata: id, name, MIME type, size, a starred flag, and
 * created and modified times as Google API client DateTime values. Every field starts unset, null
 * for objects and 0 for size, and is filled only through the setters.
 */
package com.us.backup.model;

import com.google.api.client.util.DateTime;

public class GoogleDriveFileHolder {
    private DateTime createdTime;
    private String id;
    private String mimeType;
    private DateTime modifiedTime;
    private String name;
    private long size;
    /**
     * Boxed, so it stays null until set instead of defaulting to false.
     */
    private Boolean starred;

    public DateTime getCreatedTime() {
        return this.createdTime;
    }

    public String getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public DateTime getModifiedTime() {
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

    public void setCreatedTime(DateTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifiedTime(DateTime modifiedTime) {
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
