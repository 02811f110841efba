package com.telriro.premiumhelper

/**
 * Whether an interstitial is on screen, so that no second one starts meanwhile.
 */
class InterstitialState {
    /**
     * Volatile so a write on one thread is seen by reads on another.
     */
    @Volatile
    var isShowing = false
        private set

    fun onInterstitialShowing() {
        isShowing = true
    }

    fun onInterstitialHidden() {
        isShowing = false
    }
}
