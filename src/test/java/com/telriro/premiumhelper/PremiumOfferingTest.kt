package com.telriro.premiumhelper

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.high5.AppStarter
import com.dravovel.high5.helper.PhUtils
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.PlayBillingService
import com.telriro.premiumhelper.util.PurchaseStatus
import com.telriro.premiumhelper.util.idleUntil
import com.telriro.premiumhelper.util.storeListing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Premium status from the store, and the relaunch offer; Play's part is played by PlayBillingService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumOfferingTest {

    /**
     * Both are getters, so each read uses the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val mainSku get() = app.getString(com.dravovel.high5.R.string.ph_main_sku)

    @Before
    fun listTheMainOffer() {
        AppStarter.installProviders()
        storeListing(mainSku, "4,99 €")
    }

    /** The stand-in store outlives the test's app: leave it empty for the other tests. */
    @After
    fun emptyTheStore() = PlayBillingService.reset()

    @Test
    fun premiumFollowsWhatTheStoreHoldsOnEachRefresh() {
        PhUtils.initialize(app)
        val billing = PremiumHelper.getInstance().billing
        // An empty store gives success with no purchases.
        assertEquals(PHResult.Success(emptyList<Any>()), runBlocking { billing.getActivePurchases() })
        assertFalse(PhUtils.hasActivePurchase())

        // The store now holds the main SKU for this package, so the next refresh reports it as
        // subscribed.
        PlayBillingService.purchase(app.packageName, mainSku)
        val held = runBlocking { billing.getActivePurchases() } as PHResult.Success
        assertEquals(PurchaseStatus.SUBSCRIBED, held.value.single().status)
        assertTrue(PhUtils.hasActivePurchase())

        // refunded or expired: the store holds nothing and the next refresh takes premium away
        PlayBillingService.reset()
        // The result is ignored; this call is made only for its effect on hasActivePurchase.
        runBlocking { billing.getActivePurchases() }
        assertFalse(PhUtils.hasActivePurchase())
    }

    @Test
    fun relaunchInDebugModeShowsTheDebugOneTimeOfferAndBuyingItGrantsNothing() {
        PremiumHelper.initialize(
            app,
            PremiumHelperConfiguration.Builder(isDebug = true)
                .mainActivityClass(AppCompatActivity::class.java)
                .relaunchOneTimeActivityLayout(com.dravovel.high5.R.layout.activity_relaunch_premium_one_time)
                .adManagerConfiguration(AdManagerConfiguration.Builder().build())
                .build()
        )
        // A sale price of 2,99 € and a full price of 9,99 €, which the screen must show as the
        // price and the struck-through price.
        Premium.Debug.addOneTimeOffer("debug_once", "2,99 €", "debug_full", "9,99 €")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelaunchPremiumActivity.start(host, "relaunch")
        // Robolectric does not start the activity itself, so the relaunch screen is built from the
        // intent the host started.
        val relaunch = Robolectric.buildActivity(RelaunchPremiumActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val price = relaunch.findViewById<TextView>(R.id.relaunch_premium_text_price)
        val strike = relaunch.findViewById<TextView>(R.id.relaunch_premium_text_price_strike)
        // The prices arrive after work that hops between threads, so this polls instead of idling
        // once.
        idleUntil { price.text.toString() == "2,99 €" && strike.text.toString() == "9,99 €" }
        // the one-time offer runs for a day from its first showing
        assertTrue(relaunch.findViewById<TextView>(R.id.relaunch_premium_text_time).text.startsWith("23:59:"))

        relaunch.findViewById<View>(R.id.relaunch_premium_purchase_button).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Debug offer debug_once can not be bought" }
        assertFalse(Premium.hasActivePurchase())
    }
}
