package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.successValue

/**
 * Loads active purchases (subscriptions) and updates premium state.
 */
internal class PurchasesInit(private val helper: PremiumHelper) {
    suspend operator fun invoke(): Boolean {
        StartupPerformanceTracker.getInstance().onPurchasesStart()
        val purchases = helper.getActivePurchases()
        // Update premium status in AdManager
        helper.adManager.setPremiumStatus(!purchases.successValue.isNullOrEmpty())

        // Update purchase refresh capping
        helper.purchaseRefreshCapping.update()

        StartupPerformanceTracker.getInstance().onPurchasesEnd()
        // Returns true only for a successful load, even when the list of active purchases is
        // empty.
        return purchases is PHResult.Success
    }
}
