/*
 * Builds a BillingClient that reports both to this object and starts connecting at once. On a good
 * setup the screen hears onBillingReady, then an asynchronous query of in-app purchases fills the
 * shared inventory map and ends with onPurchaseHistoryRestored. Purchases made later come through
 * onPurchasesUpdated, which adds to the same map and reports each product. A failed setup or a
 * lost connection goes to onBillingError, and release closes the connection.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play billing for the splash screen: connects, restores the owned in-app products into
 * inventory and reports purchases made meanwhile.
 */
public final class BillingClientHelper implements PurchasesUpdatedListener, BillingClientStateListener {
    /** Date the billing helper came into use. */
    public static final Date START_DATE = new Date(0);

    public final Inventory inventory = new Inventory();
    public final String licenseKey;
    public final String merchantId;
    public final Listener listener;
    private final BillingClient billingClient;

    public BillingClientHelper(Context context, String licenseKey, String merchantId, Listener listener) {
        this.licenseKey = licenseKey;
        this.merchantId = merchantId;
        this.listener = listener;
        // Connecting starts inside the constructor, so callbacks may arrive at any point after
        // construction.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any code other than OK stops here: onBillingReady is not called, no query runs and the
        // inventory stays empty.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onBillingError(new IllegalStateException(result.getDebugMessage()));
            return;
        }
        // onBillingReady fires before the query below finishes, so the inventory may still lack
        // owned products until onPurchaseHistoryRestored.
        listener.onBillingReady();
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params, (queryResult, purchases) -> {
            for (Purchase purchase : purchases) {
                // Pending purchases are skipped. A purchase holding two products is stored under
                // both ids.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    for (String product : purchase.getProducts()) {
                        inventory.products.put(product, purchase);
                    }
                }
            }
            // Runs after the loop whatever the list holds, including when it is empty.
            listener.onPurchaseHistoryRestored();
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only reports the loss; nothing here reconnects.
        listener.onBillingError(new IllegalStateException("Billing service disconnected"));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, adds nothing and tells the listener
        // nothing. Every purchase in the list is stored, whatever its state.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (String product : purchase.getProducts()) {
                    inventory.products.put(product, purchase);
                    // Called once per product, so a purchase holding two products is reported
                    // twice.
                    listener.onProductPurchased(product);
                }
            }
        }
    }

    /** Ends the connection to Play billing. */
    public void release() {
        billingClient.endConnection();
    }

    /** The owned products by product id. */
    public static final class Inventory {
        /**
         * A later purchase of the same product id replaces the earlier entry.
         */
        public final Map<String, Purchase> products = new HashMap<>();
    }

    /** What the screen is told about billing. */
    public interface Listener {
        void onPurchaseHistoryRestored();

        void onBillingReady();

        void onProductPurchased(String productId);

        void onBillingError(Throwable error);
    }
}
