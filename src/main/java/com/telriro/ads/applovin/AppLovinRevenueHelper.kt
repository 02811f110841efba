package com.telriro.ads.applovin

import android.os.Bundle
import com.applovin.mediation.MaxAd

object AppLovinRevenueHelper {
    /**
     * The paid-impression parameters of an AppLovin ad, for analytics.
     */
    fun convertParameters(ad: MaxAd): Bundle = Bundle().apply {
        putString("ad_unit_id", ad.adUnitId)
        putString("ad_format", ad.format)
        putString("network", ad.networkName)
        putDouble("value", ad.revenue)
        // The value is labelled USD as is; no conversion happens here.
        putString("currency", "USD")
    }
}
