/*
 * Enumerates the seven backup categories, from apps and contacts to calendars and uploads.
 */
package com.us.backup.model;

public enum BackupType {
    AUTO_BACKUP,
    APPS,
    CONTACTS,
    SMS,
    CALL_LOGS,
    CALENDARS,
    UPLOAD_BACKUP
}
