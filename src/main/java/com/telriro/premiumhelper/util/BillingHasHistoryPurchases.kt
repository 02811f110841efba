package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both history queries start concurrently; coroutineScope still waits for the subs query even when
 * the in-app result alone decides the answer.
 */
internal suspend fun Billing.hasHistoryPurchases(client: BillingClient) = coroutineScope {

    val inAppPurchaseHistory =
        async { hasInappHistory(client) }
    val subsPurchaseHistory =
        async { hasSubsHistory(client) }

    val totalPurchaseHistory =
        inAppPurchaseHistory.await() || subsPurchaseHistory.await()

    PHResult.Success(totalPurchaseHistory)
}
