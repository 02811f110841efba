/*
 * Queries in-app purchases through the shared queryPurchases with SkuType.INAPP.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient

internal suspend fun Billing.queryInappPurchases(
    billingClient: BillingClient
) = queryPurchases(billingClient, BillingClient.SkuType.INAPP)
