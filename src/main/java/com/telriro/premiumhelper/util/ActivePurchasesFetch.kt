/*
 * Loads the current in-app and subscription purchases at the same time and saves whether the user
 * counts as premium. It then publishes that status and starts follow-up work in the background
 * without waiting for it.
 */
package com.telriro.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Queries both INAPP and SUBS purchases in parallel, updates state & side effects. */
internal class ActivePurchasesFetch(
    private val billing: Billing,
    private val client: BillingClient
) {

    suspend fun fetch(scope: CoroutineScope): PHResult.Success<List<ActivePurchase>> {
        // Both queries start before either one is awaited, so they run at the same time, and await
        // rethrows any failure from either.
        val inappDeferred = scope.async { InAppPurchaseQuery(billing, client).query() }
        val subsDeferred = scope.async { SubsPurchaseQuery(billing, client).query() }
        val purchases = inappDeferred.await() + subsDeferred.await()

        // An installed premium package counts as active even when there are no store purchases.
        val internalDonation = PremiumHelperUtils.isPremiumPackageInstalled(
            context = billing.application,
            packages = billing.configuration.get(Configuration.PREMIUM_PACKAGES)
        )

        with(billing.preferences) {
            setHasActivePurchases(purchases.isNotEmpty() || internalDonation)
        }
        // This value is read back from preferences, so it must stay after the write above.
        billing._purchaseStatus.value = billing.preferences.hasActivePurchase()

        // The method returns before this update finishes.
        scope.launch(Dispatchers.IO) {
            ActivePurchasesPostUpdate(billing, purchases).update()
        }

        billing.log.i("Purchases: $purchases")
        return PHResult.Success(purchases)
    }
}
