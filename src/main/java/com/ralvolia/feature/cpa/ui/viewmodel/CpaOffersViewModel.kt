/*
 * Supplies a short list of offers for a drawer on a named screen, taken from the repository's
 * drawer stream. getContentUiState wraps the raw Resource flow from getCpaOffers in loading, error
 * and success states and shares it in viewModelScope.
 */
package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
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

class CpaOffersViewModel(
    private val cpaRepository: CpaRepository,
) : ViewModel() {

    /**
     * Each call builds a new StateFlow in viewModelScope, so a caller should keep the returned
     * flow rather than call this repeatedly. onStart shows loading before the first Resource
     * arrives. Because catch sits after map, it turns an exception from the repository or from the
     * mapping into ErrorUiState, and take(5) caps the list again if more than five arrive.
     */
    fun getContentUiState(screenName: String): StateFlow<UiState<List<CpaOffer>>> {
        return getCpaOffers(screenName = screenName, results = 5)
            .map { resource ->
                when (resource) {
                    is Loading -> LoadingState()
                    is Failure -> ErrorUiState(resource.error ?: IllegalStateException("failed to load the cpa drawer"))
                    is Success -> UiStateSuccess(resource.data?.offers.orEmpty().take(5))
                }
            }
            .onStart { emit(LoadingState()) }
            .catch { emit(ErrorUiState(it)) }
            .stateIn(
                scope              = viewModelScope,
                started            = SharingStarted.WhileSubscribed(5_000),
                initialValue       = LoadingState(),
            )
    }

    /**
     * Passes results before screenName, the reverse of this method's parameter order. The
     * repository must be a CpaRepositoryImpl for the cast to succeed.
     */
    fun getCpaOffers(screenName: String, results: Int): Flow<Resource<CpaOffers?>> {
        return (cpaRepository as CpaRepositoryImpl).getCpaDrawer(results, screenName)
    }
}
