/*
 * Lists how often automatic backups repeat. Each cycle carries an int code from 0 to 3, and the
 * companion maps a code back to its cycle.
 */
package com.us.backup.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AutoBackupCycle {
    DAILY(0),
    WEEKLY(1),
    FORTNIGHTLY(2),
    MONTHLY(3);

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int value;

    private AutoBackupCycle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the cycle with the given value, or null if none matches.
        public final AutoBackupCycle valueOf(int value) {
            // Linear scan over the constants. For example, 2 gives FORTNIGHTLY, while 7 matches
            // nothing and falls through to null.
            for (AutoBackupCycle cycle : AutoBackupCycle.values()) {
                if (cycle.getValue() == value) {
                    return cycle;
                }
            }
            return null;
        }
    }
}
