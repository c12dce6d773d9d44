package com.ralvolia.feature.weather.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.core.ads.compose.LocalAds

/**
 * Root of the weather screen: collects the weather, the location search results and the selected
 * location, keeps the search flags, and draws the whole screen (WeatherScreenContent kind 3).
 */
@Composable
fun WeatherViewModelContent(viewModel: WeatherViewModel, locationSearchViewModel: LocationSearchViewModel) {
    val activity = LocalContext.current as EetWeatherActivity
    // Both flags are remembered so recomposition keeps them. A null query means search is closed.
    val searchVisible = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf<String?>(null) }
    val searchResults = locationSearchViewModel.searchResults.collectAsStateWithLifecycle()
    val selectedLocation = viewModel.location.collectAsStateWithLifecycle()
    val networkState = viewModel.weatherDataState.collectAsStateWithLifecycle()
    // Back is handled only while search is open. It clears the search and nulls the query, the
    // same as collapsing the bar.
    BackHandler(enabled = query.value != null) {
        locationSearchViewModel.clearQuery()
        query.value = null
    }
    // Ads from the activity are provided to the whole screen tree below.
    CompositionLocalProvider(LocalAds provides activity.adLoader) {
        WeatherScreenContent(3, activity, query, networkState, searchVisible, searchResults, selectedLocation)
    }
}
