/*
 * Runs the Testy configuration init against the application, with start and end marks in the
 * startup performance tracker around it.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/**
 * Initializes Testy.
 */
internal class TestyInit(private val helper: PremiumHelper) {
    suspend operator fun invoke() {
        StartupPerformanceTracker.getInstance().onTestyStart()
        helper.testyConfiguration.init(helper.application)
        StartupPerformanceTracker.getInstance().onTestyEnd()
    }
}
