package com.telriro.premiumhelper

import androidx.work.WorkManager
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.FacebookInstallData
import com.telriro.premiumhelper.util.ShakeDetector
import com.telriro.premiumhelper.util.launchOfferCacheUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun PremiumHelper.initializeCoroutine() {
    coroutineScope {
        // Remote config, Toto and Testy run concurrently; any failure cancels the others and skips
        // everything below.
        awaitAll(
            async(Dispatchers.IO) { initializeRemoteConfig(this@initializeCoroutine) },
            async(Dispatchers.IO) { initializeToto(this@initializeCoroutine) },
            async(Dispatchers.IO) { initializeTesty(this@initializeCoroutine) }
        )

        Timber.tag("PhConsentManager").d("Configuration is ready")
        adManager.onConfigurationReady()

        // The ad manager and purchases start only after the ad manager is told the configuration
        // is ready.
        awaitAll(
            async(Dispatchers.IO) { initializeAdManager(this@initializeCoroutine) },
            async(Dispatchers.IO) { initializePurchases(this@initializeCoroutine) }
        )

        billing.launchOfferCacheUpdate(this)

        // Cancel any pending init work
        WorkManager.getInstance(application).cancelAllWorkByTag("InitWorker")

        FacebookInstallData(application).fetchAndReport()

        // The process lifecycle step must run on the main thread.
        withContext(Dispatchers.Main) {
            initializeProcessLifecycle(this@initializeCoroutine)
        }

        if (isDebugMode() && adManager.isDebugPanelSupported()) {
            shakeDetector = ShakeDetector(application).apply {
                setShakeListener(ShakeListener(this@initializeCoroutine))
            }
        }

        StartupPerformanceTracker.getInstance().onPremiumHelperInitialized()
        // Set last, so the flag turns true only when every step above completed.
        _isInitialized.value = true
    }
}
