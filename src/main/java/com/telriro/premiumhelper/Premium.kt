/*
 * Static facade for the app. Every member fetches the singleton through PremiumHelper.getInstance
 * and forwards to it, so PremiumHelper.initialize must have run first. Ads groups ad display, and
 * Utils groups actions that open other apps; each such action first marks the next foregrounding
 * as not an app start. Debug writes offers only in debug mode.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.ads.PhOnUserEarnedRewardListener
import com.telriro.premiumhelper.configuration.ConfigParam
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.telriro.premiumhelper.util.PremiumHelperUtils
import timber.log.Timber

/**
 * The app's entry to the helper.
 */
object Premium {

    /**
     * Looked up on every access rather than cached, so it always reaches the current instance.
     */
    private val helper: PremiumHelper
        get() = PremiumHelper.getInstance()

    fun getConfiguration(): Configuration = helper.configuration

    fun hasActivePurchase(): Boolean = helper.preferences.hasActivePurchase()

    fun setIntroComplete() = helper.preferences.setIntroComplete()

    /** The next time the app comes to the foreground does not count as an app start. */
    fun ignoreNextAppStart() = helper.ignoreNextAppStart()

    /**
     * Opens the offering screen directly; `source` is passed through to it.
     */
    fun showPremiumOffering(activity: Activity, source: String) = StartLikeProActivity.start(activity, source)

    fun onHappyMoment(activity: AppCompatActivity, theme: Int, delay: Int) = helper.onHappyMoment(activity, theme, delay)

    fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delay: Int) =
        helper.showHappyMomentOnNextActivity(activity, delay)

    fun showTermsAndConditions(activity: Activity) = openUrl(activity, helper.configuration.get(Configuration.TERMS_URL))

    fun showPrivacyPolicy(activity: Activity) = openUrl(activity, helper.configuration.get(Configuration.PRIVACY_URL))

    /**
     * Theme -1 and a null listener are passed to the rate helper.
     */
    fun showRateDialog(fm: FragmentManager) = helper.rateHelper.showRateDialog(fm, -1, null)

    fun onMainActivityBackPressed(activity: Activity): Boolean = helper.onMainActivityBackPressed(activity)

    private fun openUrl(activity: Activity, url: String) {
        // An empty configured URL does nothing.
        if (url.isEmpty()) return
        // Set before leaving for the browser, so coming back is not counted as an app start.
        ignoreNextAppStart()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No browser for $url")
        }
    }

    object Ads {
        fun showInterstitialAdOnNextActivity(activity: Activity) = PremiumHelper.getInstance().showInterstitialAdOnNextActivity(activity)

        fun showInterstitialAd(activity: Activity, callback: PhFullScreenContentCallback?) =
            PremiumHelper.getInstance().showInterstitialAd(activity, callback)

        fun showRewardedAd(activity: Activity, listener: PhOnUserEarnedRewardListener, callback: PhFullScreenContentCallback?) =
            PremiumHelper.getInstance().showRewardedAd(activity, listener, callback)
    }

    object Utils {
        /** Support e-mail; purchasers write to the VIP address. */
        fun sendEmail(activity: Activity, email: String, vipEmail: String?) {
            // A purchaser with vipEmail "vip@x" writes there; a non-purchaser, or a null or empty
            // vipEmail, uses `email`.
            val to = if (hasActivePurchase() && !vipEmail.isNullOrEmpty()) vipEmail else email
            // ACTION_SENDTO with a bare mailto: URI targets e-mail apps; the subject is the app's
            // label.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                .putExtra(Intent.EXTRA_SUBJECT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            ignoreNextAppStart()
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "No e-mail app")
            }
        }

        fun shareMyApp(activity: Activity) {
            // Store page link built from this app's package name.
            val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            ignoreNextAppStart()
            activity.startActivity(Intent.createChooser(intent, null))
        }

        /**
         * Forces night mode app-wide; setDayMode forces day mode.
         */
        fun setNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        fun setDayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** Debug offers: in debug mode only, they replace the configured offers. */
    object Debug {
        fun addMainOffer(sku: String, price: String) = addOffer(Configuration.MAIN_SKU, sku, price)

        fun addOneTimeOffer(sku: String, price: String, strikethroughSku: String, strikethroughPrice: String) {
            addOffer(Configuration.ONETIME_OFFER, sku, price)
            addOffer(Configuration.ONETIME_OFFER_STRIKETHROUGH, strikethroughSku, strikethroughPrice)
        }

        private fun addOffer(param: ConfigParam<String>, sku: String, price: String) {
            val helper = PremiumHelper.getInstance()
            if (!helper.isDebugMode()) return
            // Points the config key at the given sku.
            helper.configuration.overrideDebugValue(param.key, sku)
            // Debug offers are always typed as subscriptions.
            val type = BillingClient.SkuType.SUBS
            // Caches a ready Offer with SkuDetails built from the given price, so the debug sku
            // resolves without a store query.
            helper.billing.offerCache[sku] = Offer(sku, type, PremiumHelperUtils.buildSkuDetails(sku, type, price))
        }
    }
}
