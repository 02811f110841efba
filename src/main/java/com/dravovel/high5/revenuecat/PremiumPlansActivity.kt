/*
 * Shows the plans from the current RevenueCat offering and sends the user to MainActivity once any
 * entitlement is active. onCreate binds the views, wires the back and restore buttons, shows the
 * loading state and registers a purchaser-info listener. onResume then fetches offerings, and
 * showScreen fills in each plan card. Purchases, restores and listener updates all pass through
 * checkForProEntitlement.
 */
package com.dravovel.high5.revenuecat

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.android.billingclient.api.SkuDetails
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.MainActivity
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import java.text.NumberFormat
import java.util.Currency

class PremiumPlansActivity : AppCompatActivity(){

    lateinit var btnRestorePurchases : Button

    private lateinit var frameProgressBar : FrameLayout
    private lateinit var layoutPlans : ScrollView
    private lateinit var layout1Month : CardView
    private lateinit var layout3Months : CardView
    private lateinit var layout1Year : CardView
    private lateinit var txt1Month : TextView
    private lateinit var txt3Months : TextView
    private lateinit var txt1Year : TextView
    private lateinit var txt1MonthPrice : TextView
    private lateinit var txt3MonthsPrice : TextView
    private lateinit var txt1YearPriceTotal : TextView
    private lateinit var txt1YearPriceOnSale : TextView


    /**
     * Any active entitlement counts, not one with a specific name. When there is one, the task is
     * cleared so Back cannot return here, and MainActivity becomes the new root. With none active
     * it does nothing and the user stays on this screen.
     */
    fun checkForProEntitlement(purchaserInfo: PurchaserInfo) {
        if (!purchaserInfo.entitlements.active.isEmpty()) {
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds the struck-through full yearly price as twice the product price, rounded up to a
     * whole unit and formatted in the product's currency under the default locale. For example,
     * 29,990,000 micros is 29.99; doubled it is 59.98, and ceil gives 60.0, shown as $60.00 for
     * USD in a US locale.
     */
    private fun getDoublePrice(skuDetail: SkuDetails): String {
        val nf = NumberFormat.getCurrencyInstance()
        nf.currency = Currency.getInstance(skuDetail.priceCurrencyCode)
        val d = Math.ceil(2 * (skuDetail.priceAmountMicros / 1000000.0))
        return nf.format(d)
    }

    /**
     * A user cancellation is ignored silently, and other failures are only logged. On success, the
     * returned purchaser info decides whether to leave for MainActivity.
     */
    private fun makePurchase(packageToPurchase: Package) {
        Purchases.sharedInstance.purchasePackageWith(
            this,
            packageToPurchase,
            { error, userCancelled ->
                if (!userCancelled) {
                    showError(error)
                }
            }
        ) { _, purchaserInfo ->
            checkForProEntitlement(purchaserInfo)
        }
    }

    /**
     * If the package or its product is absent, only a log entry is made and no click listener is
     * attached, so the yearly card does nothing when tapped. The monthly and three-month setups
     * below follow the same pattern.
     */
    private fun setupAnnualButton(annualPackage: Package?) {
        if (annualPackage == null || annualPackage.product == null) {
            showError("Error loading annual package")
            return
        }
        val product = annualPackage.product!!
        txt1YearPriceOnSale.text = product.price
        txt1YearPriceTotal.text = getDoublePrice(product)
        layout1Year.setOnClickListener {
            makePurchase(annualPackage)
        }
    }

    private fun setupMonthlyButton(monthlyPackage: Package?) {
        if (monthlyPackage == null || monthlyPackage.product == null) {
            showError("Error loading monthly package")
            return
        }
        val product = monthlyPackage.product!!
        txt1MonthPrice.text = product.price
        layout1Month.setOnClickListener {
            makePurchase(monthlyPackage)
        }
    }

    private fun setupThreeMonthButton(threeMonthPackage: Package?) {
        if (threeMonthPackage == null || threeMonthPackage.product == null) {
            showError("Error loading three month package")
            return
        }
        val product = threeMonthPackage.product!!
        txt3MonthsPrice.text = product.price
        layout3Months.setOnClickListener {
            makePurchase(threeMonthPackage)
        }
    }

    private fun showError(error: PurchasesError) {
        showError(error.message)
    }

    private fun showError(message: String) {
        Log.e("Purchases Sample", message)
    }

    /**
     * With no argument this is the loading state. With offerings but no current offering it only
     * logs, so the progress frame stays up. Otherwise all three cards are set up before the plans
     * are revealed.
     */
    private fun showScreen(offerings: Offerings? = null) {
        if (offerings == null) {
            frameProgressBar.visibility = View.VISIBLE
            layoutPlans.visibility = View.INVISIBLE
        } else if (offerings.current == null) {
            showError("Error loading current offering")
        } else {
            setupMonthlyButton(offerings.current!!.monthly)
            setupThreeMonthButton(offerings.current!!.threeMonth)
            setupAnnualButton(offerings.current!!.annual)
            frameProgressBar.visibility = View.GONE
            layoutPlans.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_plans)

        frameProgressBar = findViewById(R.id.frameProgressBar)
        layoutPlans = findViewById(R.id.layout_plans)
        layout1Month = findViewById(R.id.layout_1Month)
        layout3Months = findViewById(R.id.layout_3Months)
        layout1Year = findViewById(R.id.layout_1Year)
        txt1Month = findViewById(R.id.txt1Month)
        txt3Months = findViewById(R.id.txt3Months)
        txt1Year = findViewById(R.id.txt1Year)
        txt1MonthPrice = findViewById(R.id.txt1MonthPrice)
        txt3MonthsPrice = findViewById(R.id.txt3MonthsPrice)
        txt1YearPriceTotal = findViewById(R.id.txt1YearPriceTotal)
        txt1YearPriceOnSale = findViewById(R.id.txt1YearPriceOnSale)

        btnRestorePurchases = findViewById(R.id.btnRestore)
        // Full yearly price is shown struck through next to the sale price
        txt1YearPriceTotal.paintFlags = txt1YearPriceTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val btnBack : ImageButton = findViewById(R.id.btnBack)
        btnBack.setOnClickListener {
            finish()
        }

        // The loading label is set before the call and is put back only in the success callback.
        // The entitlement check there may then close this screen.
        btnRestorePurchases.setOnClickListener {
            btnRestorePurchases.text = getString(R.string.loading)
            Purchases.sharedInstance.restorePurchasesWith({ error ->
                showError(error)
            }) { purchaserInfo ->
                btnRestorePurchases.text = getString(R.string.restore_purchases)
                checkForProEntitlement(purchaserInfo)
            }
        }

        // The screen starts in the loading state, and the plans appear only after onResume's
        // offerings fetch completes. The listener is set on the shared Purchases instance, so
        // purchaser-info updates reach this activity's entitlement check.
        showScreen()
        Purchases.sharedInstance.updatedPurchaserInfoListener = UpdatedPurchaserInfoListener { purchaserInfo ->
            checkForProEntitlement(purchaserInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Offerings are fetched on every resume, so each return to the screen re-runs showScreen
        // and replaces the card click listeners.
        Purchases.sharedInstance.getOfferingsWith({ error ->
            showError(error)
        }) { offerings ->
            showScreen(offerings)
        }
    }
}
