/*
 * Five progress states, including idle, error and a contacts-details working state.
 */
package com.rz.backup.model;

public enum ProgressType {
    WORKING,
    SUCCESS,
    IDLE,
    ERROR,
    WORKING_CONTACTS_DETAILS
}
