/*
 * Caches one BillingClient behind a mutex, so concurrent connect() calls are served one at a time.
 * A ready cached client is returned at once. Otherwise a new client is built, and its
 * startConnection callback is turned into a suspension that resumes on setup success or throws on
 * failure. A later service disconnect clears the cache, so the next connect() builds a new client.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** One BillingClient for the app, connected on demand; connect() throws when the store is unavailable. */
internal class BillingConnection(
    private val context: Context,
    private val listener: PurchasesUpdatedListener
) {
    private val mutex = Mutex()
    private var client: BillingClient? = null

    suspend fun connect(): BillingClient = mutex.withLock {
        // The return leaves connect() directly from inside withLock, which still releases the
        // mutex.
        client?.takeIf { it.isReady }?.let { return it }
        val newClient = PlayBillingService.newBillingClient(context, listener)
        suspendCancellableCoroutine<Unit> { cont ->
            newClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // Skips resuming a continuation that has already been cancelled.
                    if (!cont.isActive) return
                    if (result.isSuccess) cont.resume(Unit)
                    else cont.resumeWithException(
                        IllegalStateException("Billing unavailable: ${result.responseCode} ${result.debugMessage}")
                    )
                }

                override fun onBillingServiceDisconnected() {
                    // Clearing the cache makes the next connect() build a new client instead of
                    // handing back a disconnected one.
                    client = null
                }
            })
        }
        // The client is cached only after setup succeeds. A failure throws before this line, so
        // client keeps its earlier value.
        client = newClient
        newClient
    }
}
