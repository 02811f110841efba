/*
 * Pairs a billing response with any purchases it returned.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingResult

internal data class PurchaseResult(
    val billingResult: BillingResult,
    val purchases: List<ActivePurchase>? = null
) {
    /**
     * Judged by billingResult alone; purchases may still be null.
     */
    val isSuccess: Boolean
        get() = billingResult.isSuccess
}
