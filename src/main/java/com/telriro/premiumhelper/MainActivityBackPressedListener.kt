/*
 * Closes the main activity after the rate flow, either directly or only if the ad manager agrees.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.RateHelper

class MainActivityBackPressedListener internal constructor(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, negativeIntent: Boolean) {
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
            return
        }

        // Other rate UIs land here, and a false result keeps the activity open.
        if (helper.adManager.onMainActivityBackPressed(activity)) {
            activity.finish()
        }
    }
}
