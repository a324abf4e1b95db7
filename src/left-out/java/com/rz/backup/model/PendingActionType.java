/*
 * Two pending bulk actions on SMS: remove all or restore all.
 */
package com.rz.backup.model;

public enum PendingActionType {
    REMOVE_ALL_SMS,
    RESTORE_ALL_SMS
}
