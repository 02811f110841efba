// Stand-in for AppLovin MAX's interstitial, rewarded and banner ads (SDK not served here).
// Loads answer from AppLovinStandIn.fill; a shown ad closes on the next main-looper turn.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.NO_FILL
import com.applovin.mediation.StandInAd
import com.applovin.mediation.StandInError
import com.applovin.sdk.AppLovinStandIn

abstract class MaxFullscreenAd internal constructor(val adUnitId: String, private val format: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var loaded: MaxAd? = null
    protected abstract val adListener: MaxAdListener?
    private var revenueListener: MaxAdRevenueListener? = null

    val isReady: Boolean
        get() = loaded != null

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() {
        handler.post {
            if (AppLovinStandIn.fill) {
                val ad = StandInAd(adUnitId, format)
                loaded = ad
                adListener?.onAdLoaded(ad)
            } else {
                adListener?.onAdLoadFailed(adUnitId, StandInError(NO_FILL, "No fill"))
            }
        }
    }

    fun showAd() {
        val ad = loaded
        if (ad == null) {
            adListener?.onAdDisplayFailed(StandInAd(adUnitId, format), StandInError(-1, "Ad not ready"))
            return
        }
        loaded = null
        adListener?.onAdDisplayed(ad)
        revenueListener?.onAdRevenuePaid(ad)
        onShown(ad)
        // The ad closes on the next main-looper turn with no screen started, unlike the SDK, where
        // onAdHidden waits for the user to close the full-screen ad.
        handler.post { adListener?.onAdHidden(ad) }
    }

    protected open fun onShown(ad: MaxAd) {}
}

/**
 * The activity argument is ignored in this stub.
 */
class MaxInterstitialAd(adUnitId: String, activity: Activity) : MaxFullscreenAd(adUnitId, "INTER") {
    override var adListener: MaxAdListener? = null
        private set

    fun setListener(listener: MaxAdListener) {
        adListener = listener
    }
}

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId, "REWARDED") {
    override var adListener: MaxRewardedAdListener? = null
        private set

    fun setListener(listener: MaxRewardedAdListener) {
        adListener = listener
    }

    override fun onShown(ad: MaxAd) {
        adListener?.onUserRewarded(ad, object : MaxReward {
            override val label = "reward"
            override val amount = 1
        })
    }

    companion object {
        private val instances = mutableMapOf<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd =
            instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}

/** Banner view: on a fill it shows a plain placeholder of the ad. */
class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        post {
            if (AppLovinStandIn.fill) {
                listener?.onAdLoaded(StandInAd(adUnitId, "BANNER"))
            } else {
                listener?.onAdLoadFailed(adUnitId, StandInError(NO_FILL, "No fill"))
            }
        }
    }

    fun destroy() {
        listener = null
    }
}
