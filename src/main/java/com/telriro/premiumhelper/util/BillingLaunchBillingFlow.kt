/*
 * Starts a purchase for an offer, sending debug offers to a local flow and real ones to the
 * connected billing client.
 */
package com.telriro.premiumhelper.util

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.telriro.premiumhelper.Offer

internal suspend fun Billing.runLaunchBillingFlow(
    offer: Offer,
    activity: Activity
) {
    // Any failure while connecting, querying or launching is logged and emitted as a
    // DEVELOPER_ERROR result instead of being thrown.
    try {
        if (offer.isDebug) {
            launchDebugBillingFlow(activity, offer)
            return
        }
        val connectedClient = billingConnection.connect()

        // Offers without cached SkuDetails get them queried by sku and type before the flow can be
        // built.
        val skuDetailsX = offer.skuDetails ?: querySkuDetails(connectedClient, offer.sku, offer.skuType)
        val builder = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsX)
            .setObfuscatedAccountId(appInstanceId.get())
            .setIsOfferPersonalized(true).build()
        log.i("Launching billing flow for offer: $offer")
        connectedClient.launchBillingFlow(activity, builder)

    } catch (e: Exception) {
        log.e(e)
        val billingError = BillingResult.newBuilder().setDebugMessage(e.message ?: "")
            .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build()
        _purchaseResult.emit(PurchaseResult(billingError))
    }
}
