package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.ShakeDetector

/**
 * Listens for shake events and shows the debug screen if applicable.
 */
internal class ShakeListener(private val helper: PremiumHelper) : ShakeDetector.ShakeDetectorListener {
    override fun onShakeDetected() {
        // The debug screen is only shown with the AppLovin ads provider
        if (helper.adManager.currentAdsProvider == Configuration.AdsProvider.APPLOVIN) {
            helper.adManager.showDebugScreen()
        }
    }
}
