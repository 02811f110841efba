package com.telriro.premiumhelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun awaitInit(minSplashTimeout: Deferred<Boolean>, initActions: Deferred<Boolean>): List<Boolean> {
    // Both must finish, so the splash lasts at least the minimum time and until init completes,
    // whichever is longer.
    return awaitAll(minSplashTimeout, initActions)
}

/**
 * Waits for the minimum splash time
 */
suspend fun minSplashTimeout(): Boolean {
    delay(1500)
    return true
}

/**
 * Waits until the helper reports that it is initialized
 */
suspend fun PremiumHelper.initActions(): Boolean {
    if (!isInitialized.value) {
        // Suspends until the flow emits true; without the check an already-initialized helper
        // still returns at once.
        isInitialized.first { it }
    }
    return true
}
