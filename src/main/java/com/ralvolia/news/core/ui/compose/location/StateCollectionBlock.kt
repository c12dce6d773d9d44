/*
 * Builds the location search state by pairing the current query with the saved locations and
 * writing each result into the given state flow. For each new pair it emits loading, then a
 * success map from candidate locations to whether each is already saved. An empty query uses a
 * fixed city list; any other query fetches suggestions. Newer pairs cancel unfinished lookups, and
 * non-cancellation failures become an error state.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

internal class StateCollectionBlock(
    private val viewModel: LocationSearchViewModel,
    private val stateFlow: MutableStateFlow<UiState<*>>,
) {
    suspend fun invoke() {
        // combine waits until both query and saved locations have emitted once, then re-emits
        // whenever either one changes.
        combine(viewModel.query, viewModel.savedLocations) { q, sug -> q to sug }
        .transformLatest { (query, saved) ->
            emitAll(
                flow<UiState<*>> {
                    // Loading goes out first so the screen can show progress while suggestions are
                    // fetched on the IO dispatcher.
                    emit(LoadingState(null))
                    val base = if (query.isEmpty())
                        // top US cities
                        listOf(
                            VelreNo("Austin","TX","US",30.2672,-97.7431),
                            VelreNo("Boston","MA","US",42.3584,-71.0598),
                            VelreNo("Chicago","IL","US",41.8373,-87.6862),
                            VelreNo("Dallas","TX","US",32.7757,-96.7967),
                            VelreNo("Houston","TX","US",29.7805,-95.3863),
                            VelreNo("Jacksonville","FL","US",30.3322,-81.6557),
                            VelreNo("Miami","FL","US",25.7617,-80.1918),
                            VelreNo("New York","NY","US",40.7143,-74.0060),
                            VelreNo("Los Angeles","CA","US",34.0522,-118.2437),
                            VelreNo("Philadelphia","PA","US",39.9523,-75.1638),
                            VelreNo("Phoenix","AZ","US",33.5722,-112.0880),
                            VelreNo("San Antonio","TX","US",29.4241,-98.4936),
                            VelreNo("San Diego","CA","US",32.7153,-117.1573),
                            VelreNo("San Francisco","CA","US",37.7749,-122.4194),
                            VelreNo("San Jose","CA","US",37.3394,-121.8950),
                            VelreNo("Seattle","WA","US",47.6062,-122.3321),
                            VelreNo("Washington","DC","US",38.8951,-77.0364),
                        )
                    else
                        viewModel.getLocationSuggestions(query)
                    // Matching is by displayName, not identity: if a saved entry's displayName
                    // equals Boston's, Boston maps to true.
                    val map = base.associateWith { loc ->
                        saved.any { it.displayName == loc.displayName }
                    }
                    emit(UiStateSuccess(map))
                }.flowOn(Dispatchers.IO)
            )
        }
        .catch {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into an
            // error state.
            if (it is CancellationException)
                throw it
            // After this emit the upstream flow is finished, so later query changes no longer
            // update the state.
            emit(
                ErrorUiState<Nothing>(it, null))
        }
        .collect { stateFlow.value = it }
    }
}
