package com.telriro.premiumhelper.performance

import android.os.Bundle
import android.os.SystemClock
import com.telriro.premiumhelper.PremiumHelper

/**
 * Times the helper's start-up steps and reports them once initialisation completes.
 */
class StartupPerformanceTracker private constructor() : BaseTracker() {

    private val startedAt = SystemClock.elapsedRealtime()
    private val timings = Bundle()

    private fun start(name: String) = timings.putLong("${name}_start", SystemClock.elapsedRealtime())

    private fun end(name: String) {
        val start = timings.getLong("${name}_start", -1L)
        if (start >= 0) timings.putLong("${name}_ms", SystemClock.elapsedRealtime() - start)
    }

    fun onTestyStart() = start("testy")
    fun onTestyEnd() = end("testy")
    fun onPurchasesStart() = start("purchases")
    fun onPurchasesEnd() = end("purchases")
    fun onTotoInitializationStart() = start("toto")
    fun onTotoInitializationEnd() = end("toto")

    fun setTotoConfigCapped(capped: Boolean) = timings.putBoolean("toto_capped", capped)

    fun setTotoConfigResult(result: String) = timings.putString("toto_result", result)

    fun onPremiumHelperInitialized() {
        timings.putLong("total_ms", SystemClock.elapsedRealtime() - startedAt)
        sendEvent {
            PremiumHelper.getInstance().analytics.sendPerformanceEvent("startup", timings)
        }
    }

    companion object {
        private val single by lazy { StartupPerformanceTracker() }

        fun getInstance(): StartupPerformanceTracker = single
    }
}
