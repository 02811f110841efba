/*
 * Success callback for the Toto config fetch that closes the tracker's initialization span,
 * updates the capping state and stores the current time under toto_get_config_timestamp.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/**
 * Called when the Toto configuration has been loaded.
 */
internal class TotoSuccessHandler(
    private val helper: PremiumHelper
) : (Any) -> Unit {
    override fun invoke(config: Any) {
        StartupPerformanceTracker.getInstance().onTotoInitializationEnd()
        helper.totoConfigCapping.update()
        helper.preferences.set("toto_get_config_timestamp", System.currentTimeMillis())
    }
}
