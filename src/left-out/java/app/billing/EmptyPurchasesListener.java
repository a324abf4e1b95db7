package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.p_2;

import java.util.List;

/**
 * Both the result and the purchase list are ignored, including a null list.
 */
public final class EmptyPurchasesListener implements p_2 {
    @UiThread
    @Override
    public final void a(@NonNull k_2 billingResult, @Nullable List<Purchase> purchases) {}
}
