/*
 * Checks whether the account has ever bought an in-app product.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal class InAppHistoryQuery(
    private val billing: Billing,
    private val client: BillingClient
) {

    /**
     * The SKU type is always INAPP.
     */
    suspend fun query(): Boolean = billing.hasPurchased(client, BillingClient.SkuType.INAPP)
}
