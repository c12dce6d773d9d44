package com.ralvolia.feature.weather.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.search.dropdown.StateSetter

/**
 * The trailing buttons of the weather screen's location search bar (the weather body of the shared
 * ScreenContentLambda of app.article.compose): clear the text, or open the units dialog.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun WeatherSearchActions(
    activity: EetWeatherActivity,
    searchText: MutableState<*>,
    searchVisible: MutableState<*>,
) {
    val text = searchText.value as String?
    // A null text shows the search button, a non-empty string shows the clear
    // button, and an empty string shows neither.
    if (text != null) {
        val current = searchText.value as String?
        if (current!!.isNotEmpty()) {
            // The action is rebuilt when activity changes, so the clear action
            // holds the current activity.
            val remembered = remember(activity) { ClearSearchAction(activity, searchText, 1) }
            val onClear = remembered as () -> Unit
            IconButton(onClick = onClear) { WeatherComposables.clearButtonContent.invoke(currentComposer, 0) }
        }
    } else {
        // The StateSetter wrapping tertiary is created once, when nothing is
        // remembered yet.
        val remembered = remember { StateSetter(searchVisible, 7) }
        val onSearch = remembered as () -> Unit
        IconButton(onClick = onSearch) { WeatherComposables.searchButtonContent.invoke(currentComposer, 0) }
    }
}
