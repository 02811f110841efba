/*
 * Wraps the Play Billing client to look up offers, read purchases and track premium status. A
 * BillingClient comes from billingConnection.connect(), and offers are kept in offerCache keyed by
 * the configured sku id. Store purchases become ActivePurchase values with a PurchaseStatus worked
 * out from their SkuDetails. Store callbacks reach onPurchasesUpdated and are handled on a private
 * background scope. Purchase outcomes go out through purchaseResult, and the premium flag goes out
 * through purchaseStatus, which starts from Preferences.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.log.TimberLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Only response code OK counts as success; every other code, including USER_CANCELED, is false.
 */
public val BillingResult.isSuccess: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

/**
 * An offer with no SkuDetails is never a debug offer, because the null description never equals
 * the literal.
 */
public val Offer.isDebug: Boolean
    get() = skuDetails?.description == "debug-offer"

/**
 * Determines if the response of the `querySkuDetails` call is successful.
 */
public val SkuDetailsResult.isSuccess: Boolean
    get() = billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()

/**
 * Determines if the response of the `querySkuDetails` call can be retried.
 */
public val SkuDetailsResult.shouldRetry: Boolean
    get() = !isSuccess && (billingResult.responseCode == BillingClient.BillingResponseCode.OK || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)

/**
 * Play billing for the helper: connection, offers, purchases and premium status. The pieces live in
 * the Billing*.kt / *Query.kt files of this package.
 */
class Billing(
    val application: Application,
    val configuration: Configuration,
    val preferences: Preferences
) : PurchasesUpdatedListener {

    internal val log = TimberLogger("PremiumHelper")

    internal val billingConnection = BillingConnection(application, this)

    internal val appInstanceId = AppInstanceId(application)

    // With no replay, a value emitted while nobody collects is lost, so only subscribers active at
    // emit time get a purchase result.
    internal val _purchaseResult = MutableSharedFlow<PurchaseResult>()
    internal val purchaseResult: SharedFlow<PurchaseResult> = _purchaseResult.asSharedFlow()

    // Seeded from the stored flag, so the last known premium state is visible before any store
    // query finishes.
    internal val _purchaseStatus = MutableStateFlow(preferences.hasActivePurchase())
    val purchaseStatus: StateFlow<Boolean> = _purchaseStatus.asStateFlow()

    /** Offers by configured sku id. */
    internal val offerCache: MutableMap<String, Offer> = ConcurrentHashMap()

    /** Purchases of the last update; null until one ran. */
    @Volatile
    var activePurchases: List<ActivePurchase>? = null
        private set

    // SupervisorJob keeps one failed purchase handler from cancelling the scope and later
    // handlers.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        log.i("onPurchasesUpdated: ${billingResult.responseCode} $purchases")
        // The store callback returns at once, and the suspending work runs on Dispatchers.Default.
        scope.launch { handlePurchases(billingResult, purchases) }
    }

    /** Queries the active INAPP and SUBS purchases and stores the premium status. */
    suspend fun getActivePurchases(): PHResult<List<ActivePurchase>> = try {
        // Failures from connecting or fetching become PHResult.Failure instead of propagating.
        ActivePurchasesFetch(this, billingConnection.connect()).fetch(scope)
    } catch (e: Exception) {
        log.e(e, "Failed to get active purchases")
        PHResult.Failure(e)
    }

    /** The cached offer for [sku], else the one the store gives; null when it has none. */
    internal suspend fun queryOffer(sku: String): Offer? {
        // A cache hit returns without connecting to the store.
        offerCache[sku]?.let { return it }
        return try {
            val skuDetails = querySkuDetails(billingConnection.connect(), sku)
            // Only successful lookups are cached, so a failed sku returns null now and is queried
            // again on the next call.
            Offer(skuDetails.sku, skuDetails.type, skuDetails).also { offerCache[sku] = it }
        } catch (e: Exception) {
            log.e(e, "Failed to query offer: $sku")
            null
        }
    }

    /**
     * SkuDetails of [sku]; with no [type] SUBS is asked first, then INAPP. Retries a few times while
     * the store answers [shouldRetry]; throws when no details are found.
     */
    internal suspend fun querySkuDetails(client: BillingClient, sku: String, type: String? = null): SkuDetails {
        // Example: an INAPP-only sku with type null first gets SUBS answers of OK with an empty
        // list; shouldRetry is true, so SUBS is asked 3 times, waiting 200 and then 400 ms, before
        // INAPP is tried.
        val types = if (type != null) listOf(type) else listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)
        var last: SkuDetailsResult? = null
        for (skuType in types) {
            var attempt = 0
            while (true) {
                val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(skuType).build()
                // The isActive check keeps a late callback from resuming a continuation that was
                // already cancelled.
                val result: SkuDetailsResult = suspendCancellableCoroutine { cont ->
                    client.querySkuDetailsAsync(params) { billingResult, list ->
                        if (cont.isActive) cont.resume(SkuDetailsResult(billingResult, list))
                    }
                }
                last = result
                // isSuccess has already checked that the list is non-null and non-empty.
                if (result.isSuccess) return result.skuDetailsList!!.first()
                // attempt is incremented before the compare, so each type gets at most
                // MAX_ATTEMPTS queries and no delay follows the last one.
                if (!result.shouldRetry || ++attempt >= MAX_ATTEMPTS) break
                delay(RETRY_DELAY_MS * attempt)
            }
        }
        // last holds the final answer of the last type tried, so the message shows the most recent
        // store response.
        throw IllegalStateException("No SkuDetails for $sku: ${last?.billingResult?.responseCode} ${last?.billingResult?.debugMessage}")
    }

    /**
     * Debug offers carry made-up SkuDetails that no store sells: the flow ends unpaid, since a debug
     * offer must not grant premium.
     */
    internal suspend fun launchDebugBillingFlow(activity: Activity, offer: Offer) {
        log.w("Debug offer $offer in ${activity.javaClass.simpleName}: no purchase is made")
        // ITEM_UNAVAILABLE is reported so collectors treat the debug flow as unpaid.
        _purchaseResult.emit(
            PurchaseResult(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                    .setDebugMessage("Debug offer ${offer.sku} can not be bought")
                    .build()
            )
        )
    }

    // The order of the branches matters: pending comes first, and a purchased item with no details
    // is UNKNOWN because its type can't be told. INAPP counts as PURCHASED whatever its renewal
    // flag, and a subscription that is not renewing is CANCELLED before trial is checked.
    internal fun getPurchaseStatus(purchase: Purchase, skuDetails: SkuDetails?): PurchaseStatus = when {
        purchase.purchaseState == Purchase.PurchaseState.PENDING -> PurchaseStatus.PENDING
        purchase.purchaseState != Purchase.PurchaseState.PURCHASED -> PurchaseStatus.UNKNOWN
        skuDetails == null -> PurchaseStatus.UNKNOWN
        skuDetails.type == BillingClient.SkuType.INAPP -> PurchaseStatus.PURCHASED
        !purchase.isAutoRenewing -> PurchaseStatus.CANCELLED
        skuDetails.freeTrialPeriod.isNotEmpty() && isInTrial(purchase, skuDetails.freeTrialPeriod) -> PurchaseStatus.TRIAL
        else -> PurchaseStatus.SUBSCRIBED
    }

    private fun isInTrial(purchase: Purchase, freeTrialPeriod: String): Boolean = try {
        // Example: with trial "P7D", the trial ends 7 days after purchaseTime in UTC, and the
        // purchase stays TRIAL until the current time passes that point. The cast works because
        // addTo keeps the ZonedDateTime type.
        val end = Period.parse(freeTrialPeriod).addTo(
            Instant.ofEpochMilli(purchase.purchaseTime).atZone(ZoneOffset.UTC)
        ) as ZonedDateTime
        end.toInstant().toEpochMilli() > System.currentTimeMillis()
    } catch (e: Exception) {
        // A period that fails to parse means no trial, so the status falls through to SUBSCRIBED.
        false
    }

    internal fun updateActivePurchaseInfo(purchases: List<ActivePurchase>) {
        // The volatile write lets readers on other threads see the new list.
        activePurchases = purchases
        log.d("Active purchase info: ${purchases.map { "${it.purchase.skus} ${it.status}" }}")
    }

    /** Active purchases among [purchases]; premium is stored when there is at least one. */
    internal suspend fun handlePurchaseUpdate(purchases: List<Purchase>): List<ActivePurchase> {
        val client = billingConnection.connect()
        // type null makes each lookup try SUBS and then INAPP.
        val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { toActivePurchase(client, it, null) }
        // This only ever sets premium; an empty result leaves the stored flag unchanged.
        if (active.isNotEmpty()) {
            preferences.setHasActivePurchases(true)
            // The flow takes its value back from preferences, so it shows what preferences report.
            _purchaseStatus.value = preferences.hasActivePurchase()
        }
        return active
    }

    /** True when the store holds a past purchase of [type]. */
    internal suspend fun hasPurchased(client: BillingClient, type: String): Boolean =
        suspendCancellableCoroutine { cont ->
            client.queryPurchaseHistoryAsync(type) { result, records ->
                if (cont.isActive) cont.resume(result.isSuccess && !records.isNullOrEmpty())
            }
        }

    /** Purchased (not pending) purchases of [type]; throws when the store fails. */
    internal suspend fun queryPurchases(client: BillingClient, type: String): List<ActivePurchase> {
        // A store failure resumes with an exception, so callers get a throw instead of an empty
        // list.
        val purchases: List<Purchase> = suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(type) { result, list ->
                if (!cont.isActive) return@queryPurchasesAsync
                if (result.isSuccess) cont.resume(list)
                else cont.resumeWithException(IllegalStateException("Query $type purchases failed: ${result.responseCode} ${result.debugMessage}"))
            }
        }
        // Pending and unspecified purchases are dropped.
        return purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { toActivePurchase(client, it, type) }
    }

    internal suspend fun acknowledgePurchase(client: BillingClient, purchaseToken: String): BillingResult =
        suspendCancellableCoroutine { cont ->
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // The acknowledge result is returned unchecked, so callers must test isSuccess.
            client.acknowledgePurchase(params) { if (cont.isActive) cont.resume(it) }
        }

    private suspend fun toActivePurchase(client: BillingClient, purchase: Purchase, type: String?): ActivePurchase {
        val skuDetails = try {
            // Only the first sku of the purchase is used to look up details.
            querySkuDetails(client, purchase.skus[0], type)
        } catch (e: Exception) {
            log.e(e, "No SkuDetails for purchase $purchase")
            // With no details, getPurchaseStatus returns UNKNOWN for a purchased item instead of
            // failing the whole list.
            null
        }
        return ActivePurchase(purchase, skuDetails, getPurchaseStatus(purchase, skuDetails))
    }

    private companion object {
        /**
         * The limit applies per sku type, not to the whole query.
         */
        const val MAX_ATTEMPTS = 3
        const val RETRY_DELAY_MS = 200L
    }
}
