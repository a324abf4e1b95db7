/*
 * Loads owned in-app and subscription purchases in parallel and sets the premium flag when any
 * exist or a config-driven PremiumChecker passes, then mirrors it into purchasesState. Saving,
 * acknowledgement scheduling and Toto registration run in a child IO coroutine that coroutineScope
 * waits for before returning the list.
 */
package billing

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import bd.Configuration
import com.android.billingclient.api.BillingClient
import com.zipoapps.premiumhelper.AcknowledgePurchaseWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import zc.AnalyticsTracker

internal suspend fun Billing.queryActivePurchases(client: BillingClient): LoadResult<List<OwnedPurchase>> = coroutineScope {
    val inApp = async { queryPurchases(client, "inapp") }
    val subs = async { queryPurchases(client, "subs") }
    // In-app purchases come first in the merged list, followed by subscriptions.
    val purchases = inApp.await() + subs.await()

    // evaluated before the purchases are looked at, so the check always runs
    val premiumCheck = PremiumChecker.check(context, config.get(Configuration.PREMIUM_CHECK_FLAG))
    // Premium is true if any purchase is owned or the check passes, so an empty list with a
    // passing check still counts as premium.
    state.setPremium(purchases.isNotEmpty() || premiumCheck)
    purchasesState.value = state.isPremium()

    launch(Dispatchers.IO) {
        updatePurchases(purchases)
        if (purchases.isNotEmpty()) {

            // acknowledge the purchases in the background once a network is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val work = OneTimeWorkRequest.Builder(AcknowledgePurchaseWorker::class.java)
                .setConstraints(constraints)
                .build()
            // KEEP leaves an already pending acknowledgement job in place instead of queuing a
            // second one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "AcknowledgePurchaseWorker",
                ExistingWorkPolicy.KEEP,
                work
            )

            // schedule the registration with Toto
            AnalyticsTracker.getInstance().totoFeature.scheduleRegister()
        }

    }

    logger().log("Purchases: $purchases")
    LoadResult.Success(purchases)
}
