package com.telriro.premiumhelper.util

import android.os.Looper
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** An empty stand-in store that lists [sku] as a subscription at [price]. */
fun storeListing(sku: String, price: String) {
    // The store is reset first, so only this SKU is listed.
    PlayBillingService.reset()
    PlayBillingService.addProduct(
        SkuDetails("""{"productId":"$sku","type":"subs","price":"$price","title":"Premium","description":"Course"}""")
    )
}

/** Runs the main looper until [done], for work that hops between threads (at most 5 s). */
fun idleUntil(done: () -> Boolean) {
    // Looper idling alone can't finish work on other threads, so each round also sleeps 10 ms
    // until the deadline.
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
