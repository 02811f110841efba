package com.telriro.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ad consent through Google's User Messaging Platform.
 */
class PhConsentManager(private val context: Context) {

    /**
     * code is a consent status on success or the platform's error code on failure; errorMessage is
     * set only for failures.
     */
    data class ConsentResult(val code: Int, val errorMessage: String? = null)

    /**
     * Fetched from the platform on every access; nothing is cached here.
     */
    private val consentInformation: ConsentInformation
        get() = UserMessagingPlatform.getConsentInformation(context)

    /** Whether this user can be asked for (or change) consent: a consent form is available. */
    val isConsentAvailable: Boolean
        get() = consentInformation.isConsentFormAvailable

    /**
     * Updates the consent info; shows the consent form when consent is still required, or always
     * when forced (from Settings). onDone gets the outcome.
     */
    fun askForConsent(activity: Activity, force: Boolean, onDone: (ConsentResult) -> Unit) {
        val info = consentInformation
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            // Read after the update completes, so it reflects the latest answer.
            val required = info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
            if (info.isConsentFormAvailable && (required || force)) {
                // When the form closes without error, the code is the resulting consent status;
                // with an error, it is that error's code.
                UserMessagingPlatform.loadConsentForm(activity, { form ->
                    form.show(activity) { error ->
                        onDone(ConsentResult(error?.errorCode ?: info.consentStatus, error?.message))
                    }
                }, { error -> onDone(ConsentResult(error.errorCode, error.message)) })
            } else {
                // No form shown: the current status is reported as the code.
                onDone(ConsentResult(info.consentStatus))
            }
        }, { error -> onDone(ConsentResult(error.errorCode, error.message)) })
    }
}
