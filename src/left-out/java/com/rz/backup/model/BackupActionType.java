/*
 * Three backup action kinds, LOCAL, DRIVE and DUAL; constants only.
 */
package com.rz.backup.model;

public enum BackupActionType {
    LOCAL,
    DRIVE,
    DUAL
}
