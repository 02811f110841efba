// Stands in for SkuDetailsResult of com.android.billingclient:billing-ktx (no registry here serves it).
package com.android.billingclient.api

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)
