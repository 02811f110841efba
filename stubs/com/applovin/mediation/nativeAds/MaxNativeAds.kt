// Stand-in for AppLovin MAX native ads (SDK not served here). Loads answer from
// AppLovinStandIn.fill.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.NO_FILL
import com.applovin.mediation.StandInAd
import com.applovin.mediation.StandInError
import com.applovin.sdk.AppLovinStandIn

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError?) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(ad: MaxAd) {}
}

class MaxNativeAdView(context: Context) : FrameLayout(context)

class MaxNativeAdLoader(private val adUnitId: String, private val context: Context) {
    private var revenueListener: MaxAdRevenueListener? = null
    private var nativeAdListener: MaxNativeAdListener? = null

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        nativeAdListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (AppLovinStandIn.fill) {
                val ad = StandInAd(adUnitId, "NATIVE")
                // The view passed is an empty frame with no ad content, whereas the SDK's loader
                // hands over a view holding the loaded ad.
                nativeAdListener?.onNativeAdLoaded(MaxNativeAdView(context), ad)
                revenueListener?.onAdRevenuePaid(ad)
            } else {
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, StandInError(NO_FILL, "No fill"))
            }
        }
    }
}
