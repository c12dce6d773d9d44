/*
 * Kind 0 sets up the weather screen's state and hands it to the layered WeatherScreenContent,
 * starting at kind 3. It remembers the search flags, collects the view model and screen state
 * flows, and reports coordinate changes to the view model. It also intercepts back while a search
 * is open and provides the activity's ad loader through LocalAds. Any other kind draws the search
 * field placeholder: a dimmed hint while the search is open, otherwise a location title taken from
 * the latest successful weather result.
 */
package com.ralvolia.feature.weather.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.core.ads.compose.LocalAds
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.google.android.gms.maps.model.LatLng
import location.LocationModel
import weather.R

/**
 * Kind 0: root of the weather screen, [holder] is the activity and [location] the coordinates.
 * Other kinds: search field placeholder, [holder] is the search text and [location] the weather result.
 */
@Composable
internal fun WeatherHeaderContent(
    kind: Int,
    holder: Any?,
    location: Any?,
) {
    when (kind) {
        0 -> {
            val activity = holder as EetWeatherActivity
            val latLng = location as LatLng
            // This starts false. WeatherScreenBody shows the search dialog only while it is true.
            val searchVisible = remember { mutableStateOf(false) }
            // Null means the search bar starts collapsed, and it also keeps the back handler
            // disabled.
            val query = remember { mutableStateOf<String?>(null) }
            val searchResults = EetWeatherActivity.getScreenStateOf(activity).searchResults.collectAsStateWithLifecycle()
            val selectedUnits = activity.viewModel.location.collectAsStateWithLifecycle()
            val networkState = activity.viewModel.weatherDataState.collectAsStateWithLifecycle()
            // Keyed on latLng, so the view model is told again only when the coordinates change,
            // not on every recomposition.
            LaunchedEffect(latLng) {
                activity.viewModel.updateSelectedLocation(latLng)
            }
            // Back is intercepted only while the query is non-null. Closing clears the screen
            // state and then sets null, matching the collapse path in WeatherActionHandler.
            BackHandler(enabled = query.value != null) {
                EetWeatherActivity.getScreenStateOf(activity).clearQuery()
                query.value = null
            }
            CompositionLocalProvider(LocalAds provides activity.adLoader) {
                // searchResults is passed into the parameter named units, and selectedUnits into
                // selectedUnits.
                WeatherScreenContent(3, activity, query, networkState, searchVisible, searchResults, selectedUnits)
            }
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val query = holder as State<String?>
            @Suppress("UNCHECKED_CAST")
            val networkState = location as State<NetworkResult<*>>
            // Any non-null query, including an empty string, counts as an open search and shows
            // the hint at half alpha.
            if (query.value != null) {
                Text(
                    text = stringResource(R.string.feature_weather_search_location_hint),
                    color = LocalContentColor.current.copy(alpha = 0.5f)
                )
            } else {
                // The title comes from the first item of the success request triple. A non-success
                // result or a null item gives an empty title. For example, name Springfield with a
                // null state and country FR gives "Springfield, FR". If both are null it gives
                // "Springfield, ".
                val request = (networkState.value as? NetworkSuccess<*>)?.request as Triple<*, *, *>?
                val selected = request?.first as LocationModel?
                val title = if (selected != null) {
                    "${selected.name}, ${selected.state?.let { LocationUtils.getStateAbbr(it) } ?: selected.country ?: ""}"
                } else ""
                Text(text = title)
            }
        }
    }
}
