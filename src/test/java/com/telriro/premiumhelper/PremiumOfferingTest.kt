package com.telriro.premiumhelper

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.android.billingclient.api.SkuDetails
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.PlayBillingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The premium offering and the purchase check, with Play's part played by PlayBillingService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumOfferingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val mainSku get() = app.getString(com.dravovel.high5.R.string.ph_main_sku)

    @Before
    fun listTheMainOffer() {
        // what the manifest's start-up provider does on a device; Robolectric installs no providers
        try {
            WorkManager.getInstance(app)
        } catch (e: IllegalStateException) {
            WorkManagerInitializer().create(app)
        }
        PlayBillingService.reset()
        PlayBillingService.addProduct(
            SkuDetails(
                """{"productId":"$mainSku","type":"subs","price":"4,99 €","price_amount_micros":4990000,
                |"price_currency_code":"EUR","title":"Premium","description":"The whole course"}""".trimMargin()
            )
        )
    }

    /** The helper as PhUtils.initialize configures its offers. */
    private fun startHelper(isDebug: Boolean = false) = PremiumHelper.initialize(
        app,
        PremiumHelperConfiguration.Builder(isDebug)
            .mainActivityClass(AppCompatActivity::class.java)
            .configureMainOffer(mainSku)
            .startLikeProActivityLayout(com.dravovel.high5.R.layout.activity_start_like_pro_x)
            .relaunchPremiumActivityLayout(com.dravovel.high5.R.layout.activity_relaunch_premium)
            .relaunchOneTimeActivityLayout(com.dravovel.high5.R.layout.activity_relaunch_premium_one_time)
            .adManagerConfiguration(AdManagerConfiguration.Builder().build())
            .build()
    )

    private fun openOffering(): StartLikeProActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Premium.showPremiumOffering(host, "learn")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(StartLikeProActivity::class.java.name, intent.component!!.className)
        val offering = Robolectric.buildActivity(StartLikeProActivity::class.java, intent).setup().get()
        val price = offering.findViewById<TextView>(R.id.start_like_pro_price_text)
        idleUntil { price.text.toString() == "4,99 €" }
        return offering
    }

    @Test
    fun offeringShowsTheOfferPriceAndAPurchaseAttemptStaysUnpaid() {
        startHelper()
        val offering = openOffering()
        offering.findViewById<View>(R.id.start_like_pro_premium_purchase_button).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "The stand-in store takes no payment" }
        assertFalse(Premium.hasActivePurchase())
        assertFalse(offering.isFinishing)

        offering.findViewById<View>(R.id.start_like_pro_close_button).performClick()
        assertTrue(offering.isFinishing)
    }

    @Test
    fun aPurchaseOfTheTestsOwnMakesTheUserPremiumAndClosesTheOffering() {
        startHelper()
        val billing = PremiumHelper.getInstance().billing
        assertTrue(runBlocking { billing.getActivePurchases() } is PHResult.Success)
        assertFalse(Premium.hasActivePurchase())
        val offering = openOffering()

        PlayBillingService.purchase(app.packageName, mainSku)
        idleUntil { offering.isFinishing }
        assertTrue(Premium.hasActivePurchase())

        // premium follows the store: once it holds no purchase, the next refresh takes premium away
        PlayBillingService.reset()
        runBlocking { billing.getActivePurchases() }
        assertFalse(Premium.hasActivePurchase())
    }

    @Test
    fun relaunchInDebugModeShowsTheDebugOneTimeOfferAndBuyingItGrantsNothing() {
        startHelper(isDebug = true)
        Premium.Debug.addOneTimeOffer("debug_once", "2,99 €", "debug_full", "9,99 €")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelaunchPremiumActivity.start(host, "relaunch")
        val relaunch = Robolectric.buildActivity(RelaunchPremiumActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val price = relaunch.findViewById<TextView>(R.id.relaunch_premium_text_price)
        val strike = relaunch.findViewById<TextView>(R.id.relaunch_premium_text_price_strike)
        idleUntil { price.text.toString() == "2,99 €" && strike.text.toString() == "9,99 €" }
        // the one-time offer runs for a day from its first showing
        assertTrue(relaunch.findViewById<TextView>(R.id.relaunch_premium_text_time).text.startsWith("23:59:"))

        relaunch.findViewById<View>(R.id.relaunch_premium_purchase_button).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Debug offer debug_once can not be bought" }
        assertFalse(Premium.hasActivePurchase())
    }

    /** Runs the main looper until [done], for work that hops between threads (at most 5 s). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
