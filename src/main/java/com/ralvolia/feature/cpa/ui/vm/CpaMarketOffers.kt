/*
 * Declares a LiveDataScope extension taking a market offers request and the offers view model,
 * typed to emit NetworkResult values.
 */
package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.feature.cpa.ui.viewmodel.CpaOffersViewModel
import androidx.lifecycle.LiveDataScope
import com.ralvolia.core.network.NetworkResult
import requests.MarketOffersRequest

internal suspend fun LiveDataScope<NetworkResult<*>>.getMarketOffers(
    request: MarketOffersRequest,
    viewModel: CpaOffersViewModel
) {
    TODO()
}
