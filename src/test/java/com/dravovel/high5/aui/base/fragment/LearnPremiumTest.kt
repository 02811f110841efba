/*
 * Hosts LearnFragment in a bare AppCompatActivity and sets TinyDB to a state past or at the end of
 * the trial. Setup installs the app's providers and lists the main SKU at a fixed price, and
 * teardown resets PlayBillingService, whose purchases outlive each test's application. The first
 * test follows the plans button into StartLikeProActivity, checks that its purchase button leaves
 * no purchase, then buys through PlayBillingService and checks that a pause and resume swaps the
 * premium panel for the choose panel. The second test checks that starting a new day with one
 * trial day left uses it up and opens the offering.
 */
package com.dravovel.high5.aui.base.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.telriro.premiumhelper.util.PlayBillingService
import com.telriro.premiumhelper.util.idleUntil
import com.telriro.premiumhelper.util.storeListing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Learn after the trial: the premium panel and offering; the course opens once the store holds a purchase. */
@RunWith(RobolectricTestRunner::class)
class LearnPremiumTest {

    /**
     * A getter, so every use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Both the listing and the purchase use this same SKU string, so they refer to one product.
     */
    private val mainSku get() = app.getString(R.string.ph_main_sku)

    @Before
    fun listTheMainOfferInAnEmptyStore() {
        AppStarter.installProviders()
        storeListing(mainSku, "4,99 €")
    }

    /** The stand-in store outlives the test's app: leave it empty for the other tests. */
    @After
    fun emptyTheStore() = PlayBillingService.reset()

    @Test
    fun pastTheTrialLearnOffersPremiumAndOpensTheCourseOnlyAfterAPurchase() {
        // A trial of 0 with no words chosen yet is the state in which the fragment must show the
        // premium panel and hide the choose panel.
        TinyDB.trialPeriod = 0
        TinyDB.systematicRepeatDone = true
        TinyDB.isWordChose = false
        TinyDB.wordLimit = 10
        TinyDB.takenWordCount = 0

        // The controller is kept so the host can be paused and resumed later; the panels are
        // checked again only after that cycle.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        // commitNow attaches the fragment at once, so its views can be found on the host right
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LearnFragment()).commitNow()
        val premiumPanel = host.findViewById<View>(R.id.layoutPremium)
        val choosePanel = host.findViewById<View>(R.id.layoutChooseWords)
        assertEquals(View.VISIBLE, premiumPanel.visibility)
        assertNotEquals(View.VISIBLE, choosePanel.visibility)

        // the plans card opens the offering with the offer's price; buying ends unpaid
        host.findViewById<View>(R.id.buttonSeePlans).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(StartLikeProActivity::class.java.name, intent.component!!.className)
        val offering = Robolectric.buildActivity(StartLikeProActivity::class.java, intent).setup().get()
        val price = offering.findViewById<TextView>(com.telriro.premiumhelper.R.id.start_like_pro_price_text)
        // The price arrives from the store listing later, so the loop idles until the listed text
        // shows.
        idleUntil { price.text.toString() == "4,99 €" }
        offering.findViewById<View>(com.telriro.premiumhelper.R.id.start_like_pro_premium_purchase_button).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "The stand-in store takes no payment" }
        assertFalse(PhUtils.hasActivePurchase())
        // After a pause and resume with no purchase, the premium panel must still show.
        controller.pause().resume()
        assertEquals(View.VISIBLE, premiumPanel.visibility)

        // the test's own purchase through the stand-in store opens the course past the trial
        PlayBillingService.purchase(app.packageName, mainSku)
        idleUntil { offering.isFinishing }
        controller.pause().resume()
        assertTrue(PhUtils.hasActivePurchase())
        assertEquals(View.VISIBLE, choosePanel.visibility)
        assertNotEquals(View.VISIBLE, premiumPanel.visibility)
    }

    @Test
    fun aNewDayWithoutPurchaseTakesTheLastTrialDayAndOffersPremium() {
        TinyDB.trialPeriod = 1
        TinyDB.systematicRepeatDone = true
        TinyDB.isWordChose = false
        TinyDB.wordLimit = 5
        // takenWordCount equal to wordLimit is the state that shows the day-finished panel.
        TinyDB.takenWordCount = 5
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LearnFragment()).commitNow()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layoutDayFinished).visibility)

        // No idle follows the click, so the click itself must spend the trial day and start the
        // offering.
        host.findViewById<View>(R.id.buttonNewDay).performClick()
        assertEquals(0, TinyDB.trialPeriod)
        assertEquals(StartLikeProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
