package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.cpa.data.model.CpaDrawer
import com.ralvolia.feature.cpa.data.model.CpaOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import repository.CpaRepository
import repository.CpaRepositoryImpl
import resource.Resource
import uistate.UiState

class CpaOffersViewModel(
    private val cpaRepository: CpaRepository,
) : ViewModel() {

    fun getContentUiState(screenName: String): StateFlow<UiState<List<CpaOffer>>> {
        // Each call builds a new StateFlow with its own repository stream. take(5) caps the list
        // even if the drawer returns more. catch sits after onStart and map so that a thrown
        // exception becomes an Error state.
        return getCpaOffers(screenName = screenName, results = 5)
            .map { resource ->
                when (resource) {
                    is Resource.Loading -> UiState.Loading
                    is Resource.Error -> UiState.Error(resource.error)
                    is Resource.Success -> UiState.Success(resource.data.offers.take(5))
                }
            }
            .onStart { emit(UiState.Loading) }
            .catch { emit(UiState.Error(it)) }
            .stateIn(
                scope              = viewModelScope,
                started            = SharingStarted.WhileSubscribed(5_000),
                initialValue       = UiState.Loading,
            )
    }

    /**
     * This throws ClassCastException unless the repository is a CpaRepositoryImpl.
     */
    fun getCpaOffers(screenName: String, results: Int): Flow<Resource<CpaDrawer>> {
        return (cpaRepository as CpaRepositoryImpl).cpaOffers(results, screenName)
    }
}
