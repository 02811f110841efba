package com.telriro.premiumhelper

import com.android.billingclient.api.SkuDetails

/** A product the user can buy; [skuDetails] is null until the store has described it. */
data class Offer(
    val sku: String,
    val skuType: String?,
    val skuDetails: SkuDetails?
)
