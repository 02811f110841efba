/*
 * Returns the offer for one SKU, or null if there is none.
 */
package com.telriro.premiumhelper.util

import com.telriro.premiumhelper.Offer

internal class OfferQuery(private val billing: Billing, private val sku: String) {
    suspend fun query(): Offer? = billing.queryOffer(sku)
}
