/*
 * Enumerates the states of a progress report, among them idle, working, success and error.
 */
package com.us.backup.model;

public enum ProgressType {
    WORKING,
    SUCCESS,
    IDLE,
    ERROR,
    WORKING_CONTACTS_DETAILS
}
