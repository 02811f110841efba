/*
 * Runs a supplied event-sending lambda only when the SEND_PERFORMANCE_EVENTS configuration flag is
 * on, re-reading that flag from PremiumHelper on each call.
 */
package com.telriro.premiumhelper.performance

import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration

open class BaseTracker {

    private val isEnabled: Boolean
        get() = PremiumHelper.getInstance().configuration.get(Configuration.SEND_PERFORMANCE_EVENTS)

    fun sendEvent(doSendEvent: () -> Unit) {
        if (isEnabled) {
            doSendEvent.invoke()
        }
    }
}
