/*
 * Nine actions that can be chosen for an app entry.
 */
package com.rz.backup.model;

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
