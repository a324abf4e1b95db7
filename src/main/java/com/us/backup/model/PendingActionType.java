/*
 * Enumerates two pending SMS actions: removing all messages and restoring all messages.
 */
package com.us.backup.model;

public enum PendingActionType {
    REMOVE_ALL_SMS,
    RESTORE_ALL_SMS
}
