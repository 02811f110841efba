package com.telriro.ads

/**
 * Every callback defaults to a no-op, so subclasses override only the events they need; abstract
 * just blocks direct instantiation.
 */
abstract class PhFullScreenContentCallback {

    /**
     * Called when ad is shown.
     */
    open fun onAdShowedFullScreenContent() {}

    /**
     * Called when ad fails to show.
     * @param error The error containing the error code and description
     */
    open fun onAdFailedToShowFullScreenContent(error: PhAdError) {}

    /**
     * Called when ad is dismissed.
     */
    open fun onAdDismissedFullScreenContent() {}

    /**
     * Called when an impression is recorded for the ad.
     */
    open fun onAdImpression() {}

    /**
     * Called when a click is recorded for the ad.
     */
    open fun onAdClicked() {}
}
