/*
 * Six sort choices, each pairing name, size or date with a direction.
 */
package com.us.backup.model;

/**
 * DSC means descending.
 */
public enum SortOrder {
    NAME_ASC,
    NAME_DSC,
    SIZE_ASC,
    SIZE_DSC,
    DATE_ASC,
    DATE_DSC
}
