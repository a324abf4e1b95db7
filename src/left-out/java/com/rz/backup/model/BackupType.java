/*
 * Seven backup categories: auto, apps, contacts, SMS, call logs, calendars, upload.
 */
package com.rz.backup.model;

public enum BackupType {
    AUTO_BACKUP,
    APPS,
    CONTACTS,
    SMS,
    CALL_LOGS,
    CALENDARS,
    UPLOAD_BACKUP
}
