package com.telriro.ads

/**
 * Load and show events of a banner or native ad; each defaults to a no-op.
 */
abstract class PhAdListener {
    open fun onAdLoaded() {}
    /**
     * PhShimmerBannerAdView ends its loading state on this or onAdLoaded.
     */
    open fun onAdFailedToLoad(error: PhLoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}
