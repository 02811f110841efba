/*
 * Runs the Toto config fetch through the capping helper when Toto is enabled, with TotoCappedSkip
 * as the capped alternative, and otherwise records a disabled result.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/**
 * Fetches the Toto configuration if enabled.
 */
internal class TotoInitBlock(private val helper: PremiumHelper) {
    suspend operator fun invoke() {
        if (helper.configuration.isTotoEnabled) {
            helper.totoConfigCapping.runWithCapping(
                TotoConfigFetch(helper),
                TotoCappedSkip(helper)
            )
        } else {
            StartupPerformanceTracker.getInstance().setTotoConfigResult("disabled")
        }
    }
}
