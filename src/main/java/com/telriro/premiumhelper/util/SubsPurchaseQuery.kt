/*
 * Returns the account's current subscription purchases as ActivePurchase entries.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal class SubsPurchaseQuery(
    private val billing: Billing,
    private val client: BillingClient
) {

    /**
     * ActivePurchasesFetch uses this for the subscription half.
     */
    suspend fun query(): List<ActivePurchase> =
        billing.queryPurchases(client, BillingClient.SkuType.SUBS)
}
