/*
 * Returns the account's current in-app purchases as ActivePurchase entries.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal class InAppPurchaseQuery(
    private val billing: Billing,
    private val client: BillingClient
) {

    /**
     * ActivePurchasesFetch uses this for the in-app half.
     */
    suspend fun query(): List<ActivePurchase> =
        billing.queryPurchases(client, BillingClient.SkuType.INAPP)
}
