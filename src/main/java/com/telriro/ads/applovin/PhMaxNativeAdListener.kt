package com.telriro.ads.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * Events of a late-bound AppLovin native ad; the loader comes with the ad so it can render it.
 */
abstract class PhMaxNativeAdListener {
    /**
     * Only this event must be handled; ad may be null.
     */
    abstract fun onNativeAdLoaded(loader: MaxNativeAdLoader, ad: MaxAd?)
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError?) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(ad: MaxAd) {}
}
