/*
 * Works as a (BillingResult) -> Unit callback that writes exactly one log line per acknowledgement
 * result.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Logs [BillingResult] for auto-acknowledge. */
internal class AcknowledgeResultLogger(
    private val billing: Billing,
    private val purchase: Purchase
) : (BillingResult) -> Unit {

    override fun invoke(response: BillingResult) {
        // Successful results are logged at debug level and failures at error level, and both lines
        // include the purchase and its response code.
        if (response.isSuccess) {
            billing.log.d("Auto Acknowledge $purchase result: ${response.responseCode}")
        } else {
            billing.log.e("Auto Acknowledge $purchase failed ${response.responseCode}")
        }
    }
}
