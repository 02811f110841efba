/*
 * Groups a billing Purchase with its SkuDetails, when known, and its status.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class ActivePurchase(
    val purchase: Purchase,
    val skuDetails: SkuDetails?,
    val status: PurchaseStatus
)
