package com.ralvolia.core.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Connects to the store's billing service; true once it is ready. Without a store the setup
 * reports an error (or the service drops), which gives false.
 */
internal suspend fun BillingClient.connect(): Boolean = suspendCancellableCoroutine { continuation ->
    startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            if (continuation.isActive) continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
        }

        override fun onBillingServiceDisconnected() {
            if (continuation.isActive) continuation.resume(false)
        }
    })
}

/** The answer when the billing client could not be connected: the store's service is unavailable. */
internal fun BillingResult.Builder.clientNotReady(): BillingResult =
    setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
        .setDebugMessage("Billing client not ready")
        .build()

/** The products a purchase update reports as purchased are owned; [previous] is what was stored before. */
internal fun MutablePreferences.billingPreferencesUpdate(previous: Preferences?, purchasedProductIds: List<String>) {
    purchasedProductIds.forEach { this[booleanPreferencesKey(it)] = true }
}

/** A purchase of this install or user: its products are owned only while it is purchased. */
internal fun MutablePreferences.billingPurchaseUpdate(
    purchase: Purchase,
    previous: Preferences?,
    result: BillingResult,
    service: BillingService,
) {
    purchase.products.forEach { this[booleanPreferencesKey(it)] = purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
}

/** Whether [productId] is owned; a product never bought (or no id) is not. */
internal fun Flow<Preferences>.hasPurchaseMapFlow(productId: String?): Flow<Boolean> =
    map { preferences -> productId != null && preferences[booleanPreferencesKey(productId)] == true }
