/*
 * Logs a consent result's code and error message, then runs the optional completion action when
 * one was supplied.
 */
package com.telriro.premiumhelper

import com.telriro.ads.PhConsentManager
import timber.log.Timber

internal class ConsentResultCallback(private val onDone: (() -> Unit)?) : (PhConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: PhConsentManager.ConsentResult) {
        Timber.d("On contest done. Code: ${result.code} Message: ${result.errorMessage}")
        onDone?.invoke()
    }
}
