/*
 * Background work that connects to billing, gathers in-app and active subscription purchases,
 * acknowledges each unacknowledged one and logs every result. schedule enqueues it as unique work
 * that needs a network connection. doWork asks for a retry when any acknowledgement fails or an
 * exception is thrown.
 */
package com.telriro.premiumhelper

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.telriro.premiumhelper.util.AcknowledgePurchaseCall
import com.telriro.premiumhelper.util.AcknowledgeResultLogger
import com.telriro.premiumhelper.util.isSuccess
import com.telriro.premiumhelper.util.queryActiveSubsPurchases
import com.telriro.premiumhelper.util.queryInappPurchases
import java.util.concurrent.TimeUnit

/** Acknowledges the active purchases that the store has not seen acknowledged yet. */
class AcknowledgePurchaseWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val billing = PremiumHelper.getInstance().billing
        return try {
            val client = billing.billingConnection.connect()
            val purchases = billing.queryInappPurchases(client) + queryActiveSubsPurchases(billing, client)
            var failed = false
            // One failed acknowledgement does not stop the rest; the flag only sets the overall
            // result.
            purchases.map { it.purchase }.filter { !it.isAcknowledged }.forEach { purchase ->
                val result = AcknowledgePurchaseCall(billing, client, purchase).acknowledge()
                AcknowledgeResultLogger(billing, purchase)(result)
                if (!result.isSuccess) failed = true
            }
            // A retry reruns the whole pass, and purchases acknowledged meanwhile are filtered out
            // then.
            if (failed) Result.retry() else Result.success()
        } catch (e: Exception) {
            billing.log.e(e, "Acknowledge failed")
            Result.retry()
        }
    }

    companion object {
        private const val WORK_NAME = "AcknowledgePurchaseWorker"

        fun schedule(context: Context) {
            // Retries back off exponentially, starting from 30 seconds.
            val request = OneTimeWorkRequest.Builder(AcknowledgePurchaseWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            // REPLACE cancels any pending work of the same name, so at most one pass is queued.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
