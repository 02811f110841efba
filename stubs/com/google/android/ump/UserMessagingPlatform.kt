// Stand-in for Google's User Messaging Platform consent SDK (not served here). Whether consent
// is required answers from `UserMessagingPlatform.consentRequired` (false by default, as outside
// the regions that need it); its form, when shown, records consent as obtained.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }
fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(form: ConsentForm) }
fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(error: FormError) }
fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }

class ConsentInformation internal constructor() {
    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    var consentStatus = ConsentStatus.UNKNOWN
        internal set

    val isConsentFormAvailable: Boolean
        get() = consentStatus == ConsentStatus.REQUIRED || consentStatus == ConsentStatus.OBTAINED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        consentStatus = when {
            !UserMessagingPlatform.consentRequired -> ConsentStatus.NOT_REQUIRED
            consentStatus == ConsentStatus.OBTAINED -> ConsentStatus.OBTAINED
            else -> ConsentStatus.REQUIRED
        }
        // Success is reported synchronously, before this method returns, while the SDK answers
        // only after its network request.
        onSuccess.onConsentInfoUpdateSuccess()
    }
}

class ConsentForm internal constructor(private val info: ConsentInformation) {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        // Consent is recorded at once and the form dismisses with no error, without anything being
        // displayed, whereas the SDK's form waits for the user's choice.
        info.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        listener.onConsentFormDismissed(null)
    }
}

object UserMessagingPlatform {
    @Volatile
    @JvmStatic
    var consentRequired: Boolean = false

    private val info = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = info

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        if (info.isConsentFormAvailable) onSuccess.onConsentFormLoadSuccess(ConsentForm(info))
        else onFailure.onConsentFormLoadFailure(FormError(1, "No consent form available"))
    }
}
