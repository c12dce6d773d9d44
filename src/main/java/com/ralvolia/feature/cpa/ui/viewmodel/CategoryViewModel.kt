/*
 * Turns the repository's market stream into separate app and game screen states, each a StateFlow
 * that starts as loading. Each property requests its market by screen name and numeric category.
 * It then maps every Resource to a UiState, and a successful list is cut to one offer per app and
 * sorted by sub-category.
 */
package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.CpaOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.CpaRepositoryImpl
import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import java.util.Locale

class CategoryViewModel(
    cpaRepository: CpaRepository,
) : ViewModel() {

    private fun categoryIntToString(categoryId: Int): String {
        return when (categoryId) {
            0 -> "All"
            1 -> "Game"
            2 -> "App"
            else -> throw IllegalStateException("Invalid category id, $categoryId")
        }
    }

    /**
     * Maps a category name to the id the repository takes: "Game" gives 1 and "App" gives 2. The
     * match is case-sensitive, so "app" or any other name throws IllegalStateException.
     */
    private fun categoryStringToInt(category: String): Int {
        return when (category) {
            "All" -> 0
            "Game" -> 1
            "App" -> 2
            else -> throw IllegalStateException("Invalid category, $category")
        }
    }

    /**
     * Example: a success holding offers (appId a, "Puzzle"), (b, "action") and (a, "Arcade") drops
     * the second a, then sorts by lowercase key so b comes before a.
     */
    private fun marketCpaUiStateStream(
        cpaRepository: CpaRepository,
        screenName: String,
        categoryId: Int,
    ): Flow<UiState<List<CpaOffer>>> {
        // The repository must be a CpaRepositoryImpl, since getMarket is reached only through this
        // cast; another implementation throws ClassCastException while the view model is being
        // constructed.
        val marketOfferFlow = (cpaRepository as CpaRepositoryImpl).getMarket(screenName, categoryId)
        // A null list counts as empty. distinctBy keeps the
        // first offer seen per appId. sortedBy is stable, so offers with equal sub-categories keep
        // that order.
        return marketOfferFlow.map { resource ->
            when (resource) {
                is Loading -> LoadingState()
                is Failure -> ErrorUiState(resource.error ?: IllegalStateException("failed to load the cpa market"))
                is Success -> {
                    // Keep one offer per app, ordered by sub-category
                    UiStateSuccess(
                        resource.data.orEmpty()
                            .distinctBy { it.appId }
                            .sortedBy { it.subCategory.lowercase(Locale.getDefault()) }
                    )
                }
            }
        }
    }

    /**
     * The upstream stops five seconds after the last collector leaves. A shorter gap, such as a
     * configuration change, keeps the current state without reloading.
     */
    val appOffers: StateFlow<UiState<List<CpaOffer>>> = marketCpaUiStateStream(
        cpaRepository = cpaRepository,
        screenName = "cpa_apps",
        categoryId = categoryStringToInt("App"),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState(),
    )

    /**
     * Same pipeline for games, with category id 1 and its own screen name.
     */
    val gameOffers: StateFlow<UiState<List<CpaOffer>>> = marketCpaUiStateStream(
        cpaRepository = cpaRepository,
        screenName = "cpa_games",
        categoryId = categoryStringToInt("Game"),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState(),
    )
}
