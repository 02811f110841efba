package com.telriro.premiumhelper.util

import com.telriro.premiumhelper.AcknowledgePurchaseWorker
import com.telriro.premiumhelper.PremiumHelper

/** Handles the post-purchase-update side effects (purchase info, worker scheduling, registration). */
internal class ActivePurchasesPostUpdate(
    private val billing: Billing,
    private val purchases: List<ActivePurchase>
) {

    fun update() {
        billing.updateActivePurchaseInfo(purchases)

        // Acknowledgement and registration are scheduled only when purchases exist; an empty list
        // still updates purchase info first.
        if (purchases.isNotEmpty()) {
            AcknowledgePurchaseWorker.schedule(billing.application)

            // Schedule toto registration
            PremiumHelper.getInstance().totoFeature.scheduleRegister()
        }
    }
}
