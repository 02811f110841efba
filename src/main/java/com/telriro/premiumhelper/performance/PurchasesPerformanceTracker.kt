/*
 * Measures how long one offer-cache update takes and which SKUs failed during it, then passes both
 * to the helper's analytics as one performance event through sendEvent. The single instance is
 * created lazily and shared.
 */
package com.telriro.premiumhelper.performance

import android.os.Bundle
import android.os.SystemClock
import com.telriro.premiumhelper.PremiumHelper

/**
 * Times the offer cache update and reports which offer slots failed.
 */
class PurchasesPerformanceTracker private constructor() : BaseTracker() {

    private var start = 0L
    private val failedSkus = mutableListOf<String>()

    fun onUpdateOffersCacheStart() {
        start = SystemClock.elapsedRealtime()
        failedSkus.clear()
    }

    fun addFailedSku(sku: String) {
        failedSkus += sku
    }

    /**
     * onUpdateOffersCacheStart must come first to set the timer and clear the list. Failures "a"
     * and "b" become failed_skus "a,b", and no failures give an empty string.
     */
    fun onUpdateOffersCacheEnd() {
        val data = Bundle().apply {
            putLong("offers_ms", SystemClock.elapsedRealtime() - start)
            putString("failed_skus", failedSkus.joinToString(","))
        }
        sendEvent {
            PremiumHelper.getInstance().analytics.sendPerformanceEvent("offers_cache", data)
        }
    }

    companion object {
        val instance by lazy { PurchasesPerformanceTracker() }
    }
}
