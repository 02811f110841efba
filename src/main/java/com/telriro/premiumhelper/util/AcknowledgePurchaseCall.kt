/*
 * Holds a billing helper, a client and one purchase, so that the purchase can be acknowledged
 * later with a single suspending call.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Acknowledges a single purchase through [Billing.acknowledgePurchase]. */
internal class AcknowledgePurchaseCall(
    private val billing: Billing,
    private val client: BillingClient,
    private val purchase: Purchase
) {

    /**
     * Only the purchase token goes to the helper, and its BillingResult comes back as it is for
     * the caller to check.
     */
    suspend fun acknowledge(): BillingResult =
        billing.acknowledgePurchase(client, purchase.purchaseToken)
}
