/*
 * Runs on the UI executor to request details for the pending SKUs of one PurchaseHistoryListener.
 * When owner.billingClient.c() returns true, it calls h with the query and the listener. Otherwise
 * it reports the listener finished on the work executor, so the tracker can still reach an empty
 * set and disconnect.
 */
package app.billing;

import app.billing.core.BillingTask;

import com.android.billingclient.api.q_2;

public final class SkuDetailsTask extends BillingTask {

    public final PurchaseHistoryListener owner;
    public final q_2 query;
    public final SkuDetailsListener listener;

    public SkuDetailsTask(PurchaseHistoryListener owner, q_2 query, SkuDetailsListener listener) {
        this.owner = owner;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        if (owner.billingClient.c()) {
            owner.billingClient.h(query, listener);
        } else {
            owner.workExecutor.execute(new BillingTask() {
                @Override
                public final void execute() {
                    SkuDetailsTask task = SkuDetailsTask.this;
                    task.owner.tracker.taskFinished(task.listener);
                }
            });
        }
    }

}
