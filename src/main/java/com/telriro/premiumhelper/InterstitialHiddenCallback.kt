/*
 * Runs when an interstitial is hidden: it refreshes interstitial capping, updates the interstitial
 * state, stores a capping timestamp when capping is global, and then tells the caller the ad was
 * dismissed.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.ads.PhFullScreenContentCallback
import com.telriro.premiumhelper.configuration.Configuration

internal class InterstitialHiddenCallback(
    private val helper: PremiumHelper,
    private val callback: PhFullScreenContentCallback?
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        helper.log.i("Update interstitial capping time")
        helper.interstitialCapping.update()
        helper.interstitialState.onInterstitialHidden()

        // Save capping timestamp for GLOBAL capping type
        if (helper.configuration.get(Configuration.INTERSTITIAL_CAPPING_TYPE) ==
            Configuration.CappingType.GLOBAL) {
            // Wall-clock milliseconds are stored only for GLOBAL capping, so other capping types
            // leave the stored timestamp unchanged.
            helper.preferences.set("interstitial_capping_timestamp",
                System.currentTimeMillis())
        }

        // Notify the caller that the ad was dismissed
        callback?.onAdDismissedFullScreenContent()
    }
}
