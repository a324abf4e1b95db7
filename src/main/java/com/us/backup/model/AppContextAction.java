/*
 * Enumerates the nine actions that can be taken on an app entry.
 */
package com.us.backup.model;

public enum AppContextAction {
    BACKUP,
    SHARE,
    LAUNCH,
    UN_INSTALL,
    STORE,
    APP_INFO,
    INSTALL,
    DELETE,
    DOWNLOAD
}
