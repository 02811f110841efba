/*
 * Wires the app into the Premium Helper library and exposes thin wrappers over its purchase, ad,
 * rating, consent and support features. initialize has to run before the other methods, because
 * they all read the Premium or PremiumHelper state it sets up. The ad wrappers share one rule:
 * each checks hasActivePurchase and does nothing for a paying user. getConfigServerUrl turns a
 * remote configuration key into the base URL that PlayAudio and PlayAudioMainSpeech download clips
 * from.
 */
package com.dravovel.high5.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dravovel.high5.R
import com.dravovel.high5.aui.auth.auth.AuthActivity
import com.dravovel.high5.aui.base.MainActivity
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.ads.PhOnUserEarnedRewardListener
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper
import timber.log.Timber

object PhUtils {


    /**
     * Fallback returned by getConfigServerUrl when the remote configuration has no value under
     * VOCABULARY_BASE_URL_KEY.
     */
    private const val VOCABULARY_BASE_URL = "https://audio-cdn.example"

    private const val VOCABULARY_BASE_URL_KEY = "vocabulary_base_url"

    /**
     * Builds the library configuration from string and layout resources, with AuthActivity as the
     * intro screen and MainActivity as the main screen, interstitial capping 20 and happy-moment
     * capping 120, then registers debug overrides and debug offers on top of it.
     */
    fun initialize(application: Application){

        // Single value handed to both debug capping overrides below, so both become 0.
        val ratePreference = 0


            // init Premium Helper with screens, offers, ads and capping
            PremiumHelper.initialize(application,
                PremiumHelperConfiguration.Builder(isDebug = false)
                    .introActivityClass(AuthActivity::class.java)
                    .mainActivityClass(MainActivity::class.java)
                    .configureMainOffer(application.getString(R.string.ph_main_sku))
                    .startLikeProActivityLayout(R.layout.activity_start_like_pro_x)
                    .relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium)
                    .relaunchOneTimeActivityLayout(R.layout.activity_relaunch_premium_one_time)
                    .rateDialogConfiguration(getRateConfig(application))
                    .adManagerConfiguration(getAdMobConfig(application))
                    .showExitConfirmationAds(false)
                    .setInterstitialCapping(20)
                    .useTestAds(false)
                    .setHappyMomentCapping(120)
                    .termsAndConditionsUrl(application.getString(R.string.ph_terms_link))
                    .privacyPolicyUrl(application.getString(R.string.ph_privacy_policy_link))
                    .build()

            )

            // The configuration is read back after initialize, so the overrides land on the
            // instance just built; both capping keys get ratePreference instead of the 120 and 20
            // set in the builder wherever debug values are honored.
            with(Premium.getConfiguration()){
                overrideDebugValue(com.telriro.premiumhelper.configuration.Configuration.HAPPY_MOMENT_CAPPING_SECONDS.key, ratePreference)
                overrideDebugValue(com.telriro.premiumhelper.configuration.Configuration.INTERSTITIAL_CAPPING_SECONDS.key, ratePreference)

            }

            // Both debug offer registrations key on the same ph_main_sku resource that is
            // configured as the main offer above.
            Premium.Debug.addOneTimeOffer(application.getString(R.string.ph_main_sku), "ç$", application.getString(R.string.ph_main_sku), "20,00$")
            Premium.Debug.addMainOffer(application.getString(R.string.ph_main_sku), "9,99$")







    }



    /**
     * Star rating dialog in VALIDATE_INTENT mode with primary-colour buttons and a session
     * threshold of 3; the normal and VIP support addresses come from the same resources that
     * sendEmail uses.
     */
    private fun getRateConfig(context: Context): RateDialogConfiguration {
        return RateDialogConfiguration.Builder()
            .dialogType(com.telriro.premiumhelper.configuration.Configuration.RateDialogType.STARS)
            .dialogMode(RateHelper.RateMode.VALIDATE_INTENT)
            .dialogStyle(
                RateDialogConfiguration.RateBarDialogStyle.Builder()
                    .buttonColor(R.color.colorPrimary)
                    .build()
            )
            .rateSessionStart(3)
            .supportEmail(context.getString(R.string.ph_support_email))
            .supportEmailVip(context.getString(R.string.ph_support_email_vip))
            .build()
    }

    /**
     * Every ad unit id comes from its own string resource, so changing an id means editing
     * resources, not this builder.
     */
    private fun getAdMobConfig(context: Context): AdManagerConfiguration {
        return AdManagerConfiguration.Builder()
            .bannerAd(context.getString(R.string.ph_banner_ad_id))
            .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
            .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
            .nativeAd(context.getString(R.string.ph_native_ad_id))
            .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
            .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
            .build()
    }


    /**
     * Gate for all ad wrappers below; every show*Ad method returns without doing anything when
     * this is true.
     */
    fun hasActivePurchase() = Premium.hasActivePurchase()




    /**
     * Logs the calling activity, then, for non-purchasers, defers an interstitial to the next
     * activity instead of showing one now.
     */
    fun showInterstitialAdOnNextActivity(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.javaClass.simpleName)

        if (!hasActivePurchase())
            Premium.Ads.showInterstitialAdOnNextActivity(activity)
    }
    fun showInterstitialAd(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=%s", activity.javaClass.simpleName)

        if (!hasActivePurchase()) {
            // No callback is passed, so the caller gets no signal about the ad's outcome.
            Premium.Ads.showInterstitialAd(activity, null)
        }
    }

    /**
     * An empty source string is the default when callers give no origin for the offer.
     */
    fun showPremiumOffering(activity: Activity, source: String = "") {
        Premium.showPremiumOffering(activity, source)
    }

    /**
     * delay defaults to 500 and is forwarded together with a fixed -1 argument.
     */
    fun onHappyMoment(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        Premium.onHappyMoment(appCompatActivity, -1, delay)
    }

    fun showHappyMomentOnNextActivity(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        Premium.showHappyMomentOnNextActivity(appCompatActivity, delay)
    }

    fun showTermsAndConditions(appCompatActivity: AppCompatActivity) {
        Premium.showTermsAndConditions(appCompatActivity)
    }

    /**
     * Uses the same two support address resources as getRateConfig, so the rate dialog and this
     * email path stay consistent.
     */
    fun sendEmail(activity: Activity) {
        Premium.Utils.sendEmail(
            activity,
            activity.getString(R.string.ph_support_email),
            activity.getString(R.string.ph_support_email_vip)
        )
    }

    fun shareMyApp(activity: Activity) {
        Premium.Utils.shareMyApp(activity)
    }

    fun ignoreNextAppStart() {
        Premium.ignoreNextAppStart()
    }

    fun showPrivacyPolicy(activity: Activity) {
        Premium.showPrivacyPolicy(activity)
    }

    fun showRateDialog(fm: FragmentManager) {
        Premium.showRateDialog(fm)
    }

    fun onMainActivityBackPressed(activity: Activity): Boolean {
        return Premium.onMainActivityBackPressed(activity)
    }

    /**
     * true switches to night mode, false to day mode; this method offers no follow-the-system
     * option.
     */
    fun setNightMode(isDarkBackground: Boolean) {
        if (isDarkBackground) {
            Premium.Utils.setNightMode()
        } else {
            Premium.Utils.setDayMode()
        }
    }

    /**
     * Unlike most wrappers here, this one and showConsentDialog go through
     * PremiumHelper.getInstance(), which relies on initialize having run.
     */
    fun isConsentAvailable(): Boolean {
        return PremiumHelper.getInstance().isConsentAvailable
    }

    fun showConsentDialog(activity: AppCompatActivity){
        PremiumHelper.getInstance().showConsentDialog(activity)
    }

    fun setIntroComplete(){
        Premium.setIntroComplete()
    }


    /**
     * Looked up on every call, so a changed remote value reaches each new PlayAudio or
     * PlayAudioMainSpeech instance.
     */
    fun getConfigServerUrl(): String{
        return Premium.getConfiguration().get(VOCABULARY_BASE_URL_KEY, VOCABULARY_BASE_URL)
    }


    /**
     * For a purchaser nothing runs, so this method invokes neither callback and grants no reward.
     */
    fun showRewardedAd(activity: Activity, rewardedAdCallback: PhOnUserEarnedRewardListener?, fullScreenContentCallback: PhFullScreenContentCallback?){
        Timber.d("InterstitialAd: showRewardedAd(): Activity=%s", activity.javaClass.simpleName)
        if (!hasActivePurchase()) {
            Premium.Ads.showRewardedAd(activity, rewardedAdCallback!!, fullScreenContentCallback)
        }



    }



}
