/*
 * Records named start and end times in one shared map as steps report in, and adds the Toto flags.
 * On initialisation it sends every entry as text in a single startup performance event. The one
 * instance is built lazily, so the total is measured from the first getInstance call.
 */
package com.telriro.premiumhelper.performance

import android.os.Bundle
import android.os.SystemClock
import com.telriro.premiumhelper.PremiumHelper

/**
 * Times the helper's start-up steps and reports them once initialisation completes.
 */
class StartupPerformanceTracker private constructor() : BaseTracker() {

    private val startedAt = SystemClock.elapsedRealtime()
    // Steps run on several threads at once.
    private val timings = java.util.concurrent.ConcurrentHashMap<String, Any>()

    private fun start(name: String) = timings.put("${name}_start", SystemClock.elapsedRealtime())

    /**
     * With no recorded start the step is skipped. A start at 1000 and an end at 1250 give testy_ms
     * = 250, kept beside testy_start.
     */
    private fun end(name: String) {
        val start = timings["${name}_start"] as? Long ?: return
        timings["${name}_ms"] = SystemClock.elapsedRealtime() - start
    }

    fun onTestyStart() = start("testy")
    fun onTestyEnd() = end("testy")
    fun onPurchasesStart() = start("purchases")
    fun onPurchasesEnd() = end("purchases")
    fun onTotoInitializationStart() = start("toto")
    fun onTotoInitializationEnd() = end("toto")

    fun setTotoConfigCapped(capped: Boolean) = timings.put("toto_capped", capped)

    fun setTotoConfigResult(result: String) = timings.put("toto_result", result)

    fun onPremiumHelperInitialized() {
        timings["total_ms"] = SystemClock.elapsedRealtime() - startedAt
        // Raw start timestamps and the Toto flags are sent too, each as a string.
        val data = Bundle().apply { timings.forEach { (key, value) -> putString(key, value.toString()) } }
        sendEvent {
            PremiumHelper.getInstance().analytics.sendPerformanceEvent("startup", data)
        }
    }

    companion object {
        private val single by lazy { StartupPerformanceTracker() }

        fun getInstance(): StartupPerformanceTracker = single
    }
}
