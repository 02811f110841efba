/*
 * Reports a capping skip to the optional full-screen callback as a failed show, using error code
 * -2.
 */
package com.telriro.premiumhelper

import com.telriro.ads.PhAdError
import com.telriro.ads.PhFullScreenContentCallback

internal class InterstitialCappedCallback(
    private val callback: PhFullScreenContentCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onAdFailedToShowFullScreenContent(PhAdError(-2, "CAPPING_SKIP", "CAPPING"))
    }
}
