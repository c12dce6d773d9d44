/*
 * Renders a scrolling column of location rows for the weather search and picks one of two lists to
 * show. The four parameters arrive untyped and are cast on entry, so the caller must pass them in
 * this order: a State holding a list, the EetWeatherActivity, a MutableState, and a State of a
 * nullable LocationModel. When the loaded list has entries, each one becomes a row whose
 * LocationSelectedAction carries kind 0. Otherwise the selected location, if there is one, gets
 * kind 1 and each sample city gets kind 2.
 */
package com.ralvolia.feature.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import location.LocationModel
import locationlist.LocationItemList

/**
 * The results of the weather screen's location search (the weather body of the notes package's
 * shared NoteEditLambda): the matches, or without any the selected location and sample cities.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun WeatherSearchResults(
    owner: Any?,
    state: Any?,
    callback: Any?,
    extra: Any?,
) {
    // Only the outer types are checked by these casts, so a wrong outer type fails here with
    // ClassCastException, while a wrong element type fails later, when an item is cast to
    // LocationModel.
    val loader = owner as State<List<*>>
    val activity = state as EetWeatherActivity
    val callbackState = callback as MutableState<*>
    val ext = extra as State<LocationModel?>
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState()),
    ) {
        // takeIf maps an empty list to null, so zero results go to the sample branch; for example,
        // three matches show three rows and no cities.
        val locations = loader.value.takeIf { it.isNotEmpty() }
        if (locations != null) {
            locations.forEachIndexed { _, item ->
                val location = item as LocationModel
                // remember, keyed on activity and location, keeps one action per row across
                // recompositions and builds a new one only when either key changes.
                LocationItemList(
                    location,
                    remember(activity, location) { LocationSelectedAction(activity, location, callbackState, 0) },
                )
            }
        } else {
            // Without saved locations, show the selected location, if any, followed by a fixed list of cities.
            val samples = listOf(
                LocationModel("Austin_TX_US", "Austin", "TX", "US", 30.2672, -97.7431, 0L),
                LocationModel("Boston_MA_US", "Boston", "MA", "US", 42.3584, -71.0598, 0L),
                LocationModel("Chicago_IL_US", "Chicago", "IL", "US", 41.8373, -87.6862, 0L),
                LocationModel("Dallas_TX_US", "Dallas", "TX", "US", 32.7757, -96.7967, 0L),
                LocationModel("Houston_TX_US", "Houston", "TX", "US", 29.7805, -95.3863, 0L),
                LocationModel("Jacksonville_FL_US", "Jacksonville", "FL", "US", 30.3322, -81.6557, 0L),
                LocationModel("Miami_FL_US", "Miami", "FL", "US", 25.7617, -80.1918, 0L),
                LocationModel("New York City_NY_US", "New York", "NY", "US", 40.7143, -74.006, 0L),
                LocationModel("Los Angeles_CA_US", "Los Angeles", "CA", "US", 34.0522, -118.2437, 0L),
                LocationModel("Philadelphia_PA_US", "Philadelphia", "PA", "US", 39.9523, -75.1638, 0L),
                LocationModel("Phoenix_AZ_US", "Phoenix", "AZ", "US", 33.5722, -112.088, 0L),
                LocationModel("San Antonio_TX_US", "San Antonio", "TX", "US", 29.4241, -98.4936, 0L),
                LocationModel("San Diego_CA_US", "San Diego", "CA", "US", 32.7153, -117.1573, 0L),
                LocationModel("San Francisco_CA_US", "San Francisco", "CA", "US", 37.7749, -122.4194, 0L),
                LocationModel("San Jose_CA_US", "San Jose", "CA", "US", 37.3394, -121.895, 0L),
                LocationModel("Seattle_WA_US", "Seattle", "WA", "US", 47.6062, -122.3321, 0L),
                LocationModel("Washington_DC_US", "Washington", "DC", "US", 38.8951, -77.0364, 0L),
            )
            val selected = ext.value
            // A null selection adds no row, so only the seventeen sample cities appear.
            if (selected != null) {
                LocationItemList(
                    selected,
                    remember(activity, selected) { LocationSelectedAction(activity, selected, callbackState, 1) },
                )
            }
            // Cities follow the selected row in list order, and nothing removes duplicates, so a
            // city equal to the selected location is listed twice.
            samples.forEachIndexed { _, location ->
                LocationItemList(
                    location,
                    remember(activity, location) { LocationSelectedAction(activity, location, callbackState, 2) },
                )
            }
        }
    }
}
