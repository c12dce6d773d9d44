/*
 * Fills the scaffold's content area, inside its padding, according to the current network result.
 * Loading shows a spinner. An error is logged and shows a service message. Success unpacks the
 * request triple, whose second item is a OneCall and third a Units, and shows the weather details.
 * While searchVisible is true, it also shows the search dialog over them.
 */
package com.ralvolia.feature.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.weather.ui.components.ViewMoreContent
import common.R
import dialogs.EetWeatherSearchScreen
import timber.log.Timber

@Composable
fun WeatherScreenBody(
    activity: EetWeatherActivity,
    networkState: State<NetworkResult<*>>,
    searchVisible: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The value is bound once, so each branch smart-casts the same snapshot. A result of any
        // other type leaves the box empty.
        when (val value = networkState.value) {
            is Loading<*> -> {
                CircularProgressIndicator()
            }

            is NetworkError -> {
                // The throwable is logged together with a fixed message. The user sees only the
                // generic string from the common resources.
                Timber.e(value.error, "Error fetching weather data")
                Text(text = stringResource(R.string.toast_service_unavailable))
            }

            is NetworkSuccess<*> -> {
                // The first item of the triple is skipped here; WeatherHeaderContent reads it for
                // the title. A request that is not a Triple throws.
                val request = value.request as Triple<*, *, *>
                val (_, oneCall, any2) = request
                val currentWeather = oneCall as OneCall
                val selected = any2 as Units
                ViewMoreContent(
                    oneCall = currentWeather,
                    units = selected,
                    onViewMore = remember(activity) { WeatherViewMoreAction(activity) },
                )
                // Both close paths hide the dialog. onClose sets searchVisible to false, and kind
                // 0 of WeatherActionHandler gets searchVisible as its state, so picking units also
                // sets it to false after updating the view model.
                if (searchVisible.value) {
                    val onCloseSearch: () -> Unit = { searchVisible.value = false }
                    EetWeatherSearchScreen(
                        onClose = onCloseSearch,
                        units = request.third as Units,
                        onSelectWeatherModel = remember(activity) { WeatherActionHandler(0, activity, searchVisible) },
                    )
                }
            }
        }
    }
}
