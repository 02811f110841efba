/*
 * Initializes remote config with the application and the debug flag, and returns the Boolean that
 * init reports.
 */
package com.telriro.premiumhelper

/**
 * Initializes Remote Config.
 */
internal class RemoteConfigInit(private val helper: PremiumHelper) {
    suspend operator fun invoke(): Boolean {
        return helper.remoteConfig.init(helper.application, helper.configuration.isDebugMode)
    }
}
