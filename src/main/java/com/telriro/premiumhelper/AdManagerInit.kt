/*
 * Initializes the ad manager, requesting test ads only when debug mode and the adManagerTestAds
 * flag are both on.
 */
package com.telriro.premiumhelper

/**
 * Initializes AdManager.
 */
internal class AdManagerInit(
    private val helper: PremiumHelper
) {
    suspend operator fun invoke() {
        helper.adManager.initialize(
            helper.configuration.isDebugMode && helper.configuration.appConfig.adManagerTestAds
        )
    }
}
