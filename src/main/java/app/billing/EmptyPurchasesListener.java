/*
 * Supplies a no-op purchase-update listener, which BillingConnector installs on each client it
 * builds.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class EmptyPurchasesListener implements PurchasesUpdatedListener {
    /**
     * Both the result and the list, including a null list, are ignored.
     */
    @UiThread
    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {}
}
