/*
 * A singleton built by initialize that owns every helper component and wires them to shared
 * preferences and configuration. Interstitials pass three gates before the ad manager shows one:
 * no active purchase, none already showing, and a time capping whose start can persist across
 * processes. Process lifecycle observation counts app starts, marks a relaunch offer for the main
 * screen, and refreshes purchases and Toto config, each under its own capping. onNextActivity
 * defers an action to the next screen that resumes.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.ads.AdManager
import com.telriro.ads.PhAdError
import com.telriro.ads.PhConsentManager
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.ads.PhOnUserEarnedRewardListener
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.configuration.remoteconfig.RemoteConfig
import com.telriro.premiumhelper.configuration.testy.TestyConfiguration
import com.telriro.premiumhelper.log.TimberLogger
import com.telriro.premiumhelper.toto.TotoFeature
import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.telriro.premiumhelper.util.ActivePurchase
import com.telriro.premiumhelper.util.Billing
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.ShakeDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The helper's core: configuration, billing, ads, rate flow and app-start handling.
 * Created once by [initialize].
 */
class PremiumHelper private constructor(
    val application: Application,
    appConfiguration: PremiumHelperConfiguration
) {
    internal val log = TimberLogger("PremiumHelper")

    val preferences = Preferences(application)
    internal val remoteConfig = RemoteConfig()
    internal val testyConfiguration = TestyConfiguration()
    /**
     * Property initialisers run in order, so configuration must precede billing, adManager and
     * rateHelper, which are built from it.
     */
    val configuration = Configuration(appConfiguration, remoteConfig)
    val analytics = Analytics()
    internal val totoFeature = TotoFeature(application, preferences)
    val billing = Billing(application, configuration, preferences)
    val adManager = AdManager(application, configuration)
    internal val consentManager = PhConsentManager(application)
    internal val rateHelper = RateHelper(configuration, preferences)
    /**
     * Receives the helper itself; its capping reads configuration lazily through a lambda.
     */
    internal val happyMoment = HappyMoment(this)

    internal val interstitialState = InterstitialState()
    /**
     * The duration is read through a lambda on each check, so config changes apply. With GLOBAL
     * capping, the stored timestamp seeds the start, so a new process keeps the previous capping;
     * otherwise it starts from 0.
     */
    internal val interstitialCapping = TimeCapping.ofSeconds(
        { configuration.get(Configuration.INTERSTITIAL_CAPPING_SECONDS) },
        if (configuration.get(Configuration.INTERSTITIAL_CAPPING_TYPE) == Configuration.CappingType.GLOBAL)
            preferences.get("interstitial_capping_timestamp", 0L) else 0L
    )
    /**
     * 30 minutes with no stored start, whereas totoConfigCapping is seeded from preferences.
     */
    internal val purchaseRefreshCapping = TimeCapping({ PURCHASE_REFRESH_CAPPING_MS })
    internal val totoConfigCapping = TimeCapping(
        { TOTO_CONFIG_CAPPING_MS },
        preferences.get("toto_get_config_timestamp", 0L)
    )

    /**
     * Mutable only inside the module; callers get the read-only StateFlow below.
     */
    internal val _isInitialized = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = _isInitialized

    internal var shakeDetector: ShakeDetector? = null

    /**
     * Plain fields, touched only from lifecycle callbacks, which run on the main thread.
     */
    private var ignoreNextAppStart = false
    private var relaunchPending = false

    val isConsentAvailable: Boolean
        get() = consentManager.isConsentAvailable

    fun isDebugMode() = configuration.isDebugMode

    fun hasActivePurchase() = preferences.hasActivePurchase()

    suspend fun getActivePurchases(): PHResult<List<ActivePurchase>> = billing.getActivePurchases()

    fun showConsentDialog(activity: AppCompatActivity) {
        // Forced, so the form shows even when consent is not required.
        consentManager.askForConsent(activity, true, ConsentResultCallback(null))
    }

    fun ignoreNextAppStart() {
        ignoreNextAppStart = true
    }

    /**
     * Counts app starts (foregrounding the process) and, from the second start on, marks the
     * relaunch offer for the next time the main screen shows; purchasers and an unfinished intro
     * get none. Also refreshes purchases and Toto config within their cappings.
     */
    internal fun registerProcessLifecycleCallbacks() {
        // ProcessLifecycleOwner emits ON_START when the first activity of the process starts, not
        // on every activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_START) return@LifecycleEventObserver
            // Skips exactly one start and clears the flag.
            if (ignoreNextAppStart) {
                ignoreNextAppStart = false
                return@LifecycleEventObserver
            }
            val starts = preferences.incrementAppStartCounter()
            // Recomputed each start: at 2 starts with the intro done and no purchase it is true;
            // at 1 start, or after a purchase, it is false.
            relaunchPending = starts > 1 && preferences.isIntroComplete() && !hasActivePurchase()
            // The capped branch does nothing.
            purchaseRefreshCapping.runWithCapping(OnStartBillingAction(this), {})
            // Runs the Toto config capping on the IO dispatcher, off the main thread.
            GlobalScope.launch(Dispatchers.IO) { runTotoConfigCapping() }
        })
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                // The first main-activity resume consumes the flag; the purchase is checked again
                // at that moment.
                if (relaunchPending && activity.isMainActivity()) {
                    relaunchPending = false
                    if (!hasActivePurchase()) RelaunchPremiumActivity.start(activity, "relaunch")
                }
            }
        })
    }

    fun showInterstitialAd(activity: Activity, callback: PhFullScreenContentCallback?) {
        if (hasActivePurchase()) {
            // Codes -3 and -4 tell a purchaser apart from an interstitial already showing.
            callback?.onAdFailedToShowFullScreenContent(PhAdError(-3, "PREMIUM_USER", "PREMIUM"))
            return
        }
        if (interstitialState.isShowing) {
            callback?.onAdFailedToShowFullScreenContent(PhAdError(-4, "ALREADY_SHOWING", "STATE"))
            return
        }
        // The showing state is set before the ad manager is called, so a second call meanwhile is
        // refused. A failure to show resets it, dismissal goes to InterstitialHiddenCallback, and
        // a capped call goes to InterstitialCappedCallback.
        interstitialCapping.runWithCapping({
            interstitialState.onInterstitialShowing()
            val onHidden = InterstitialHiddenCallback(this, callback)
            // Forwards each event to the caller's callback when one was given.
            adManager.showInterstitialAd(activity, object : PhFullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    callback?.onAdShowedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(error: PhAdError) {
                    interstitialState.onInterstitialHidden()
                    callback?.onAdFailedToShowFullScreenContent(error)
                }

                override fun onAdDismissedFullScreenContent() = onHidden(activity)

                override fun onAdImpression() {
                    callback?.onAdImpression()
                }

                override fun onAdClicked() {
                    callback?.onAdClicked()
                }
            })
        }, InterstitialCappedCallback(callback))
    }

    /** Shows an interstitial when the next screen (other than [activity]) comes up. */
    fun showInterstitialAdOnNextActivity(activity: Activity) {
        // Shown with no callback.
        onNextActivity(activity) { showInterstitialAd(it, null) }
    }

    fun showRewardedAd(activity: Activity, listener: PhOnUserEarnedRewardListener, callback: PhFullScreenContentCallback?) {
        // Purchasers get no ad, and no callback is called.
        if (hasActivePurchase()) return
        adManager.showRewardedAd(activity, listener, callback)
    }

    fun onHappyMoment(activity: AppCompatActivity, theme: Int, delay: Int) {
        // Runs in the activity's lifecycleScope, so it is cancelled if the activity is destroyed
        // during the delay.
        activity.lifecycleScope.launch {
            showHappyMoment(delay, activity, theme) {}
        }
    }

    fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delay: Int) {
        // Only an AppCompatActivity gets the happy moment, with theme -1.
        onNextActivity(activity) { next ->
            if (next is AppCompatActivity) onHappyMoment(next, -1, delay)
        }
    }

    /**
     * On the main screen's back press: the rate flow when it is due, else the ad manager decides.
     * Returns true when the activity may finish now.
     */
    fun onMainActivityBackPressed(activity: Activity): Boolean {
        // Returns false so the activity stays; the rate listener handles what happens after the
        // flow.
        if (activity is AppCompatActivity && rateHelper.shouldShowRateDialog()) {
            rateHelper.showRateUi(activity.supportFragmentManager, -1, MainActivityBackPressedListener(activity, this))
            return false
        }
        return adManager.onMainActivityBackPressed(activity)
    }

    /**
     * One-shot: unregisters itself on the first resumed activity that is neither `current` nor an
     * ad activity, then runs the action.
     */
    private fun onNextActivity(current: Activity, action: (Activity) -> Unit) {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                if (activity === current || activity.isAdActivity()) return
                application.unregisterActivityLifecycleCallbacks(this)
                action(activity)
            }
        })
    }

    /**
     * No-op base, so each subclass overrides only the callbacks it needs.
     */
    private open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms; the next line is 12 hours = 43,200,000 ms.
         */
        private const val PURCHASE_REFRESH_CAPPING_MS = 30 * 60 * 1000L
        private const val TOTO_CONFIG_CAPPING_MS = 12 * 60 * 60 * 1000L

        /**
         * Volatile, so other threads see the instance once it is assigned.
         */
        @Volatile
        internal lateinit var instance: PremiumHelper
            private set

        fun getInstance(): PremiumHelper = instance

        /**
         * Creates the helper once per application and starts its initialisation; later calls do
         * nothing.
         */
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            // Calling again with the same Application does nothing; a different Application
            // instance replaces the helper.
            if (::instance.isInitialized && instance.application === application) return
            instance = PremiumHelper(application, configuration)
            // Initialisation runs on the main dispatcher; an exception there is logged and does
            // not propagate.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    instance.initializeCoroutine()
                } catch (e: Exception) {
                    Timber.tag("PremiumHelper").e(e, "Initialization failed")
                }
            }
        }
    }
}
