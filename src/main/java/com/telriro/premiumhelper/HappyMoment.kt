package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateHelper

/**
 * A happy moment (a success in the app): the rate flow when it is due, else an interstitial;
 * at most once per happy-moment capping period.
 */
class HappyMoment(private val helper: PremiumHelper) {

    /**
     * The period is read through the lambda on every check, so a changed configuration value
     * applies without recreating this.
     */
    private val capping = TimeCapping.ofSeconds({ helper.configuration.get(Configuration.HAPPY_MOMENT_CAPPING_SECONDS) })

    fun show(activity: AppCompatActivity, theme: Int, callback: () -> Unit) {
        // When capped, callback runs straight away with nothing shown.
        capping.runWithCapping({
            // Updated before anything shows, so the period counts from this attempt even if
            // neither the rate UI nor the ad appears.
            capping.update()
            // The rate flow takes priority; the interstitial comes only when it is not due.
            if (helper.rateHelper.shouldShowRateDialog()) {
                helper.rateHelper.showRateUi(activity.supportFragmentManager, theme, object : RateHelper.OnRateFlowCompleteListener {
                    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, negativeIntent: Boolean) {
                        callback()
                    }
                })
            } else {
                helper.showInterstitialAd(activity, ShowInterstitialCallback(callback))
            }
        }, callback)
    }
}
