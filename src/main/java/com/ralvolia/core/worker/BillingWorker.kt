package com.ralvolia.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvolia.core.iap.BillingService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Re-reads the subscriptions from the billing service and lets BillingWorkerDoWorkLambda turn ads
 * off or on from the purchase of the product named in the input data ("product_id").
 */
class BillingWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val billingService: BillingService by inject()

    override suspend fun doWork(): Result {
        val productId = inputData.getString(KEY_PRODUCT_ID) ?: return Result.failure()
        billingService.restoreSubscriptions()
        BillingWorkerDoWorkLambda(this, productId)(billingService.purchases.value)
        return Result.success()
    }

    companion object {
        const val KEY_PRODUCT_ID = "product_id"
    }
}
