// Stands in for RevenueCat's Purchases SDK 4.x and its server (no registry here serves them).
// Only the members the app calls. It has no store behind it: there are no offerings, no
// entitlements and nothing to buy, so every answer is unpaid.
package com.revenuecat.purchases

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

class Purchases private constructor() {

    /** Told of purchaser info changes; with nothing to buy there are none. */
    var updatedPurchaserInfoListener: UpdatedPurchaserInfoListener? = null

    internal val purchaserInfo: PurchaserInfo
        get() = PurchaserInfo(EntitlementInfos(emptyMap()))

    companion object {
        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }
    }
}

class PurchasesError(val message: String)

class PurchaserInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String)

class Offerings(val current: Offering?)

class Offering(val monthly: Package?, val threeMonth: Package?, val annual: Package?)

class Package(val product: SkuDetails?)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(Offerings(current = null))
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) {
    onError(PurchasesError("${packageToPurchase.product?.sku} is not sold here (${activity.javaClass.simpleName})"), false)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    onSuccess(purchaserInfo)
}

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    onSuccess(purchaserInfo)
}
