package billing

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zipoapps.premiumhelper.AcknowledgePurchaseWorker
import zc.AnalyticsTracker

/**
 * Handles a purchases update reported by the billing library.
 *
 * @param billingResult The [BillingResult] of the purchase.
 * @param purchases The list of [Purchase] objects representing the purchased items.
 */
internal suspend fun Billing.purchasesUpdatedHandler(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    // A non-OK code, a null list and an empty list all emit an event with null purchases.
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
        val ownedPurchases = handlePurchases(purchases)
        updatePurchases(ownedPurchases)

        // When handlePurchases yields nothing, registration and acknowledgement are skipped, but
        // the event below is still emitted.
        if (ownedPurchases.isNotEmpty()) {
            // schedule the registration with Toto
            AnalyticsTracker.getInstance().totoFeature.scheduleRegister(true)

            // acknowledge the purchases in the background once a network is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val work = OneTimeWorkRequest.Builder(AcknowledgePurchaseWorker::class.java)
                .setConstraints(constraints)
                .build()
            // Uses the same unique name as the query path, so both paths share one acknowledgement
            // job.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "AcknowledgePurchaseWorker",
                ExistingWorkPolicy.KEEP,
                work
            )
        }

        // Emitted only after updatePurchases and the scheduling above have run.
        purchaseEvents.emit(PurchasesEvent(billingResult, ownedPurchases))
    } else {
        purchaseEvents.emit(PurchasesEvent(billingResult, null))
    }
}
