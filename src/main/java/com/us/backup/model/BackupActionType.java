/*
 * Enumerates the three kinds of backup action: LOCAL, DRIVE and DUAL.
 */
package com.us.backup.model;

public enum BackupActionType {
    LOCAL,
    DRIVE,
    DUAL
}
