package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.cpa.data.model.CpaDrawer
import com.ralvolia.feature.cpa.data.model.CpaOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.CpaRepository
import repository.CpaRepositoryImpl
import resource.Resource
import uistate.UiState

class TopRatedViewModel(
    cpaRepository: CpaRepository,
) : ViewModel() {

    /**
     * This fetches 100 offers by default, and each list holds at most 25.
     */
    private fun cpaUiStateStream(
        cpaRepository: CpaRepository,
        screenName: String,
        cpaCount: Int = 100,
    ): Flow<UiState<Pair<List<CpaOffer>, List<CpaOffer>>>> {
        // The cast throws ClassCastException for any other CpaRepository implementation.
        val drawerFlow = (cpaRepository as CpaRepositoryImpl).cpaOffers(cpaCount, screenName)
        // appCategory must equal "Game" or "App" exactly. Offers with any other value or casing
        // land in neither list. The drawer's order is kept, so take(25) keeps the first 25
        // matches.
        return drawerFlow.map { resource ->
            when (resource) {
                // First: top games, second: top apps
                is Resource.Success -> UiState.Success(
                    Pair(
                        (resource.data as CpaDrawer).offers
                            .filter { it.appCategory  == "Game"  }
                            .take(25),
                        (resource.data as CpaDrawer).offers
                            .filter { it.appCategory  == "App" }
                            .take(25),
                    )
                )
                is Resource.Loading -> UiState.Loading
                is Resource.Error -> UiState.Error(resource.error)
            }
        }
    }

    /**
     * The state starts as Loading. The upstream stays active for 5 s after the last collector
     * leaves.
     */
    val uiState: StateFlow<UiState<Pair<List<CpaOffer>, List<CpaOffer>>>> =
        cpaUiStateStream(
            cpaRepository = cpaRepository,
            screenName = "cpa_top_rated",
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = UiState.Loading,
        )
}
