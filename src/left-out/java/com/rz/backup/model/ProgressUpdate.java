/*
 * Mutable progress report holding a ProgressType state, a current amount and a total. The int
 * constructor and the double/long constructor store the same fields, with int values widened. The
 * setters let one instance be updated in place rather than rebuilt.
 */
package com.rz.backup.model;

import pb.DefaultConstructorMarker;

public final class ProgressUpdate {
    private double currentProgress;
    private ProgressType progressType;
    private long total;

    // Applies the default values for the parameters flagged in mask.
    public ProgressUpdate(ProgressType progressType, int currentProgress, int total, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 mark currentProgress and total, which then become 0; with int arguments
        // this calls the int constructor.
        this(progressType, (mask & 2) != 0 ? 0 : currentProgress, (mask & 4) != 0 ? 0 : total);
    }

    public final double getCurrentProgress() {
        return this.currentProgress;
    }

    public final ProgressType getProgressType() {
        return this.progressType;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public ProgressUpdate(ProgressType progressType, double currentProgress, long total) {
        // IDLE is overwritten at once, so the stored type is whatever the caller passes, null
        // included.
        this.progressType = ProgressType.IDLE;
        this.progressType = progressType;
        this.currentProgress = currentProgress;
        this.total = total;
    }

    public ProgressUpdate(ProgressType progressType, int currentProgress, int total) {
        this.progressType = ProgressType.IDLE;
        this.progressType = progressType;
        // Example: (WORKING, 3, 10) stores 3.0 and 10.
        this.currentProgress = currentProgress;
        this.total = total;
    }
}
