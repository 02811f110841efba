/*
 * Reports whether any purchase history exists, wrapping the answer in PHResult.Success.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both history queries start concurrently, and coroutineScope waits for both even when the in-app
 * result alone decides the OR.
 */
internal suspend fun Billing.hasHistoryPurchases(client: BillingClient) = coroutineScope {

    val inAppPurchaseHistory =
        async { InAppHistoryQuery(this@hasHistoryPurchases, client).query() }
    val subsPurchaseHistory =
        async { SubsHistoryQuery(this@hasHistoryPurchases, client).query() }

    val totalPurchaseHistory =
        inAppPurchaseHistory.await() || subsPurchaseHistory.await()

    PHResult.Success(totalPurchaseHistory)
}
