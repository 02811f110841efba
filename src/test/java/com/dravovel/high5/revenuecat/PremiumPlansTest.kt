package com.dravovel.high5.revenuecat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dravovel.high5.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The plans screen on the RevenueCat stand-in's offering: prices shown, nothing sold or restored. */
@RunWith(RobolectricTestRunner::class)
class PremiumPlansTest {

    @Test
    fun plansShowTheirPricesButNothingIsSoldOrRestored() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumPlansActivity::class.java)
        val activity = Robolectric.buildActivity(PremiumPlansActivity::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        // The prices of stubs/com/revenuecat/purchases/offerings.json; the year also struck through at twice its price.
        assertEquals("$4.99", text(R.id.txt1MonthPrice))
        assertEquals("$11.99", text(R.id.txt3MonthsPrice))
        assertEquals("$29.99", text(R.id.txt1YearPriceOnSale))
        assertEquals("$60.00", text(R.id.txt1YearPriceTotal))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frameProgressBar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_plans).visibility)

        // Each plan's purchase fails; the screen logs the error and stays, the user not premium.
        for (plan in listOf(R.id.layout_1Month, R.id.layout_3Months, R.id.layout_1Year)) {
            activity.findViewById<View>(plan).performClick()
        }
        // Idling runs the purchase-failure callbacks posted to the main looper, so the three logs
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("1m", "3m", "1y").map { "high5_premium_$it is not sold here (PremiumPlansActivity)" },
            ShadowLog.getLogsForTag("Purchases Sample").map { it.msg })
        // No entitlement became active; an error in fetching the purchaser info fails the test.
        Purchases.sharedInstance.getPurchaserInfoWith({ fail(it.message) }) {
            assertTrue(it.entitlements.active.isEmpty())
        }

        // Restore finds no purchase: the button reads "Restore purchases" again and the screen stays.
        val restore = activity.findViewById<Button>(R.id.btnRestore)
        restore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.restore_purchases), restore.text.toString())
        // Restore adds no log, so the count is still the three purchase errors.
        assertEquals(3, ShadowLog.getLogsForTag("Purchases Sample").size)
        // No activity is started and the screen is not finishing, so a restore that finds nothing
        // leaves the user here.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
