// Stands in for RevenueCat's Purchases SDK 4.x and its server (no registry here serves them).
// Only the members the app calls. The server's current offering is the data file beside this one,
// offerings.json (its packages by type, each with its Play product), found from the working
// directory like the config-server stand-in's data. There is no store behind it: every purchase
// ends failed, restore finds no purchase and there are no entitlements, so every answer is unpaid.
package com.revenuecat.purchases

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import configserver.ConfigServer
import org.json.JSONObject

/** The offerings data beside this file, relative to the project root. */
private const val OFFERINGS_DATA = "stubs/com/revenuecat/purchases/offerings.json"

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
    // A missing or unreadable data file answers as an unreachable server would.
    runCatching { readOfferings() }
        .onSuccess(onSuccess)
        .onFailure { onError(PurchasesError("No offerings: $it")) }
}

/** The current offering of offerings.json, found from the working directory or a folder above it. */
private fun readOfferings(): Offerings {
    val current = JSONObject(ConfigServer.projectFile(OFFERINGS_DATA).readText()).getJSONObject("current")
    val packages = current.getJSONArray("packages")
    val byType = (0 until packages.length()).map { packages.getJSONObject(it) }
        .associate { it.getString("packageType") to Package(SkuDetails(it.getJSONObject("product").toString())) }
    // Packages of other types, such as WEEKLY or LIFETIME, are dropped, where the SDK keeps every
    // one in availablePackages.
    return Offerings(Offering(byType["MONTHLY"], byType["THREE_MONTH"], byType["ANNUAL"]))
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) {
    // Always fails with userCancelled false, where the SDK opens Play's purchase sheet.
    onError(PurchasesError("${packageToPurchase.product?.sku} is not sold here (${activity.javaClass.simpleName})"), false)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    onSuccess(purchaserInfo)
}

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    onSuccess(purchaserInfo)
}
