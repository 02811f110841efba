/*
 * Turns a billing-client purchase callback into stored active purchases, follow-up work and a
 * PurchaseResult emitted on _purchaseResult.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.telriro.premiumhelper.AcknowledgePurchaseWorker
import com.telriro.premiumhelper.PremiumHelper

internal suspend fun Billing.handlePurchases(
    billingResult: BillingResult,
    purchases: List<Purchase>?
) {
    val purchaseList =
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            handlePurchaseUpdate(purchases = purchases)
        } else {
            // A non-OK code, or OK with a null or empty list, only emits the raw result and
            // returns, so active purchase info is left unchanged.
            _purchaseResult.emit(PurchaseResult(billingResult))
            return
        }

    updateActivePurchaseInfo(purchaseList)

    // Registration and acknowledgement are scheduled only when conversion kept at least one
    // purchase.
    if (purchaseList.isNotEmpty()) {
        // registering purchase to toto
        PremiumHelper.getInstance().totoFeature.scheduleRegister(true)

        // Ack worker
        AcknowledgePurchaseWorker.schedule(application)
    }

    _purchaseResult.emit(PurchaseResult(billingResult, purchaseList))
}
