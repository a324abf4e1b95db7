/*
 * Four backup intervals, each carrying an int code from 0 to 3 that Companion.valueOf turns back
 * into a constant.
 */
package com.rz.backup.model;

import pb.DefaultConstructorMarker;

public enum AutoBackupCycle {
    DAILY(0),
    WEEKLY(1),
    FORTNIGHTLY(2),
    MONTHLY(3);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Lookups go by this stored code, not by ordinal.
     */
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in order and returns the first whose code matches, or null when none
         * does: valueOf(2) gives FORTNIGHTLY, valueOf(7) gives null.
         */
        public final AutoBackupCycle valueOf(int value) {
            AutoBackupCycle[] values = AutoBackupCycle.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    return null;
                }
                AutoBackupCycle autoBackupCycle = values[index];
                if (autoBackupCycle.getValue() == value) {
                    return autoBackupCycle;
                }
                index++;
            }
        }
    }

    AutoBackupCycle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
