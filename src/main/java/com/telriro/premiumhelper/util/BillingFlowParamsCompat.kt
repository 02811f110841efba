package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingFlowParams

/**
 * Billing 4.0.0 (the version served here) has no personalized-price disclosure, so the flag is not
 * passed to the store.
 */
internal fun BillingFlowParams.Builder.setIsOfferPersonalized(
    @Suppress("UNUSED_PARAMETER") isOfferPersonalized: Boolean
): BillingFlowParams.Builder = this
