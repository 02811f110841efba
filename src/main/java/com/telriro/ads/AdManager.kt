/*
 * Each fullscreen request builds or fetches a MAX ad for a unit id read from the configuration. It
 * attaches a FullscreenListener that shows the ad as soon as it loads and turns MAX events into
 * PhFullScreenContentCallback calls and analytics events. The premium flag from setPremiumStatus
 * is checked before every request. With premium on, or without a unit id, fullscreen requests fail
 * at once through the callback and banners return null. onConfigurationReady should run once
 * configuration is loaded so the provider reflects it.
 */
package com.telriro.ads

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.telriro.ads.applovin.AppLovinRevenueHelper
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import timber.log.Timber

/**
 * Writes one line per adapter as key, colon and initialization state, each ended by a newline, so
 * two adapters give two lines.
 */
fun InitializationStatus.getStatusAsString() = with(StringBuilder()) {
    adapterStatusMap.forEach {
        this.append(it.key + ":" + it.value.initializationState)
        appendLine()
    }
    toString()
}

/**
 * Loads and shows the app's ads through AppLovin MAX with the configured ad units.
 */
class AdManager(
    private val application: Application,
    private val configuration: Configuration
) {
    enum class AdType { INTERSTITIAL, REWARDED, BANNER, NATIVE }

    /**
     * Starts as APPLOVIN and changes only in onConfigurationReady.
     */
    var currentAdsProvider: Configuration.AdsProvider = Configuration.AdsProvider.APPLOVIN
        private set

    private var testAds = false

    /**
     * Volatile so a premium change made on one thread is seen by ad requests on another without
     * locking.
     */
    @Volatile
    private var isPremium = false

    /**
     * Read again on every access, so unit ids follow the current configuration rather than a value
     * taken at construction.
     */
    private val units: AdManagerConfiguration
        get() = configuration.appConfig.adManagerConfiguration

    fun initialize(testAds: Boolean) {
        this.testAds = testAds
        Timber.tag(TAG).d("Ad manager initialized, test ads: $testAds")
    }

    fun onConfigurationReady() {
        currentAdsProvider = configuration.get(Configuration.ADS_PROVIDER)
    }

    /**
     * True while the provider is APPLOVIN, which is also the default before onConfigurationReady
     * runs.
     */
    fun isDebugPanelSupported() = currentAdsProvider == Configuration.AdsProvider.APPLOVIN

    fun showDebugScreen() {
        Timber.tag(TAG).i("Mediation debugger is not available in this build")
    }

    fun setPremiumStatus(premium: Boolean) {
        isPremium = premium
    }

    /**
     * Returns true when the main activity may close now; with exit confirmation ads on (and not
     * premium) it asks first and closes on "yes".
     */
    fun onMainActivityBackPressed(activity: Activity): Boolean {
        // Premium users, or a configuration with exit confirmation ads off, close without being
        // asked.
        if (isPremium || !configuration.get(Configuration.SHOW_EXIT_CONFIRMATION_ADS)) return true
        // OK finishes the activity; Cancel only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(android.R.string.dialog_alert_title)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // False tells the caller not to close yet; closing then happens only through the OK
        // button.
        return false
    }

    /**
     * Loads an interstitial and shows it at once; the callback gets shown, dismissed or failed.
     */
    fun showInterstitialAd(activity: Activity, callback: PhFullScreenContentCallback) {
        val unit = units.interstitial
        // A missing or empty unit is handled like premium: the callback gets a failure with code
        // -1 and nothing loads.
        if (isPremium || unit.isNullOrEmpty()) {
            callback.onAdFailedToShowFullScreenContent(PhAdError(-1, "Interstitial not available", PhAdError.UNDEFINED_DOMAIN))
            return
        }
        val ad = MaxInterstitialAd(unit, activity)
        // Each paid impression is converted and forwarded to analytics.
        ad.setRevenueListener { PremiumHelper.getInstance().analytics.onPaidImpression(AppLovinRevenueHelper.convertParameters(it)) }
        // The load handler calls showAd, so the ad appears right after loading; a load failure
        // reaches the callback instead.
        ad.setListener(FullscreenListener(activity, AdType.INTERSTITIAL, callback) { ad.showAd() })
        ad.loadAd()
    }

    fun showRewardedAd(activity: Activity, rewardListener: PhOnUserEarnedRewardListener, callback: PhFullScreenContentCallback?) {
        val unit = units.rewarded
        // Without a callback, an empty anonymous subclass receives the events, so later calls need
        // no null checks.
        val cb = callback ?: object : PhFullScreenContentCallback() {}
        if (isPremium || unit.isNullOrEmpty()) {
            cb.onAdFailedToShowFullScreenContent(PhAdError(-1, "Rewarded ad not available", PhAdError.UNDEFINED_DOMAIN))
            return
        }
        val ad = MaxRewardedAd.getInstance(unit, activity)
        val listener = FullscreenListener(activity, AdType.REWARDED, cb) { ad.showAd() }
        // Delegates every MaxAdListener event to the FullscreenListener and adds only the reward
        // hook, which passes the reward amount to rewardListener.
        ad.setListener(object : MaxRewardedAdListener, MaxAdListener by listener {
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = rewardListener.onUserEarnedReward(reward.amount)
        })
        ad.loadAd()
    }

    /**
     * A banner view for the configured unit, or null for purchasers or without a unit.
     */
    fun loadBanner(context: Context, listener: PhAdListener): MaxAdView? {
        val unit = units.banner
        // Premium or no unit gives null, so callers must handle having no banner view.
        if (isPremium || unit.isNullOrEmpty()) return null
        // The view gets its listener and starts loading before it is returned.
        return MaxAdView(unit, context).apply {
            setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    PremiumHelper.getInstance().analytics.onAdShown(AdType.BANNER)
                    listener.onAdLoaded()
                }
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Failures go to AdsErrorReporter under the label banner, then to the listener
                    // with an empty domain, and with an empty message when MAX gives none.
                    AdsErrorReporter.reportAdErrorAsync(context, "banner", error.message)
                    listener.onAdFailedToLoad(PhLoadAdError(error.code, error.message ?: "", ""))
                }
                override fun onAdClicked(ad: MaxAd) = listener.onAdClicked()
                // A display counts as an impression; hide, expand, collapse and display failures
                // are ignored.
                override fun onAdDisplayed(ad: MaxAd) = listener.onAdImpression()
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdCollapsed(ad: MaxAd) {}
            })
            loadAd()
        }
    }

    /**
     * Maps MAX fullscreen events onto one PhFullScreenContentCallback for a single ad type and
     * logs displays to analytics under that type.
     */
    private class FullscreenListener(
        private val context: Context,
        private val type: AdType,
        private val callback: PhFullScreenContentCallback,
        private val onLoaded: () -> Unit
    ) : MaxAdListener {
        /**
         * Runs the caller's show action, so a loaded ad displays at once.
         */
        override fun onAdLoaded(ad: MaxAd) = onLoaded()
        /**
         * Analytics is told first, then the callback hears shown and then impression, in that
         * order.
         */
        override fun onAdDisplayed(ad: MaxAd) {
            PremiumHelper.getInstance().analytics.onAdShown(type)
            callback.onAdShowedFullScreenContent()
            callback.onAdImpression()
        }
        override fun onAdHidden(ad: MaxAd) = callback.onAdDismissedFullScreenContent()
        override fun onAdClicked(ad: MaxAd) = callback.onAdClicked()
        /**
         * Load failures are reported with the lowercase type name, for example interstitial, then
         * surface as a failure to show with the MAX error code unchanged.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AdsErrorReporter.reportAdErrorAsync(context, type.name.lowercase(), error.message)
            callback.onAdFailedToShowFullScreenContent(PhAdError(error.code, error.message ?: "", PhAdError.UNDEFINED_DOMAIN))
        }
        /**
         * Display failures skip the error report and go only to the callback.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) =
            callback.onAdFailedToShowFullScreenContent(PhAdError(error.code, error.message ?: "", PhAdError.UNDEFINED_DOMAIN))
    }

    companion object {
        private const val TAG = "AdManager"
    }
}
