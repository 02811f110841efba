/*
 * Shows the relaunch offer screen using a layout picked from the app configuration, queries the
 * offer's price from billing, and starts the billing flow when the purchase button is tapped.
 * Results arrive on the billing purchaseResult flow, which this screen collects for its lifetime;
 * on a purchase it hides progress and finishes with RESULT_OK. In one-time mode it also shows a
 * struck-through comparison price and a countdown that runs from the first time the offer was ever
 * shown.
 */
package com.telriro.premiumhelper.ui.relaunch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.PurchaseResult
import com.telriro.premiumhelper.util.runLaunchBillingFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The offer shown again on app start: the one-time offer (with its struck-through price and the time
 * left) when one is configured, else the main offer.
 */
class RelaunchPremiumActivity : AppCompatActivity() {

    private var offer: Offer? = null
    private lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = PremiumHelper.getInstance()
        val configuration = helper.configuration
        val oneTimeSku = configuration.get(Configuration.ONETIME_OFFER)
        // An empty one-time SKU, the default, selects the main offer and its layout. Both layouts
        // need the view ids looked up below.
        val isOneTime = oneTimeSku.isNotEmpty()
        setContentView(
            if (isOneTime) configuration.appConfig.relaunchOneTimeActivityLayout
            else configuration.appConfig.relaunchPremiumActivityLayout
        )

        progress = findViewById(R.id.relaunch_premium_progress)
        val purchaseButton = findViewById<View>(R.id.relaunch_premium_purchase_button)
        val priceText = findViewById<TextView>(R.id.relaunch_premium_text_price)

        findViewById<View>(R.id.relaunch_premium_close_button).setOnClickListener { finish() }
        // Taps before the offer has loaded do nothing. The progress shown here is hidden again by
        // onPurchaseResult.
        purchaseButton.setOnClickListener {
            val current = offer ?: return@setOnClickListener
            progress.visibility = View.VISIBLE
            lifecycleScope.launch { helper.billing.runLaunchBillingFlow(current, this@RelaunchPremiumActivity) }
        }
        lifecycleScope.launch {
            helper.billing.purchaseResult.collect { onPurchaseResult(it) }
        }

        progress.visibility = View.VISIBLE
        purchaseButton.isEnabled = false
        // The button stays disabled while querying and is enabled only if an offer came back, so a
        // failed query leaves it off.
        lifecycleScope.launch {
            offer = helper.billing.queryOffer(if (isOneTime) oneTimeSku else configuration.get(Configuration.MAIN_SKU))
            offer?.skuDetails?.let { priceText.text = it.price }
            if (isOneTime) {
                val strikeSku = configuration.get(Configuration.ONETIME_OFFER_STRIKETHROUGH)
                val strikeText = findViewById<TextView>(R.id.relaunch_premium_text_price_strike)
                // The strike style is applied even when no strikethrough SKU is set. The text is
                // filled in only when that SKU's details load.
                strikeText.paintFlags = strikeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (strikeSku.isNotEmpty()) {
                    helper.billing.queryOffer(strikeSku)?.skuDetails?.let { strikeText.text = it.price }
                }
            }
            purchaseButton.isEnabled = offer != null
            progress.visibility = View.GONE
        }
        if (isOneTime) showTimeLeft(findViewById(R.id.relaunch_premium_text_time))
    }

    /** The one-time offer lasts [OFFER_DURATION_MS] from its first showing. */
    private fun showTimeLeft(timeText: TextView) {
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The wall-clock time of the first showing is saved once and reused, so the countdown
        // carries on across launches instead of restarting.
        val shownAt = prefs.getLong(KEY_ONE_TIME_SHOWN_AT, 0L).takeIf { it > 0 }
            ?: System.currentTimeMillis().also { prefs.edit().putLong(KEY_ONE_TIME_SHOWN_AT, it).apply() }
        lifecycleScope.launch {
            while (true) {
                // An offer shown 23 h ago leaves 1 h, displayed as 01:00:00. The value is floored
                // at 0, so once the offer has expired the loop shows 00:00:00 and stops.
                val left = (shownAt + OFFER_DURATION_MS - System.currentTimeMillis()).coerceAtLeast(0)
                timeText.text = String.format(
                    Locale.US, "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(left),
                    TimeUnit.MILLISECONDS.toMinutes(left) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(left) % 60
                )
                if (left == 0L) break
                delay(1000)
            }
        }
    }

    private fun onPurchaseResult(result: PurchaseResult) {
        progress.visibility = View.GONE
        // A success with no purchases is not treated as bought. Failures show the billing debug
        // message only when it isn't empty.
        if (result.isSuccess && !result.purchases.isNullOrEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (result.billingResult.debugMessage.isNotEmpty()) {
            Toast.makeText(this, result.billingResult.debugMessage, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        private const val PREFS = "premium_helper_relaunch"
        private const val KEY_ONE_TIME_SHOWN_AT = "one_time_offer_shown_at"
        private val OFFER_DURATION_MS = TimeUnit.HOURS.toMillis(24)

        fun start(context: Context, source: String) {
            val intent = Intent(context, RelaunchPremiumActivity::class.java).putExtra(EXTRA_SOURCE, source)
            // Starting an activity from a non-activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
