package com.telriro.ads

/**
 * Told when the user has watched a rewarded ad far enough to earn its reward.
 */
fun interface PhOnUserEarnedRewardListener {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun onUserEarnedReward(amount: Int)
}
