/*
 * Builds the weather screen as nested layers, with each kind calling this same function at the
 * next lower kind. Kind 3 wraps everything in ScreenContent, 2 applies AppTheme, 1 lays out a
 * Scaffold, and 0 is the top search bar. Every layer passes its states through unchanged, so the
 * search bar and the body share the same query, searchVisible and network state. Kind 0 is reached
 * only from the Scaffold's top bar slot.
 */
package com.ralvolia.feature.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.network.NetworkResult
import screen.ScreenContent
import com.ralvolia.core.ui.theme.AppTheme

/**
 * One layer of the weather screen, chosen by [kind]:
 * 3 = screen container, 2 = theme, 1 = scaffold, 0 = top search bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WeatherScreenContent(
    kind: Int,
    activity: EetWeatherActivity,
    query: MutableState<String?>,
    networkState: State<NetworkResult<*>>,
    searchVisible: MutableState<Boolean>,
    units: State<*>,
    selectedUnits: State<*>,
) {
    when (kind) {
        0 -> {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The bar is expanded whenever the query is non-null, so opening with empty text
                // still expands it.
                val showSearch = query.value != null
                // Input field and results are prebuilt composable lambdas, run with the current composer
                SearchBar(
                    inputField = {
                        WeatherSearchInputField(activity, query, networkState, searchVisible)
                            .invoke(currentComposer, 0)
                    },
                    expanded = showSearch,
                    onExpandedChange = remember(activity) { WeatherActionHandler(1, activity, query) },
                    modifier = Modifier.align(Alignment.TopCenter),
                ) {
                    // The results use the units and selectedUnits states. WeatherHeaderContent
                    // fills units with the screen state's search results.
                    WeatherSearchResults(units, activity, query, selectedUnits)
                }
            }
        }
        1 -> {
            // The top bar recurses into kind 0, and the body gets the Scaffold's padding, so its
            // content stays clear of the bar.
            Scaffold(
                topBar = {
                    WeatherScreenContent(0, activity, query, networkState, searchVisible, units, selectedUnits)
                },
            ) { innerPadding ->
                WeatherScreenBody(
                    activity = activity,
                    networkState = networkState,
                    searchVisible = searchVisible,
                    innerPadding = innerPadding,
                )
            }
        }
        2 -> {
            AppTheme {
                WeatherScreenContent(1, activity, query, networkState, searchVisible, units, selectedUnits)
            }
        }
        else -> {
            // This is the outermost layer. ScreenContent receives the value of f_2.E(activity) and
            // wraps the themed layer.
            ScreenContent(f_2.E(activity)) {
                WeatherScreenContent(2, activity, query, networkState, searchVisible, units, selectedUnits)
            }
        }
    }
}
