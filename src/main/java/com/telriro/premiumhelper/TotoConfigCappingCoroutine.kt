package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.launchOfferCacheUpdate
import com.telriro.premiumhelper.util.onSuccess
import kotlinx.coroutines.GlobalScope

internal suspend fun PremiumHelper.runTotoConfigCapping() {
    // Capping is updated only after a successful config fetch
    totoConfigCapping.runWithCapping {
        // On failure, the capping, the timestamp and the offer cache all stay unchanged.
        totoFeature.getConfig().onSuccess {
            totoConfigCapping.update()
            preferences.set("toto_get_config_timestamp", System.currentTimeMillis())

            // Update premium offer
            billing.launchOfferCacheUpdate(GlobalScope)
        }
    }
}
