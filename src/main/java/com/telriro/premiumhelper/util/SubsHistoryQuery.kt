/*
 * Checks whether the account has ever bought a subscription.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal class SubsHistoryQuery(
    private val billing: Billing,
    private val client: BillingClient
) {

    /**
     * The SKU type is always SUBS.
     */
    suspend fun query(): Boolean = billing.hasPurchased(client, BillingClient.SkuType.SUBS)
}
