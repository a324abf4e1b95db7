/*
 * Defers PurchaseHistoryListener.persistHistory until SkuDetailsListener calls call() after
 * handing off its details. It only carries the owner and the two maps, and returns null.
 */
package app.billing;

import java.util.Map;
import java.util.concurrent.Callable;

public final class HistoryPersistCallable implements Callable<Void> {

    public final PurchaseHistoryListener owner;
    public final Map historyMap;

    public final Map pendingSkus;

    public HistoryPersistCallable(PurchaseHistoryListener owner, Map historyMap, Map pendingSkus) {
        this.owner = owner;
        this.historyMap = historyMap;
        this.pendingSkus = pendingSkus;
    }




    @Override
    public final Void call() {
        owner.persistHistory(historyMap, pendingSkus);
        return null;
    }


}
