/*
 * Validates a feedback message and an email address, then writes them with a device and
 * subscription summary as a new Firestore document. The premium flag comes from an asynchronous
 * RevenueCat purchaser-info request started at the end of onCreate. A report sent before that
 * callback arrives is therefore tagged free. Purchase errors are sent to logcat and Crashlytics.
 */
package com.dravovel.high5.aui.base.fragment.settings

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat

import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.Validator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getPurchaserInfoWith

import android.os.Build

class ReportActivity : AppCompatActivity() {
    /**
     * Starts false and is changed only by configureContent, so it stays false if the
     * purchaser-info request fails.
     */
    private var isPremium: Boolean = false
    private lateinit var txtEmail: EditText
    private lateinit var txtMessage: EditText
    private lateinit var btnReport: Button

    private fun configureContent(purchaserInfo: PurchaserInfo) {
        // Any active entitlement counts as premium.
        isPremium = purchaserInfo.entitlements.active.isNotEmpty()
    }

    /**
     * Logs under a fixed tag and to Crashlytics; the user sees nothing.
     */
    private fun showError(message: String) {
        Log.e("Purchases Sample", message)
        FirebaseCrashlytics.getInstance().log(message)
    }
    private fun showError(error: PurchasesError) {
        showError(error.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        btnReport = findViewById(R.id.btnReport)
        txtEmail = findViewById(R.id.txtEmail)
        txtMessage = findViewById(R.id.txtMessage)

        val db = TinyDB

        btnReport.setOnClickListener {
            // Both validators must pass; otherwise the click returns and nothing is sent.
            if (
                !Validator.isValidEmail(txtEmail, true) ||
                !Validator.isValidMessage(txtMessage, true)
            ) return@setOnClickListener

            val message: String = txtMessage.text.trim().toString()
            val email: String = txtEmail.text.trim().toString()

            // Disabled before the network call so repeated taps cannot add duplicate documents;
            // only the failure listener re-enables it, because success closes the screen.
            btnReport.isClickable = false
            btnReport.isEnabled = false

            val version = "2.17"

            // Device, app version, premium state and language sent along with the report
            val p = if (isPremium) "P" else "F"
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val release = Build.VERSION.RELEASE
            // Takes the name of the VERSION_CODES field at index SDK_INT, then appends "/en.", the
            // version and the flag, giving for example NAME/en.2.17/P.
            val api = Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name + "/en" + "." + version + "/" + p
            // Only the first locale of the current configuration is used.
            val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
            val language = locale.language
            val info = "$manufacturer/$model/$release/$api-$language"

            val msg = hashMapOf(
                db.localeMain to message,
                "email" to email,
                "info" to info
            )
            val firestoreDB = FirebaseFirestore.getInstance()
            // add() creates a document with a generated id under reports/<appBackupName>/users, so
            // each report is stored separately.
            firestoreDB.collection("reports").document(TinyDB.appBackupName).collection("users")
                .add(msg)
                .addOnSuccessListener {
                    Toast.makeText(this, getString(R.string.feedback_send), Toast.LENGTH_SHORT).show()
                    txtMessage.text.clear()
                    finish()
                }
                .addOnFailureListener {
                    btnReport.isClickable = true
                    btnReport.isEnabled = true
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Toast.makeText(this, getString(R.string.encountered_an_error), Toast.LENGTH_SHORT).show()
                }
        }

        // The callback may arrive after a report has already been sent.
        Purchases.sharedInstance.getPurchaserInfoWith(onError = { error -> showError(error) }) { info ->
            configureContent(info)
        }
    }
}
