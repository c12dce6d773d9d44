/*
 * Declares a LiveDataScope extension taking a drawer offers request and the offers view model,
 * typed to emit NetworkResult values.
 */
package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.feature.cpa.ui.viewmodel.CpaOffersViewModel
import androidx.lifecycle.LiveDataScope
import com.ralvolia.core.network.NetworkResult
import requests.DrawerOffersRequest

internal suspend fun LiveDataScope<NetworkResult<*>>.getCpaDrawerOffers(
    request: DrawerOffersRequest,
    viewModel: CpaOffersViewModel
) {
    TODO()
}
