package com.telriro.premiumhelper

import com.telriro.ads.PhAdError
import com.telriro.ads.PhFullScreenContentCallback

/**
 * The same callback runs whether the ad fails to show or is dismissed, so callers continue either
 * way; null means nothing runs.
 */
class ShowInterstitialCallback(private val callback: (() -> Unit)?) : PhFullScreenContentCallback() {
    // Called when fullscreen content failed to show.
    override fun onAdFailedToShowFullScreenContent(error: PhAdError) {
        callback?.invoke()
    }

    // Called when fullscreen content is dismissed.
    override fun onAdDismissedFullScreenContent() {
        callback?.invoke()
    }
}
