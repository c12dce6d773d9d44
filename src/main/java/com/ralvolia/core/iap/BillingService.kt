/*
 * Wraps the Play Billing client so the app can start one-time and subscription purchases, query
 * products, history and owned purchases, and act on purchase updates. Each public entry point
 * first makes sure the client is ready or connected, and otherwise returns a not-ready result
 * without calling billing. Every purchase update, whether from the store or from a restore call,
 * goes through onPurchasesUpdated. That method writes the billing DataStore, acknowledges
 * purchases and then publishes the result on purchases. hasPurchase reads ownership back from the
 * same DataStore, so it only changes after those writes finish.
 */
package com.ralvolia.core.iap

import android.app.Activity
import android.app.Application
import analytics.Analytics
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.ralvolia.core.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The instance registers itself as the client's listener, so purchases made through
 * launchBillingFlow come back through onPurchasesUpdated.
 */
class BillingService(private val application: Application) : PurchasesUpdatedListener {
    /**
     * Pending purchases are enabled for one-time products, so a purchase can arrive with PENDING
     * state; such purchases are acknowledged but left out of purchasedProductIds.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Starts as a default BillingResult with a null list, so collectors get a value before any
     * update has run; after that it only ever holds updates whose code was OK.
     */
    private val _purchases = MutableStateFlow(BillingResult() to (null as List<Purchase>?))
    val purchases: StateFlow<Pair<BillingResult, List<Purchase>?>> = _purchases.asStateFlow()

    /**
     * Returns the not-ready result when the client cannot connect; otherwise it acknowledges by
     * purchase token and logs the outcome.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        if (!billingClient.isReady && !billingClient.connect())
            return BillingResult.newBuilder().clientNotReady()

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        return billingClient.acknowledgePurchase(params).also { result ->
            AnalyticsManager.logEvent("purchase_acknowledged") {
                put("response_code", result.responseCode)
                put("auto_renewing", purchase.isAutoRenewing)
                // A null orderId is logged as an empty string, so the event always has the key.
                put("order_id", purchase.orderId ?: "")
                put("products", purchase.products.joinToString())
                put("purchase_state", getPurchaseStateString(purchase.purchaseState))
                put("purchase_time", purchase.purchaseTime)
                put("quantity", purchase.quantity)
            }
        }
    }

    /**
     * Any state value other than the three listed is logged as "none".
     */
    private fun getPurchaseStateString(purchaseState: Int): String = when (purchaseState) {
        Purchase.PurchaseState.PURCHASED -> "purchased"
        Purchase.PurchaseState.PENDING -> "pending"
        Purchase.PurchaseState.UNSPECIFIED_STATE -> "unspecified"
        else -> "none"
    }

    /**
     * Launches the flow for a single product and tags it with the app instance id as account id
     * and "user_id:user_class" as profile id. A missing property becomes an empty string, so a
     * user with neither property gets just ":". onPurchasesUpdated matches purchases back against
     * these two values.
     */
    private suspend fun identifyUserForBillingResult(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String? = null
    ): BillingResult {
        return billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails).apply {
                                if (offerToken != null) {
                                    setOfferToken(offerToken)
                                }
                            }
                            .build()
                    )
                ).setIsOfferPersonalized(true)
                .setObfuscatedAccountId(Analytics.get(application).getAppInstanceId().orEmpty())
                .setObfuscatedProfileId(
                    Analytics.get(application).getUserProperty("user_id", null).orEmpty() + ":" +
                            Analytics.get(application).getUserProperty("user_class", null).orEmpty()
                )
                .build()
        )
    }

    /**
     * The event is logged whatever code the launch returns; the purchase itself is reported later
     * through onPurchasesUpdated, not through this return value.
     */
    suspend fun launchOneTimePurchaseBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
    ): BillingResult {
        if (!billingClient.isReady && !billingClient.connect())
            return BillingResult.newBuilder().clientNotReady()


        return identifyUserForBillingResult(activity, productDetails)
            .also {
                val pricingPhaseList =
                    productDetails.oneTimePurchaseOfferDetails

                AnalyticsManager.logEvent("purchase_flow_initiated") {
                    put("response_code", it.responseCode)
                    // Prices are in micros, so 4990000 means 4.99 in the logged currency; a
                    // product without one-time offer details logs 0 and an empty currency.
                    put("price_amount_micros", pricingPhaseList?.priceAmountMicros ?: 0L)
                    put("price_currency_code", pricingPhaseList?.priceCurrencyCode.orEmpty())
                    put("product", productDetails.productId)
                }
            }
    }

    /**
     * The offerToken picks both the offer sent to the flow and the offer described in the
     * analytics event; a null token is not passed to the flow builder, and the event then has no
     * offer details.
     */
    suspend fun launchSubscriptionBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String?,
    ): BillingResult {
        if (!billingClient.isReady && !billingClient.connect())
            return BillingResult.newBuilder().clientNotReady()

        return identifyUserForBillingResult(activity, productDetails, offerToken)
            .also {
                // With no offer matching the token, every derived field below logs as 0 or an
                // empty string.
                val subscriptionOfferDetails =
                    productDetails.subscriptionOfferDetails?.firstOrNull { it.offerToken == offerToken }
                // The base phase is the one that repeats without end, for example billingPeriod
                // "P1M" for a monthly plan.
                val basePhase = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList
                    ?.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }

                // A single free cycle counts as the trial. For phases [P1W at 0 micros once, P1M
                // infinite], trial_period is "P1W" and base_period is "P1M".
                val offerPhase = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList
                    ?.firstOrNull {
                        it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING &&
                                it.billingCycleCount == 1 &&
                                it.priceAmountMicros == 0L
                    }

                AnalyticsManager.logEvent("purchase_flow_initiated") {
                    put("response_code", it.responseCode)
                    put("base_period", basePhase?.billingPeriod.orEmpty())
                    put("base_plan", subscriptionOfferDetails?.basePlanId.orEmpty())
                    put("offer", subscriptionOfferDetails?.offerId.orEmpty())
                    put("price_amount_micros", basePhase?.priceAmountMicros ?: 0L)
                    put("price_currency_code", basePhase?.priceCurrencyCode.orEmpty())
                    put("product", productDetails.productId)
                    put("trial_period", offerPhase?.billingPeriod.orEmpty())
                }
            }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Results that are not OK, such as a cancelled flow, are dropped here, so neither the
        // DataStore nor purchases sees them.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return

        // Runs on the process lifecycle scope, so the work does not depend on any Activity. The
        // caller returns before it finishes, and that includes the restore methods.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Default) {
            // Only PURCHASED entries count, flattened to product ids; a null list gives an empty
            // list.
            val purchasedProductIds =
                purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    ?.flatMap { it.products }
                    .orEmpty()

            // The snapshot is read once before any edit, and this same snapshot is given to the
            // later per-purchase edits.
            val prefs = application.billingDataStore.data.firstOrNull()?.toPreferences()
            application.billingDataStore.edit { preferences ->
                preferences.billingPreferencesUpdate(prefs, purchasedProductIds)
            }

            purchases?.forEach { purchase ->
                val accountIdentifiers = purchase.accountIdentifiers
                val obfuscatedAccountId = accountIdentifiers?.obfuscatedAccountId
                // A purchase is skipped only when its account id differs from this install's and
                // its profile id does not start with the current user_id. A null user_id fails the
                // second test, so the account id alone then decides.
                val obfuscatedProfileId = accountIdentifiers?.obfuscatedProfileId
                // Only handle purchases made by this install or by the current user
                if (
                    obfuscatedAccountId != Analytics.get(application).getAppInstanceId() &&
                    (Analytics.get(application).getUserProperty("user_id", null)
                        ?.let { obfuscatedProfileId?.startsWith(it) } != true)
                ) {
                    return@forEach
                }

                Timber.d("Purchase JSON: ${purchase.originalJson}")

                // The acknowledge result is not checked; the purchase is still written to
                // preferences below.
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }

                // Each kept purchase is written in its own edit after its acknowledgement, in list
                // order.
                application.billingDataStore.edit { preferences ->
                    preferences.billingPurchaseUpdate(purchase, prefs, result, this@BillingService)
                }
            }

            // Published last, so collectors see the result only after all DataStore writes for
            // this update.
            _purchases.value = result to purchases
        }
    }

    /**
     * Returns the not-ready result with an empty list when the client cannot connect; the
     * subscription variant below differs only in product type.
     */
    suspend fun queryInAppPurchaseHistory(): PurchaseHistoryResult {
        if (!billingClient.isReady && !billingClient.connect())
            return PurchaseHistoryResult(
                BillingResult.newBuilder().clientNotReady(),
                emptyList()
            )
        return billingClient.queryPurchaseHistory(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
    }

    /**
     * Returns the not-ready result with an empty list when the client cannot connect; otherwise it
     * passes the caller's params through unchanged.
     */
    suspend fun queryProductDetails(
        params: QueryProductDetailsParams,
    ): ProductDetailsResult {
        if (!billingClient.isReady && !billingClient.connect())
            return ProductDetailsResult(
                BillingResult.newBuilder().clientNotReady(),
                emptyList()
            )
        return billingClient.queryProductDetails(params)
    }

    suspend fun querySubscriptionHistory(): PurchaseHistoryResult {
        if (!billingClient.isReady && !billingClient.connect())
            return PurchaseHistoryResult(
                BillingResult.newBuilder().clientNotReady(),
                emptyList()
            )
        return billingClient.queryPurchaseHistory(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
    }

    suspend fun restoreInAppPurchases(): BillingResult {
        if (!billingClient.isReady && !billingClient.connect())
            return BillingResult.newBuilder().clientNotReady()

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        // The destructured pair goes through the shared update path, so owned purchases are
        // re-stored and re-acknowledged as if newly bought. The returned result comes back before
        // that processing finishes.
        return billingClient.queryPurchasesAsync(params).also { (result, purchases) ->
            onPurchasesUpdated(result, purchases)
        }.billingResult
    }

    /**
     * Same path as restoreInAppPurchases, with subscriptions instead of in-app products.
     */
    suspend fun restoreSubscriptions(): BillingResult {
        if (!billingClient.isReady && !billingClient.connect())
            return BillingResult.newBuilder().clientNotReady()

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        return billingClient.queryPurchasesAsync(params).also { (result, purchases) ->
            onPurchasesUpdated(result, purchases)
        }.billingResult
    }

    /**
     * The flow is built from the DataStore written by onPurchasesUpdated, so it reflects restored
     * or new purchases once those edits finish.
     */
    fun hasPurchase(productId: String?): Flow<Boolean> =
        application.billingDataStore.data.hasPurchaseMapFlow(productId)
}
