// Stands in for RevenueCat SDK 4.x's listener interface (see ../Purchases.kt).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo

fun interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}
