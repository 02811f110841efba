package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsResult
import com.telriro.premiumhelper.Offer

public val BillingResult.isSuccess: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

/**
 * An offer without skuDetails is never treated as debug.
 */
public val Offer.isDebug: Boolean
    get() = skuDetails?.description == "debug-offer"

/**
 * Determines if the response of the `querySkuDetails` call is successful.
 */
public val SkuDetailsResult.isSuccess: Boolean
    get() = billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()

/**
 * Determines if the response of the `querySkuDetails` call can be retried.
 */
public val SkuDetailsResult.shouldRetry: Boolean
    get() = !isSuccess && (billingResult.responseCode == BillingClient.BillingResponseCode.OK || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
