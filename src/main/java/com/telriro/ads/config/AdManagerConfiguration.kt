/*
 * Holds one optional ad unit id per placement, filled through a chainable builder.
 */
package com.telriro.ads.config

/**
 * Ad unit ids per ad type; an unset id means that ad type is not used.
 */
data class AdManagerConfiguration(
    val banner: String?,
    val interstitial: String?,
    val rewarded: String?,
    val native: String?,
    val exitBanner: String?,
    val exitNative: String?
) {
    /**
     * Each setter returns the builder itself via apply, so calls chain; any setter not called
     * leaves its id null.
     */
    class Builder {
        private var banner: String? = null
        private var interstitial: String? = null
        private var rewarded: String? = null
        private var native: String? = null
        private var exitBanner: String? = null
        private var exitNative: String? = null

        fun bannerAd(id: String) = apply { banner = id }
        fun interstitialAd(id: String) = apply { interstitial = id }
        fun rewardedAd(id: String) = apply { rewarded = id }
        fun nativeAd(id: String) = apply { native = id }
        fun exitBannerAd(id: String) = apply { exitBanner = id }
        fun exitNativeAd(id: String) = apply { exitNative = id }

        /**
         * Passes ids in constructor order; a setter called twice keeps its last id.
         */
        fun build() = AdManagerConfiguration(banner, interstitial, rewarded, native, exitBanner, exitNative)
    }
}
