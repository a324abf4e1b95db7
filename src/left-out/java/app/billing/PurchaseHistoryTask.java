/*
 * Runs on the UI executor to start the history query for one product type. When
 * owner.billingClient.c() returns true, it calls f with the type and the listener. Otherwise it
 * reports the listener finished on the work executor, so the tracker does not wait on a query that
 * was never started.
 */
package app.billing;

import app.billing.core.BillingTask;

public final class PurchaseHistoryTask extends BillingTask {

    public final BillingSetupListener owner;
    public final String skuType;
    public final PurchaseHistoryListener historyListener;

    public PurchaseHistoryTask(BillingSetupListener owner, String skuType, PurchaseHistoryListener historyListener) {
        this.owner = owner;
        this.skuType = skuType;
        this.historyListener = historyListener;
    }

    @Override
    public final void execute() {
        if (owner.billingClient.c()) {
            owner.billingClient.f(skuType, historyListener);
        } else {
            owner.workExecutor.execute(new BillingTask() {
                @Override
                public final void execute() {
                    PurchaseHistoryTask task = PurchaseHistoryTask.this;
                    task.owner.tracker.taskFinished(task.historyListener);
                }
            });
        }
    }

}
