/*
 * Simulates a completed purchase for a debug offer without the billing client: builds a fake
 * purchase, derives its status, updates premium preferences and active purchase info, schedules
 * follow-up work, then emits an OK PurchaseResult.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.telriro.premiumhelper.AcknowledgePurchaseWorker
import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration

internal suspend fun Billing.processDebugPurchase(offer: Offer) {
    val dummyPurchase = PremiumHelperUtils.buildDebugPurchase(application, offer.sku)
    // The list holds only the one debug purchase, so the loop below runs once.
    val purchases = mutableListOf<Purchase>(dummyPurchase)

    val purchaseList = mutableListOf<ActivePurchase>()
    var activeSkuDetails: SkuDetails?
    purchases.forEach { purchase ->
        activeSkuDetails = try {
            // Details are always built as a subscription from the first sku, and a build failure
            // leaves them null rather than aborting.
            PremiumHelperUtils.buildSkuDetails(purchase.skus[0], BillingClient.SkuType.SUBS, "")
        } catch (e: Exception) {
            null
        }
        val purchaseInfo = getPurchaseStatus(purchase, activeSkuDetails)

        purchaseList += ActivePurchase(
            purchase = purchase,
            skuDetails = activeSkuDetails,
            status = purchaseInfo
        )
    }


    val isPremiumPackageInstalled = PremiumHelperUtils.isPremiumPackageInstalled(
        application,
        configuration.get(Configuration.PREMIUM_PACKAGES)
    )
    // Premium also counts as active when a configured premium package is installed.
    val isPremium = purchaseList.isNotEmpty() || isPremiumPackageInstalled
    preferences.setHasActivePurchases(isPremium)
    // The status flow is read back from preferences, so it matches the stored flag.
    _purchaseStatus.value = preferences.hasActivePurchase()
    updateActivePurchaseInfo(purchaseList)

    if (purchaseList.isNotEmpty()) {
        // registering purchase to toto
        PremiumHelper.getInstance().totoFeature.scheduleRegister(true)

        // Ack worker
        AcknowledgePurchaseWorker.schedule(application)
    }

    // The emitted result is always OK because no real transaction took place.
    val billingResult =
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    _purchaseResult.emit(PurchaseResult(billingResult, purchaseList))
}
