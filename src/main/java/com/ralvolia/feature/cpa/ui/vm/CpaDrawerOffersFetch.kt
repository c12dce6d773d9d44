/*
 * Declares a suspend fetch taking the offers view model and a drawer offers request, returning a
 * Retrofit Response of CpaOffers.
 */
package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.feature.cpa.ui.viewmodel.CpaOffersViewModel
import com.ralvolia.core.search.data.model.CpaOffers
import requests.DrawerOffersRequest
import retrofit2.Response

internal suspend fun fetchDrawerOffers(viewModel: CpaOffersViewModel, request: DrawerOffersRequest): Response<CpaOffers> {
    TODO()
}
