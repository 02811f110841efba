package com.telriro.premiumhelper

/**
 * Registers callbacks for process lifecycle events.
 */
internal class ProcessLifecycleInit(private val helper: PremiumHelper) {
    suspend operator fun invoke() {
        // Registration happens only when this step runs during startup.
        helper.registerProcessLifecycleCallbacks()
    }
}
