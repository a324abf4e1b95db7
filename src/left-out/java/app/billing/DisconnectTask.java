/*
 * Posted by PendingTaskTracker to the main looper once its pending set empties, it calls b() on
 * the tracker's billing client.
 */
package app.billing;

import app.billing.core.BillingTask;

public final class DisconnectTask extends BillingTask {

    public final PendingTaskTracker tracker;

    public DisconnectTask(PendingTaskTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void execute() {
        tracker.billingClient.b();
    }

}
