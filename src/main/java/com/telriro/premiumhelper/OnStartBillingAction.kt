/*
 * Starts a fire-and-forget coroutine in GlobalScope that fetches active purchases, so invoke
 * returns at once and discards the result.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OnStartBillingAction(
    private val helper: PremiumHelper
) : () -> Unit {
    override fun invoke() {
        // Refresh active purchases in the background
        GlobalScope.launch {
            helper.billing.getActivePurchases()
        }
    }
}
