// Stands in for Google Play's billing service (the Play Store app), which is not here.
// A BillingClient over an in-memory store that starts with no products and no purchases: every
// purchase flow ends unpaid (USER_CANCELED), and only a test's own call lists a product or buys it.
package com.telriro.premiumhelper.util

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object PlayBillingService {

    private val products = LinkedHashMap<String, SkuDetails>()
    private val purchases = ArrayList<Pair<String, JSONObject>>()
    private val clients = CopyOnWriteArrayList<StoreClient>()

    fun newBillingClient(@Suppress("UNUSED_PARAMETER") context: Context, listener: PurchasesUpdatedListener): BillingClient =
        StoreClient(listener)

    /** Lists a product in the store (a test's set-up). */
    @Synchronized
    fun addProduct(skuDetails: SkuDetails) {
        products[skuDetails.sku] = skuDetails
    }

    /**
     * A test's own purchase of a listed [sku], as the purchase sheet reports a paid purchase: it is
     * stored and sent to every connected client's listener.
     */
    fun purchase(packageName: String, sku: String): Purchase {
        val purchase = synchronized(this) {
            val details = requireNotNull(products[sku]) { "$sku is not listed" }
            val json = JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("packageName", packageName)
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("acknowledged", false)
                .put("autoRenewing", details.type == BillingClient.SkuType.SUBS)
            purchases += details.type to json
            Purchase(json.toString(), "")
        }
        clients.filter { it.isReady }.forEach {
            it.listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase))
        }
        return purchase
    }

    /** Empties the store. */
    @Synchronized
    fun reset() {
        products.clear()
        purchases.clear()
        clients.clear()
    }

    private fun result(code: Int, message: String = ""): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    @Synchronized
    private fun purchasesOf(type: String): List<JSONObject> = purchases.filter { it.first == type }.map { it.second }

    private class StoreClient(val listener: PurchasesUpdatedListener) : BillingClient() {

        @Volatile
        private var state = ConnectionState.DISCONNECTED

        override fun isReady(): Boolean = state == ConnectionState.CONNECTED

        override fun getConnectionState(): Int = state

        /**
         * Setup finishes at once, inside this call and always with OK; the real client reports
         * later and can fail.
         */
        override fun startConnection(listener: BillingClientStateListener) {
            state = ConnectionState.CONNECTED
            clients += this
            listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }

        override fun endConnection() {
            state = ConnectionState.CLOSED
            clients -= this
        }

        /**
         * Every feature is reported supported, unlike the Play Store, which answers per feature
         * and device.
         */
        override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.OK)

        /**
         * Products are answered whatever the connection state, where the real client answers
         * SERVICE_DISCONNECTED before setup has finished.
         */
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
            val found = synchronized(PlayBillingService) {
                params.skusList.mapNotNull { products[it] }.filter { it.type == params.skuType }
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found)
        }

        /** There is no purchase sheet and no one to pay: the flow opens and ends canceled. */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The stand-in store takes no payment"), null
            )
            return result(BillingResponseCode.OK)
        }

        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), queryPurchases(skuType).purchasesList!!)
        }

        @Deprecated("Deprecated in the billing library")
        override fun queryPurchases(skuType: String): Purchase.PurchasesResult =
            Purchase.PurchasesResult(result(BillingResponseCode.OK), purchasesOf(skuType).map { Purchase(it.toString(), "") })

        /**
         * History here leaves out consumed purchases, unlike Play, whose purchase history keeps
         * them.
         */
        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
            listener.onPurchaseHistoryResponse(
                result(BillingResponseCode.OK),
                purchasesOf(skuType).map { PurchaseHistoryRecord(it.toString(), "") }
            )
        }

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            val json = synchronized(PlayBillingService) {
                purchases.map { it.second }.find { it.optString("purchaseToken") == params.purchaseToken }
                    ?.put("acknowledged", true)
            }
            listener.onAcknowledgePurchaseResponse(
                result(if (json != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
            )
        }

        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            val removed = synchronized(PlayBillingService) {
                purchases.removeAll { it.second.optString("purchaseToken") == params.purchaseToken }
            }
            listener.onConsumeResponse(
                result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED),
                params.purchaseToken
            )
        }

        override fun launchPriceChangeConfirmationFlow(
            activity: Activity,
            params: PriceChangeFlowParams,
            listener: PriceChangeConfirmationListener
        ) {
            // No price change sheet is shown; the flow always answers FEATURE_NOT_SUPPORTED, where
            // Play shows the confirmation dialog.
            listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
        }
    }
}
