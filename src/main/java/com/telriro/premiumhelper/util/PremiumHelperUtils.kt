package com.telriro.premiumhelper.util

import android.content.Context
import android.content.pm.PackageManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import java.util.UUID

object PremiumHelperUtils {

    /** A purchase of [sku] made on this device for debugging; no store knows it. */
    fun buildDebugPurchase(context: Context, sku: String): Purchase {
        // A random order id and token make every debug purchase distinct.
        val json = JSONObject()
            .put("orderId", "debug-" + UUID.randomUUID())
            .put("packageName", context.packageName)
            .put("productId", sku)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseToken", "debug-token-" + UUID.randomUUID())
            .put("acknowledged", true)
            .put("autoRenewing", true)
        return Purchase(json.toString(), "")
    }

    /** SkuDetails of a debug offer, marked by its "debug-offer" description (see [isDebug]). */
    fun buildSkuDetails(sku: String, skuType: String, price: String): SkuDetails {
        val json = JSONObject()
            .put("productId", sku)
            .put("type", skuType)
            .put("price", price)
            .put("title", "Debug offer")
            .put("description", "debug-offer")
        return SkuDetails(json.toString())
    }

    /** True when one of the comma-separated [packages] is installed. */
    fun isPremiumPackageInstalled(context: Context, packages: String): Boolean =
        packages.split(',').map { it.trim() }.filter { it.isNotEmpty() }.any {
            // For example "a.b, ,c.d" checks a.b and then c.d. Blank entries are skipped, so an
            // empty string gives false, and the check stops at the first installed package.
            try {
                // Throws NameNotFoundException when the package is not found, which counts as not
                // installed.
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
}
