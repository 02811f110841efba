// Stand-in for AppLovin MAX's ad types (SDK not served here): the members the helper calls.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val format: String
    val networkName: String
    val revenue: Double
}

interface MaxError {
    val code: Int
    val message: String?
}

interface MaxReward {
    val label: String
    val amount: Int
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

internal class StandInAd(
    override val adUnitId: String,
    override val format: String
) : MaxAd {
    override val networkName = "stand-in"
    override val revenue = 0.0
}

internal class StandInError(override val code: Int, override val message: String?) : MaxError

internal const val NO_FILL = 204
