package com.telriro.premiumhelper

import android.os.Bundle
import com.telriro.ads.AdManager
import timber.log.Timber

/**
 * The helper's analytics events. No analytics service is wired in this app, so events are
 * written to the log.
 */
class Analytics {

    private fun send(name: String, params: Bundle) {
        // The bundle is printed as a key-to-value map, e.g. ad_shown {type=INTERSTITIAL}.
        Timber.tag("PhAnalytics").i("$name ${params.keySet().associateWith { params.get(it) }}")
    }

    fun onAdShown(type: AdManager.AdType) = send("ad_shown", Bundle().apply { putString("type", type.name) })

    fun onPaidImpression(params: Bundle) = send("paid_ad_impression", params)

    /**
     * E.g. name "x" is logged as event "performance_x".
     */
    fun sendPerformanceEvent(name: String, params: Bundle) = send("performance_$name", params)

    fun onRateResult(stars: Int) = send("rate_result", Bundle().apply { putInt("stars", stars) })
}
