/*
 * Turns a SKU-details result into SkuDetailsRecord entries, hands them to provider.d(), and then
 * runs the saved history callable, so the history is stored after the details. Each entry combines
 * one SkuDetails with the matching PurchaseRecord from historyMap and with the purchase of that
 * SKU from queryPurchases. The work runs on the work executor, and every run ends with the
 * listener removing itself from the PendingTaskTracker.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.billing.core.BillingPeriod;
import app.billing.core.BillingTask;
import app.billing.core.PurchaseRecord;
import app.billing.core.SkuDetailsRecord;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.r_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.v3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SkuDetailsListener implements r_2 {
    @NonNull
    public final String skuType;
    @NonNull
    public final Executor workExecutor;
    @NonNull
    public final c_2 billingClient;
    @NonNull
    public final q_2 provider;
    @NonNull
    public final Callable<Void> historySaver;
    @NonNull
    public final Map<String, PurchaseRecord> historyMap;
    @NonNull
    public final PendingTaskTracker tracker;

    public SkuDetailsListener(
            @NonNull final String skuType,
            @NonNull final Executor workExecutor,
            @NonNull final c_2 billingClient,
            @NonNull final q_2 provider,
            @NonNull final Callable<Void> historySaver,
            @NonNull final Map<String, PurchaseRecord> historyMap,
            @NonNull final PendingTaskTracker tracker
    ) {
        this.skuType = skuType;
        this.workExecutor = workExecutor;
        this.billingClient = billingClient;
        this.provider = provider;
        this.historySaver = historySaver;
        this.historyMap = historyMap;
        this.tracker = tracker;
    }

    @UiThread
    @Override
    public final void a(
            @NonNull final k_2 billingResult,
            @Nullable final List<SkuDetails> skuDetailsList
    ) {
        workExecutor.execute(new BillingTask() {
            @Override
            public void execute() throws Throwable {
                // If billingResult.a is not 0, or the list is null or empty, both the details
                // hand-off and the history save are skipped, so the history map is not stored on
                // this path.
                if (billingResult.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    Map<String, Purchase> purchases = queryPurchases();
                    List<SkuDetailsRecord> skuDetails = new ArrayList<SkuDetailsRecord>();
                    for (SkuDetails s : skuDetailsList) {
                        // Details for SKUs without a history record are skipped.
                        PurchaseRecord record = historyMap.get(s.e());
                        String sku = s.e();
                        Purchase purchase = purchases.get(sku);
                        if (record != null) {
                            int introductoryPriceCycles;
                            // When s.a() is non-empty, the cycle count is fixed at 1, the
                            // introductory amount is 0 and the period is parsed from s.a(). When
                            // it is empty, all three come from the introductory fields read
                            // through s.b.
                            if (s.a().isEmpty()) {
                                try {
                                    introductoryPriceCycles = s.b.optInt("introductoryPriceCycles");
                                } catch (Throwable e) {
                                    // Fall back to the getter looked up by reflection
                                    try {
                                        // The getter's string is parsed as an int; a null result
                                        // gives 0, and any failure in the lookup, the call or the
                                        // parse also gives 0.
                                        String cycles = (String) SkuDetails.class.getMethod("getIntroductoryPriceCycles")
                                                .invoke(s);
                                        if (cycles != null) {
                                            introductoryPriceCycles = Integer.parseInt(cycles);
                                        } else {
                                            introductoryPriceCycles = 0;
                                        }
                                    } catch (Throwable e1) {
                                        introductoryPriceCycles = 0;
                                    }
                                }
                            } else {
                                introductoryPriceCycles = 1;
                            }
                            // With no current purchase for the SKU, the purchase-derived fields
                            // become "", false and "{}".
                            skuDetails.add(
                                    new SkuDetailsRecord(
                                            com.yandex.metrica.impl.ob.i.c(s.f()),
                                            s.e(),
                                            1,
                                            s.b.optLong("price_amount_micros"),
                                            s.b.optString("price_currency_code"),
                                            s.a().isEmpty() ? s.b.optLong("introductoryPriceAmountMicros") : 0L,
                                            s.a().isEmpty() ? BillingPeriod.parse(s.b.optString("introductoryPricePeriod")) : BillingPeriod.parse(s.a()),
                                            introductoryPriceCycles,
                                            BillingPeriod.parse(s.b.optString("subscriptionPeriod")),
                                        purchase != null ? purchase.b : "",
                                        record.json,
                                        record.purchaseTime,
                                    purchase != null && purchase.c(),
                                    purchase != null ? purchase.a : "{}"
                                    )
                            );
                        }
                    }
                    ((v3_2) provider.d()).a(skuDetails);

                    // update history
                    historySaver.call();
                }

                // Runs after both branches, so the tracker hears of this listener's end whether or
                // not any details were processed.
                tracker.taskFinished(SkuDetailsListener.this);
            }
        });
    }

    /**
     * Builds a SKU-to-Purchase map for skuType. A non-zero response code or a null list yields an
     * empty map, and when two purchases share a SKU the later one wins.
     */
    @NonNull
    public final Map<String, Purchase> queryPurchases() {
        Map<String, Purchase> purchases = new HashMap<String, Purchase>();
        Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        List<Purchase> purchaseList = result.getPurchasesList();
        if (result.getResponseCode() == 0 && purchaseList != null) {
            for (Purchase r : purchaseList) {
                purchases.put(r.getSku(), r);
            }
        }
        return purchases;
    }
}
