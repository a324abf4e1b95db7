/*
 * Handles the purchase-history result for one product type. It turns the records into a map keyed
 * by SKU and asks provider.f().a for the subset still pending. It then either stores the history
 * at once or defers that until SkuDetailsListener has handled details for the subset. Details are
 * requested by posting a SkuDetailsTask to the UI executor with a newly registered
 * SkuDetailsListener. In every outcome this listener removes itself from the PendingTaskTracker at
 * the end of its work-executor task, which lets the client be released once all queries are done.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import app.billing.core.BillingTask;
import app.billing.core.HistoryUtils;
import app.billing.core.ProductType;
import app.billing.core.PurchaseRecord;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class PurchaseHistoryListener implements l_2 {
    @NonNull
    public final p_2 config;
    @NonNull
    public final Executor workExecutor;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final c_2 billingClient;
    @NonNull
    public final q_2 provider;
    @NonNull
    public final String skuType;
    @NonNull
    public final PendingTaskTracker tracker;
    @NonNull
    public final HistoryUtils historyUtils;

    @VisibleForTesting
    public PurchaseHistoryListener(
            @NonNull final p_2 config,
            @NonNull final Executor workExecutor,
            @NonNull final Executor uiExecutor,
            @NonNull final c_2 billingClient,
            @NonNull final q_2 provider,
            @NonNull final String skuType,
            @NonNull final PendingTaskTracker tracker,
            @NonNull final HistoryUtils historyUtils
    ) {
        this.config = config;
        this.workExecutor = workExecutor;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.provider = provider;
        this.skuType = skuType;
        this.tracker = tracker;
        this.historyUtils = historyUtils;
    }

    @UiThread
    @Override
    public final void a(
            @NonNull final k_2 billingResult,
            @Nullable final List<PurchaseHistoryRecord> purchaseHistory
    ) {
        workExecutor.execute(new BillingTask() {
            @Override
            public void execute() {
                // If billingResult.a is not 0, or the list is null, all processing is skipped, but
                // the listener still reports itself finished below.
                if (billingResult.a == 0 && purchaseHistory != null) {
                    Map<String, PurchaseRecord> historyMap = toPurchaseMap(purchaseHistory);
                    Map<String, PurchaseRecord> pendingSkus =
                            provider.f().a(config, historyMap, provider.e());
                    // With no pending SKUs there is no details request, so the history is stored
                    // directly with an empty pending map, and no record is stamped with the
                    // current time.
                    if (pendingSkus.isEmpty()) {
                        persistHistory(historyMap, pendingSkus);
                    } else {
                        // The saver holds both maps, so SkuDetailsListener can store the history
                        // after it has handled the details.
                        Callable<Void> historySaver = new HistoryPersistCallable(PurchaseHistoryListener.this, historyMap, pendingSkus);
                        List<String> skusList = new ArrayList<>(pendingSkus.keySet());
                        if (skuType == null) {
                            throw new IllegalArgumentException("SKU type must be set");
                        }
                        com.android.billingclient.api.q_2 params = new com.android.billingclient.api.q_2();
                        params.a = skuType;
                        params.b = new ArrayList<>(skusList);
                        SkuDetailsListener l =
                                new SkuDetailsListener(
                                        skuType,
                                        workExecutor,
                                        billingClient,
                                        provider,
                                        historySaver,
                                        pendingSkus,
                                        tracker
                                );

                        // Added before this listener's own taskFinished call, so the set never
                        // empties between the two and no disconnect is posted while the details
                        // query is outstanding.
                        tracker.pendingTasks.add(l);
                        uiExecutor.execute(new SkuDetailsTask(PurchaseHistoryListener.this, params, l));
                    }
                }

                tracker.taskFinished(PurchaseHistoryListener.this);
            }
        });
    }

    @NonNull
    public final Map<String, PurchaseRecord> toPurchaseMap(
            @NonNull final List<PurchaseHistoryRecord> purchaseHistoryList
    ) {
        Map<String, PurchaseRecord> historyMap = new HashMap();
        for (PurchaseHistoryRecord record : purchaseHistoryList) {
            // Every record gets the same product type, derived from this listener's skuType.
            ProductType type = com.yandex.metrica.impl.ob.i.c(skuType);
            String sku = record.getSku();
            String token = record.b();
            long purchaseTime = record.a();
            // Keys are SKUs, so a later record replaces an earlier one with the same SKU: records
            // for "a", "b", "a" give a two-entry map holding the second "a". Each new record is
            // built with 0 as its last argument.
            historyMap.put(
                    sku,
                    new PurchaseRecord(
                            type,
                            sku,
                            token,
                            purchaseTime,
                            0
                    )
            );
        }

        return historyMap;
    }

    @VisibleForTesting
    public final void persistHistory(
            @NonNull final Map<String, PurchaseRecord> historyMap,
            @NonNull final Map<String, PurchaseRecord> pendingSkus
    ) {
        s_2 historyStorage = provider.e();
        Objects.requireNonNull(historyUtils);
        long now = System.currentTimeMillis();
        // Pending records are stamped with the current time, the others keep the stored one
        for (PurchaseRecord record : historyMap.values()) {
            if (pendingSkus.containsKey(record.sku)) {
                record.sendTime = now;
                continue;
            }
            PurchaseRecord stored = historyStorage.a(record.sku);
            if (stored != null) {
                record.sendTime = stored.sendTime;
            }
        }
        // The whole map is written only after every sendTime is settled.
        historyStorage.a(historyMap);
        // b() on storage runs only for the "inapp" listener, and only when storage's a() returns
        // false.
        if (!historyStorage.a() && "inapp".equals(skuType)) {
            historyStorage.b();
        }
    }
}
