/*
 * Returns the purchased SUBS purchases through Billing.queryPurchases and throws when the store
 * fails.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal suspend fun queryActiveSubsPurchases(billing: Billing, billingClient: BillingClient) =
    billing.queryPurchases(billingClient, BillingClient.SkuType.SUBS)
