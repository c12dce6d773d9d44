/*
 * Exposes Play Billing product offers and purchase actions to a screen through a BillingService.
 * The caller first calls updateQueryProductDetailsParams to store a product id and query params.
 * The productState flow reads those params each time it is collected, queries the service on the
 * IO dispatcher, keeps the raw result and maps the matching product into Product offers. The
 * launch methods look the product up in that stored result, so they do nothing until a query has
 * returned it. The restore methods set purchaseRestored, and purchaseCompleted checks the
 * service's purchase updates against the selected product id.
 */
package com.ralvolia.core.iap

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.core.ui.state.toUiStateFlow
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
class BillingViewModel(
    private val billingService: BillingService,
) : ViewModel() {

    /**
     * Stays null until updateQueryProductDetailsParams runs. While it is null, getProductDetails
     * ends without emitting anything.
     */
    private val _queryProductDetailsParams = MutableStateFlow<QueryProductDetailsParams?>(null)
    /**
     * This is the selected product id. It filters the query results, the launch lookups and the
     * purchase updates in purchaseCompleted.
     */
    private val _productId = MutableStateFlow("")

    /**
     * Holds the latest query result. The two launch methods read it later to find the
     * ProductDetails they pass to the service.
     */
    private val _productDetailsResult = MutableStateFlow<ProductDetailsResult?>(null)

    /**
     * Stays null until a restore call finishes. Then it is true only for an OK response code. Both
     * restore methods write to it, so the restore that finishes last decides the value.
     */
    private val _purchaseRestoredResult = MutableStateFlow<Boolean?>(null)
    val purchaseRestored: StateFlow<Boolean?> = _purchaseRestoredResult.asStateFlow()

    // Emits whether the latest purchase update completed a purchase of the selected product
    val purchaseCompleted: Flow<Boolean> = billingService.purchases
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null to null)
        .map { (billingResult, purchases) ->
            billingResult?.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases?.any { it.products.contains(_productId.value) } == true
        }

    /**
     * Built when the view model is created. Its flow reads the params at the moment it starts
     * running, not at construction.
     */
    val productState = getProductDetails().toUiStateFlow(viewModelScope, LoadingState())

    private fun getProductDetails(): Flow<UiState<List<Product>>> = flow {
        val params = _queryProductDetailsParams.value
        if (params == null) return@flow

        // update is inline, so the suspending query can run inside its lambda. The result is
        // stored before any mapping happens.
        _productDetailsResult.update {
            withContext(Dispatchers.IO) { 
                billingService.queryProductDetails(params) 
            }
        }
        
        // A non-OK response or a missing product list ends the flow, and nothing is emitted.
        if (_productDetailsResult.value?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) return@flow
        if (_productDetailsResult.value == null) return@flow
        if (_productDetailsResult.value?.productDetailsList == null) return@flow
        val productDetailsList = _productDetailsResult.value!!.productDetailsList!!
        // The query asks only for _productId, so this filter normally keeps at most one entry.
        val productDetails =
            productDetailsList.filter { it.productId == _productId.value }

        productDetails.forEach { productDetail ->
            when (productDetail.productType) {
                BillingClient.ProductType.SUBS -> {
                    // A subscription with no offer details ends the whole flow, which also skips
                    // any remaining matched products.
                    if (productDetail.subscriptionOfferDetails == null) return@flow

                    // Each offer is priced from its first pricing phase only. The list is then
                    // reversed, so the last offer the service returned comes first.
                    val offers = productDetail.subscriptionOfferDetails!!.map { offer ->

                        val pricePhase = offer.pricingPhases.pricingPhaseList.first()
                        // An offer with a null offerId gets a random hex id. That id changes on
                        // every query, so it cannot be used as a stable key.
                        val offerId = offer.offerId ?: Uuid.random().toHexString()

                        Product(
                            offerId = offerId,
                            offerToken = offer.offerToken,
                            price = pricePhase.formattedPrice,
                            billingPeriod = pricePhase.billingPeriod,
                            weeklyPrice = Utils.getCostPerWeek(
                                pricePhase.priceAmountMicros,
                                pricePhase.billingPeriod
                            ),
                            recurrenceMode = pricePhase.recurrenceMode

                        )

                    }.reversed()

                    // Each matched product emits its own success state, so a later emission
                    // replaces an earlier one for collectors.
                    emit(UiStateSuccess(offers))
                }

                else -> {
                    if (productDetail.oneTimePurchaseOfferDetails == null) return@flow

                    // A one-time product becomes a single Product with a fixed "lifetime" token,
                    // an empty weekly price and recurrence mode 0.
                    val oneTimePurchaseOffer = Product(
                        offerId = productDetail.productId,
                        offerToken = "lifetime",
                        price = productDetail.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
                        billingPeriod = "Lifetime",
                        weeklyPrice = "",
                        recurrenceMode = 0
                    )

                    emit(UiStateSuccess(listOf(oneTimePurchaseOffer)))
                }
            }

        }

    }.flowOn(Dispatchers.Default)

    /**
     * Returns silently if no query result contains the selected product id yet.
     */
    fun launchOneTimePurchaseBillingFlow(activity: Activity) {

        val productDetails =
            _productDetailsResult.value?.productDetailsList?.find { it.productId == _productId.value }

        if (productDetails == null) return;

        // Launch the billing flow

        viewModelScope.launch(Dispatchers.IO) {
            billingService.launchOneTimePurchaseBillingFlow(
                activity,
                productDetails
            )
        }
    }

    fun launchSubscriptionBillingFlow(activity: Activity, offerToken: String) {
        val productDetails =
            _productDetailsResult.value?.productDetailsList?.find { it.productId == _productId.value }

        // An empty offer token returns without launching, just like a missing product.
        if (offerToken.isEmpty()) return
        if (productDetails == null) return

        // Launch the billing flow
        viewModelScope.launch(Dispatchers.IO) {
            billingService.launchSubscriptionBillingFlow(
                activity,
                productDetails,
                offerToken
            )
        }
    }

    fun onRestoreOneTimePurchases() {
        viewModelScope.launch {
            val result = billingService.restoreInAppPurchases()

            Timber.Forest.d("onRestorePurchases: ${result.debugMessage}")
            _purchaseRestoredResult.update { result.responseCode == BillingClient.BillingResponseCode.OK }
        }
    }

    fun onRestoreSubscriptionPurchases() {
        viewModelScope.launch {
            val result = billingService.restoreSubscriptions()

            Timber.Forest.d("onRestorePurchases: ${result.debugMessage}")
            _purchaseRestoredResult.update { result.responseCode == BillingClient.BillingResponseCode.OK }
        }
    }

    /**
     * Only stores the id and the one-product query params. It starts no query itself;
     * getProductDetails uses them when productState's flow next runs.
     */
    fun updateQueryProductDetailsParams(
        productId: String,
        productType: String
    ) {
        _productId.update { productId }

        _queryProductDetailsParams.update {
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()
        }
    }
}
