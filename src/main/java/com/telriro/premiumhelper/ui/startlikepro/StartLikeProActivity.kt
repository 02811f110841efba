/*
 * Sets the configured layout and wires the close, skip and terms views. In a coroutine it queries
 * the offer for the configured main SKU; the purchase button stays disabled and the progress shows
 * until that query returns. A tap on the purchase button launches the billing flow for the loaded
 * offer. Results do not come back from that call: they come through the billing purchaseResult
 * flow, which is collected for the activity's lifecycle. A success returns RESULT_OK and finishes;
 * any other result with a message shows a toast. The companion start() opens the screen with a
 * source extra.
 */
package com.telriro.premiumhelper.ui.startlikepro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.PurchaseResult
import com.telriro.premiumhelper.util.runLaunchBillingFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The premium offering: the main offer with its price, bought through Play billing. */
class StartLikeProActivity : AppCompatActivity() {

    /**
     * Null until the query returns, and stays null when no offer is found. The purchase click
     * handler reads it on every tap.
     */
    private var offer: Offer? = null
    private lateinit var progress: View
    private lateinit var purchaseButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = PremiumHelper.getInstance()
        setContentView(helper.configuration.appConfig.startLikeProActivityLayout)

        progress = findViewById(R.id.start_like_pro_progress)
        purchaseButton = findViewById(R.id.start_like_pro_premium_purchase_button)
        val priceText = findViewById<TextView>(R.id.start_like_pro_price_text)

        findViewById<View>(R.id.start_like_pro_close_button).setOnClickListener { finish() }
        // The ?. lets a layout omit the skip button and the terms text. The close button has no
        // ?., so a layout must contain it.
        findViewById<View>(R.id.start_like_pro_try_limited_button)?.setOnClickListener { finish() }
        findViewById<View>(R.id.start_like_pro_terms_text)?.setOnClickListener {
            Premium.showTermsAndConditions(this)
        }

        purchaseButton.setOnClickListener {
            // Taps before the offer has loaded, or when no offer was found, do nothing.
            val current = offer ?: return@setOnClickListener
            // The progress stays visible until onPurchaseResult hides it.
            progress.visibility = View.VISIBLE
            lifecycleScope.launch { helper.billing.runLaunchBillingFlow(current, this@StartLikeProActivity) }
        }

        lifecycleScope.launch {
            // This collector runs for the whole lifecycle scope, so a result from any launched
            // flow reaches onPurchaseResult.
            helper.billing.purchaseResult.collect { onPurchaseResult(it) }
        }

        // While the query is running, the progress shows and the button cannot be tapped.
        progress.visibility = View.VISIBLE
        purchaseButton.isEnabled = false
        lifecycleScope.launch {
            offer = helper.billing.queryOffer(helper.configuration.get(Configuration.MAIN_SKU))
            // The price text is left unchanged when the offer or its skuDetails is null.
            offer?.skuDetails?.let { priceText.text = it.price }
            // The button is enabled only if an offer was found. Otherwise it stays disabled and
            // the screen can only be closed.
            purchaseButton.isEnabled = offer != null
            progress.visibility = View.GONE
        }
    }

    private fun onPurchaseResult(result: PurchaseResult) {
        progress.visibility = View.GONE
        // Success also needs a non-empty purchase list. A success with no purchases falls to the
        // message branch; if its debug message is empty, the screen just stays open with the
        // progress hidden.
        if (result.isSuccess && !result.purchases.isNullOrEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (result.billingResult.debugMessage.isNotEmpty()) {
            Toast.makeText(this, result.billingResult.debugMessage, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: String) {
            val intent = Intent(context, StartLikeProActivity::class.java).putExtra(EXTRA_SOURCE, source)
            // Starting an activity from a non-activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
