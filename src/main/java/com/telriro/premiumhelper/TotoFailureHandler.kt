/*
 * Failure callback for the Toto config fetch that only closes the tracker's Toto initialization
 * span, leaving capping and stored timestamp untouched.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PHResult

/**
 * Called when loading the Toto configuration fails.
 */
internal object TotoFailureHandler : (PHResult.Failure) -> Unit {
    override fun invoke(failure: PHResult.Failure) {
        StartupPerformanceTracker.getInstance().onTotoInitializationEnd()
    }
}
