/*
 * Loads the offer for a SKU by delegating to fetchOffer.
 */
package billing

internal suspend fun Billing.offerLoader(sku: String) = fetchOffer(sku)
