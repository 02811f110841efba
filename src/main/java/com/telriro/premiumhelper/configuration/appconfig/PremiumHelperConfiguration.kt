/*
 * Collects the app's setup through a fluent Builder and freezes it into an immutable object.
 * Screens, layouts, the rate dialog and the ad manager settings become typed fields. Offer,
 * capping, exit-ad and URL settings are written as strings into values under the keys declared in
 * Configuration, where they form the layer below remote config. build checks the two mandatory
 * pieces and copies the map.
 */
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration

/**
 * What the app configures the helper with: its screens, offer screens' layouts, rate dialog, ad
 * units, and the values that form the app layer of [Configuration].
 */
class PremiumHelperConfiguration private constructor(
    val isDebug: Boolean,
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val startLikeProActivityLayout: Int,
    val relaunchPremiumActivityLayout: Int,
    val relaunchOneTimeActivityLayout: Int,
    val rateDialogConfiguration: RateDialogConfiguration?,
    val adManagerConfiguration: AdManagerConfiguration,
    val adManagerTestAds: Boolean,
    val values: Map<String, String>
) {
    /**
     * Every setter returns the builder itself, so calls chain in any order, and setting the same
     * thing twice keeps the last value.
     */
    class Builder(private val isDebug: Boolean) {
        private var mainActivityClass: Class<out Activity>? = null
        private var introActivityClass: Class<out Activity>? = null
        /**
         * Layout resources default to 0 when the app sets none.
         */
        private var startLikeProActivityLayout = 0
        private var relaunchPremiumActivityLayout = 0
        private var relaunchOneTimeActivityLayout = 0
        private var rateDialogConfiguration: RateDialogConfiguration? = null
        private var adManagerConfiguration: AdManagerConfiguration? = null
        private var useTestAds = false
        /**
         * Holds each value as text for the matching ConfigParam to parse later.
         * setInterstitialCapping(30) stores "30" under interstitial_capping_seconds, which is read
         * back as 30L, and a remote value for the same key overrides it.
         */
        private val values = mutableMapOf<String, String>()

        fun mainActivityClass(cls: Class<out Activity>) = apply { mainActivityClass = cls }
        fun introActivityClass(cls: Class<out Activity>) = apply { introActivityClass = cls }
        fun configureMainOffer(sku: String) = apply { values[Configuration.MAIN_SKU.key] = sku }
        fun startLikeProActivityLayout(layout: Int) = apply { startLikeProActivityLayout = layout }
        fun relaunchPremiumActivityLayout(layout: Int) = apply { relaunchPremiumActivityLayout = layout }
        fun relaunchOneTimeActivityLayout(layout: Int) = apply { relaunchOneTimeActivityLayout = layout }
        fun rateDialogConfiguration(config: RateDialogConfiguration) = apply { rateDialogConfiguration = config }
        fun adManagerConfiguration(config: AdManagerConfiguration) = apply { adManagerConfiguration = config }
        /**
         * show is stored as "true" or "false", which is the form BooleanParam's strict parse
         * accepts.
         */
        fun showExitConfirmationAds(show: Boolean) =
            apply { values[Configuration.SHOW_EXIT_CONFIRMATION_ADS.key] = show.toString() }
        fun setInterstitialCapping(seconds: Long) =
            apply { values[Configuration.INTERSTITIAL_CAPPING_SECONDS.key] = seconds.toString() }
        fun useTestAds(useTestAds: Boolean) = apply { this.useTestAds = useTestAds }
        fun setHappyMomentCapping(seconds: Long) =
            apply { values[Configuration.HAPPY_MOMENT_CAPPING_SECONDS.key] = seconds.toString() }
        fun termsAndConditionsUrl(url: String) = apply { values[Configuration.TERMS_URL.key] = url }
        fun privacyPolicyUrl(url: String) = apply { values[Configuration.PRIVACY_URL.key] = url }

        /**
         * Throws IllegalStateException through error() when the main activity class or the ad
         * manager configuration was never set. values is copied, so builder calls made after build
         * don't change the built object.
         */
        fun build() = PremiumHelperConfiguration(
            isDebug = isDebug,
            mainActivityClass = mainActivityClass ?: error("Main activity class is mandatory"),
            introActivityClass = introActivityClass,
            startLikeProActivityLayout = startLikeProActivityLayout,
            relaunchPremiumActivityLayout = relaunchPremiumActivityLayout,
            relaunchOneTimeActivityLayout = relaunchOneTimeActivityLayout,
            rateDialogConfiguration = rateDialogConfiguration,
            adManagerConfiguration = adManagerConfiguration ?: error("Ad manager configuration is mandatory"),
            adManagerTestAds = useTestAds,
            values = values.toMap()
        )
    }
}
