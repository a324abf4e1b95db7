/*
 * Reports a task's progress as a state plus a current amount and a total, which callers read and
 * change through the getters and setters. Two constructors take the amounts as double and long or
 * as ints. The mask constructor defaults both amounts to 0.
 */
package com.us.backup.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ProgressUpdate {
    /**
     * Kept as a double so fractional progress fits; nothing keeps it at or below total.
     */
    private double currentProgress;
    @NotNull
    private ProgressType progressType = ProgressType.IDLE;
    private long total;

    public ProgressUpdate(@NotNull ProgressType progressType, double currentProgress, long total) {
        this.progressType = progressType;
        this.currentProgress = currentProgress;
        this.total = total;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public ProgressUpdate(ProgressType progressType, int currentProgress, int total, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 zero currentProgress and total. The int arguments route this call to the
        // int constructor at the end of the class.
        this(progressType, (mask & 2) != 0 ? 0 : currentProgress, (mask & 4) != 0 ? 0 : total);
    }

    public final double getCurrentProgress() {
        return this.currentProgress;
    }

    @NotNull
    public final ProgressType getProgressType() {
        return this.progressType;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final void setProgressType(@NotNull ProgressType progressType) {
        this.progressType = progressType;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    /**
     * Widens the ints; for example, (WORKING, 3, 10) stores 3.0 and 10.
     */
    public ProgressUpdate(@NotNull ProgressType progressType, int currentProgress, int total) {
        this.progressType = progressType;
        this.currentProgress = (double) currentProgress;
        this.total = (long) total;
    }
}
