package com.ralvolia.feature.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import common.R
import location.LocationModel
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Smallest form of the weather screen, standing in for WeatherScreenContent.kt (left out of the
 * build: its search bar and body need classes that do not compile yet; the two cannot be built
 * together). Every kind draws the same screen: a spinner while loading, the service-unavailable
 * text on error, and the location name with its current temperature once loaded. [query],
 * [searchVisible], [units] and [selectedUnits] belong to the search bar and are not drawn here.
 */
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
    Scaffold { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center,
        ) {
            when (val value = networkState.value) {
                is Loading<*> -> CircularProgressIndicator()
                is ErrorState -> {
                    Timber.e(value.error, "Error fetching weather data")
                    Text(text = stringResource(R.string.toast_service_unavailable))
                }
                is NetworkSuccess<*> -> {
                    // The loaded data is a Triple of location, OneCall and units.
                    val (location, oneCall, _) = value.data as Triple<*, *, *>
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = (location as LocationModel).name, style = MaterialTheme.typography.headlineSmall)
                        (oneCall as OneCall).current?.temp?.let { temp ->
                            Text(text = "${temp.roundToInt()}°", style = MaterialTheme.typography.displayLarge)
                        }
                    }
                }
            }
        }
    }
}
