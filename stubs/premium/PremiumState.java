// Stand-in for the zipoapps premium helper's offer (SKU, type, details); the app names it
// PremiumState (App.java) and Offer (ConsentAgreeListener).
package premium;

import com.android.billingclient.api.SkuDetails;

/** One purchasable offer: its SKU, its type ("subs" or "inapp") and the store's details. */
public final class PremiumState {
    public final String sku;
    public final String skuType;
    public final SkuDetails skuDetails;

    public PremiumState(String sku, String skuType, SkuDetails skuDetails) {
        this.sku = sku;
        this.skuType = skuType;
        this.skuDetails = skuDetails;
    }
}
