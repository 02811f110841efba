/*
 * Marks the start of Toto initialization, then fetches the Toto config and routes success and
 * failure to their handlers.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.toto.TotoFeature
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.onError
import com.telriro.premiumhelper.util.onSuccess

/**
 * Fetches the Toto configuration.
 */
internal class TotoConfigFetch(
    private val helper: PremiumHelper
) : suspend () -> Unit {
    override suspend fun invoke() {
        StartupPerformanceTracker.getInstance().onTotoInitializationStart()
        // Each handler marks the initialization end, so the start recorded here is closed on
        // either outcome.
        helper.totoFeature.getConfig()
            .onSuccess(TotoSuccessHandler(helper))
            .onError(TotoFailureHandler)
    }
}
