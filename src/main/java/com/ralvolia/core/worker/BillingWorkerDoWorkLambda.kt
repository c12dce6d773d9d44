/*
 * Turns a billing query result into the ads.enabled preference: ads are switched off only when the
 * first purchase listing productId is PURCHASED.
 */
package com.ralvolia.core.worker

import androidx.core.content.edit
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import prefs.getDefaultPrefs

internal class BillingWorkerDoWorkLambda(
    private val worker: BillingWorker,
    private val productId: String
) {
    suspend operator fun invoke(result: Pair<BillingResult, List<Purchase>?>) {
        val purchases = result.second
        if (purchases != null) {
            // Only the first matching purchase counts, so a pending state there leaves ads
            // enabled.
            purchases.firstOrNull { purchase ->
                purchase.products.contains(productId)
            }?.let { purchase ->
                getDefaultPrefs(worker.applicationContext).edit {
                    putBoolean("ads.enabled", purchase.purchaseState != Purchase.PurchaseState.PURCHASED)
                }
            } ?: getDefaultPrefs(worker.applicationContext).edit {
                putBoolean("ads.enabled", true)
            }
        } else {
            getDefaultPrefs(worker.applicationContext).edit {
                putBoolean("ads.enabled", true)
            }
        }
    }
}
