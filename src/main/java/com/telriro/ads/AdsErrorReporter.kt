package com.telriro.ads

import android.content.Context
import timber.log.Timber

/**
 * Reports ad load errors by ad type.
 */
object AdsErrorReporter {
    /**
     * Only logs a warning; a null message shows as "unknown".
     */
    fun reportAdErrorAsync(context: Context, adType: String, message: String?) {
        Timber.tag("AdsErrorReporter").w("$adType ad error: ${message ?: "unknown"}")
    }
}
