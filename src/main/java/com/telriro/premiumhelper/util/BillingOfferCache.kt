/*
 * Prefetches the offers for the main, one-time and strikethrough sku keys into offerCache on a
 * background coroutine. Each key is loaded on its own, so one failure is logged and reported to
 * the performance tracker while the rest still load. The cache key is the configured sku id, the
 * same key queryOffer looks up.
 */
package com.telriro.premiumhelper.util

import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.performance.PurchasesPerformanceTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Billing.launchOfferCacheUpdate(scope: CoroutineScope) {
    scope.launch(Dispatchers.Default) {
        try {
            PurchasesPerformanceTracker.instance.onUpdateOffersCacheStart()
            val client = billingConnection.connect()

            val skus = listOf(
                Configuration.MAIN_SKU, Configuration.ONETIME_OFFER, Configuration.ONETIME_OFFER_STRIKETHROUGH
            )
            for (sku in skus) {
                try {
                    val skuId: String = configuration.get(sku)
                    // An empty configured id is skipped without a store query or a failure report.
                    if (skuId.isNotEmpty()) {
                        val skuDetails = querySkuDetails(client, skuId)
                        val offer = Offer(skuDetails.sku, skuDetails.type, skuDetails)
                        log.i("Offer cached: $offer")
                        offerCache.put(skuId, offer)
                    }
                } catch (e: Exception) {
                    log.e(e, "Failed to load offer for sku: $sku")
                    // The tracker is given the configuration key, not the sku id.
                    PurchasesPerformanceTracker.instance.addFailedSku(sku.key)
                }
            }
            // This end mark is skipped when connect() throws, because that failure jumps to the
            // outer catch.
            PurchasesPerformanceTracker.instance.onUpdateOffersCacheEnd()
        } catch (e: Exception) {
            log.e(e, "Offer cache update failed")
        }
    }
}
