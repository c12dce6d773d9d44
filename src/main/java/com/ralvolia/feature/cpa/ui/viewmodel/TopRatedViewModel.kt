/*
 * Builds one screen state holding top games and top apps from a single drawer request. The drawer
 * stream for the "cpa_top_rated" screen is mapped so that each success splits its offers by
 * appCategory into two capped lists. Loading and failure pass through as their UI states, and the
 * result is shared as a StateFlow that starts in loading.
 */
package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.CpaRepositoryImpl
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TopRatedViewModel(
    cpaRepository: CpaRepository,
) : ViewModel() {

    /**
     * Asks for 100 offers by default and keeps at most 25 per side. Example: 60 "Game", 30 "App"
     * and 10 other offers give 25 games and 25 apps, and the other 10 are dropped. The category
     * match is exact, so "game" is not counted.
     */
    private fun cpaUiStateStream(
        cpaRepository: CpaRepository,
        screenName: String,
        cpaCount: Int = 100,
    ): Flow<UiState<Pair<List<CpaOffer>, List<CpaOffer>>>> {
        val drawerFlow = (cpaRepository as CpaRepositoryImpl).getCpaDrawer(cpaCount, screenName)
        // A null payload, or one that is not CpaOffers, yields two empty lists rather than an
        // error.
        return drawerFlow.map { resource ->
            when (resource) {
                // First: top games, second: top apps
                is Success -> UiStateSuccess(
                    Pair(
                        (resource.data as? CpaOffers)?.offers.orEmpty()
                            .filter { it.appCategory  == "Game"  }
                            .take(25),
                        (resource.data as? CpaOffers)?.offers.orEmpty()
                            .filter { it.appCategory  == "App" }
                            .take(25),
                    )
                )
                is Loading -> LoadingState()
                // A failure without a cause is reported as an IllegalStateException.
                is Failure -> ErrorUiState(resource.error ?: IllegalStateException("failed to load the cpa drawer"))
            }
        }
    }

    val uiState: StateFlow<UiState<Pair<List<CpaOffer>, List<CpaOffer>>>> =
        cpaUiStateStream(
            cpaRepository = cpaRepository,
            screenName = "cpa_top_rated",
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LoadingState(),
        )
}
