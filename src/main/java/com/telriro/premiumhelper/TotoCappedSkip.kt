/*
 * Fallback action given to the Toto capping helper: when the fetch is skipped, it logs the skip
 * and flags the startup tracker as capped.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/**
 * Skips Toto configuration because of capping
 */
internal class TotoCappedSkip(private val helper: PremiumHelper) : suspend () -> Unit {
    override suspend fun invoke() {
        helper.log.d("Toto configuration skipped due to capping")
        StartupPerformanceTracker.getInstance().setTotoConfigCapped(true)
    }
}
