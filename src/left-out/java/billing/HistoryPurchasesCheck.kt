/*
 * Reports whether any purchase history exists by querying in-app and subscription histories
 * concurrently.
 */
package billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun Billing.historyPurchasesCheck(client: BillingClient): LoadResult<Boolean> = coroutineScope {
    val inApp = async {
        queryHistory(client, "inapp")
    }

    val subs = async {
        queryHistory(client, "subs")
    }

    // A true in-app result skips awaiting subs, though coroutineScope still waits for that query
    // to finish.
    LoadResult.Success(inApp.await() || subs.await())
}
