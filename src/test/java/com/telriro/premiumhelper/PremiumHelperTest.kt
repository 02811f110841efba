package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinStandIn
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.helper.PhUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telriro.ads.PhAdError
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.configuration.remoteconfig.RemoteConfig
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The helper as PhUtils configures it; the app's own start-up is left out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumHelperTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Seeded before PhUtils.initialize, so the helper starts with this server value already
        // present.
        FirebaseRemoteConfig.serverValues["interstitial_capping_seconds"] = "30"
        AppStarter.installProviders()
        PhUtils.initialize(app)
        // Polls at most 100 times. Each round advances the main looper by 50 ms and sleeps 20 ms
        // of real time so other threads can progress, and it returns as soon as initialization is
        // reported.
        repeat(100) {
            if (PremiumHelper.getInstance().isInitialized.value) return
            idle(50)
            Thread.sleep(20)
        }
        error("helper not initialized")
    }

    @After
    fun tearDown() {
        // Both are process-wide objects, so values left here would carry into the next test.
        FirebaseRemoteConfig.serverValues.clear()
        AppLovinStandIn.fill = false
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun configurationLayersRemoteOverAppOverDefaults() {
        val config = Premium.getConfiguration()
        // the app sets 20 s, the remote config stand-in 30 s; PhUtils' debug override needs debug mode
        assertEquals(30L, config.get(Configuration.INTERSTITIAL_CAPPING_SECONDS))
        assertEquals(120L, config.get(Configuration.HAPPY_MOMENT_CAPPING_SECONDS))
        assertEquals(app.getString(R.string.ph_main_sku), config.get(Configuration.MAIN_SKU))
        assertEquals(Configuration.CappingType.SESSION, config.get(Configuration.INTERSTITIAL_CAPPING_TYPE))
        assertEquals("https://audio-cdn.example", PhUtils.getConfigServerUrl())

        // in debug mode the debug override comes first
        val debug = Configuration(config.appConfig.let {
            // A new configuration reuses the app's main activity and ad settings but is built in
            // debug mode over an empty RemoteConfig. That way nothing but the debug override can
            // beat the app's 20.
            PremiumHelperConfiguration.Builder(isDebug = true)
                .mainActivityClass(it.mainActivityClass)
                .adManagerConfiguration(it.adManagerConfiguration)
                .setInterstitialCapping(20)
                .build()
        }, RemoteConfig())
        debug.overrideDebugValue(Configuration.INTERSTITIAL_CAPPING_SECONDS.key, 0)
        // The override of 0 wins over the app's 20, giving 0.
        assertEquals(0L, debug.get(Configuration.INTERSTITIAL_CAPPING_SECONDS))
    }

    @Test
    fun interstitialShowsOnceWithinCappingAndNeverForPurchaser() {
        AppLovinStandIn.fill = true
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown = 0
        val errors = mutableListOf<String>()
        val callback = object : PhFullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { shown++ }
            override fun onAdFailedToShowFullScreenContent(error: PhAdError) { errors += error.message }
        }
        Premium.Ads.showInterstitialAd(activity, callback)
        // Loading and closing are posted to the main looper, so 100 ms of idle time lets the ad
        // load, show and close.
        idle(100)
        assertEquals(1, shown)
        Premium.Ads.showInterstitialAd(activity, callback)
        idle(100)
        // The second call falls within the 30 s capping, so it fails with CAPPING_SKIP and the
        // shown count stays at 1.
        assertEquals(listOf("CAPPING_SKIP"), errors)

        // 31 s is past the 30 s capping, so here only the active purchase keeps the third ad from
        // showing.
        idle(31_000)
        PremiumHelper.getInstance().preferences.setHasActivePurchases(true)
        Premium.Ads.showInterstitialAd(activity, callback)
        idle(100)
        assertEquals(1, shown)
    }

    /**
     * Depth-first search that returns the first matching view in child order, or null when none
     * matches.
     */
    private fun findView(root: View, predicate: (View) -> Boolean): View? {
        if (predicate(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), predicate)?.let { return it }
        return null
    }

    /**
     * Finds the dialog's controls by their text: first the star labelled with the number, then the
     * rate button. Changing those labels breaks this helper.
     */
    private fun rateWithStars(activity: AppCompatActivity, stars: Int) {
        val dialog = activity.supportFragmentManager.findFragmentByTag(RateBarDialog.TAG) as RateBarDialog
        val root = dialog.dialog!!.window!!.decorView
        findView(root) { it is TextView && it.text == stars.toString() }!!.performClick()
        findView(root) { it is TextView && it.text == app.getString(R.string.ph_rate_dialog_button) }!!.performClick()
        idle(10)
    }

    @Test
    fun lowRatingOpensSupportEmailVipForPurchaser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PhUtils.showRateDialog(activity.supportFragmentManager)
        idle(10)
        rateWithStars(activity, 2)
        // A 2-star rating starts a SENDTO email whose first recipient is the support address.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.ph_support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        // With an active purchase, the 1-star rating goes to the VIP support address instead.
        PremiumHelper.getInstance().preferences.setHasActivePurchases(true)
        PhUtils.showRateDialog(activity.supportFragmentManager)
        idle(10)
        rateWithStars(activity, 1)
        assertEquals(app.getString(R.string.ph_support_email_vip),
            shadowOf(activity).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun happyMomentShowsRateDialogFromThirdSessionOnceWithinCapping() {
        val prefs = PremiumHelper.getInstance().preferences
        // Raises the start counter to 3 so this run counts as the third session, the first in
        // which the happy moment shows the dialog.
        while (prefs.getAppStartCounter() < 3) prefs.incrementAppStartCounter()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PhUtils.onHappyMoment(activity, 800)
        idle(500)
        // At 500 ms of the 800 ms delay there is no dialog yet. The next 400 ms passes the delay.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RateBarDialog.TAG))
        idle(400)
        val dialog = activity.supportFragmentManager.findFragmentByTag(RateBarDialog.TAG) as RateBarDialog
        assertNotNull(dialog)
        dialog.dismiss()
        idle(10)

        PhUtils.onHappyMoment(activity, 0)
        idle(100)
        // A second happy moment right away, even with no delay, is held back by the 120 s
        // happy-moment capping.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RateBarDialog.TAG))
    }
}
