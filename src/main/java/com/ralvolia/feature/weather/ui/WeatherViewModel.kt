package com.ralvolia.feature.weather.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.network.Success
import com.ralvolia.feature.weather.WeatherSettings
import com.ralvolia.feature.weather.domain.GetLatestWeatherUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationModel
import com.google.android.gms.maps.model.LatLng
import prefs.getWeatherSettings
import app.weather2.WeatherService
import kotlin.math.roundToInt

class WeatherViewModel(
    application: Application,
    private val weatherService: WeatherService,
    private val getLatestWeatherUseCase: GetLatestWeatherUseCase
) : AndroidViewModel(application) {

    private val settings = application.getWeatherSettings()

    val units: StateFlow<Units> = settings.userUnits.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Units.IMPERIAL)

    private val _oneCall = MutableStateFlow<OneCall?>(null)
    val oneCall = _oneCall.asStateFlow()

    private val _location = MutableStateFlow<LocationModel?>(null)
    val location = _location.asStateFlow()

    private val _network = MutableStateFlow<NetworkResult<*>>(Loading(null))
    val network = _network.asStateFlow()

    /**
     * Always emits the current network result. Location and units only act as triggers, and their
     * values are ignored.
     */
    val weatherDataState2: StateFlow<NetworkResult<*>> = combine(
        location,
        network,
        units,
    ) { _, result, _ -> result }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading(null))

    /**
     * The weather with the location and units it belongs to, for the weather action card. While a
     * refresh runs it is Loading with the last forecast (if any); a finished refresh gives
     * NetworkSuccess (the triple as both its data and its request), or NetworkError when it
     * brought no forecast.
     */
    val weatherDataState: StateFlow<NetworkResult<Triple<LocationModel, OneCall, Units>>> = combine(
        location,
        oneCall,
        network,
        units,
    ) { location, lastOneCall, result, units ->
        val forecast = (result.data as? OneCall) ?: lastOneCall
        val data = if (location != null && forecast != null) Triple(location, forecast, units) else null
        when {
            result is Loading -> Loading(data)
            data != null -> NetworkSuccess(data, data)
            result is NetworkError -> result
            else -> NetworkError(IllegalStateException("No weather data"))
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading(null))

    private fun saveCurrentConditions(name: String, oneCall: OneCall) {
        val iconCode = oneCall.current?.weather?.firstOrNull()?.icon
        // With no current temperature, nothing is saved. The icon code may be null.
        val temperature = oneCall.current?.temp ?: return
        // The temperature is rounded and stored with the unit, so 72.5 is stored as 73.
        settings.saveCurrentLocationConditions(
            WeatherSettings.CurrentLocationConditions(
                name,
                iconCode,
                temperature.roundToInt(),
                units.value
            )
        )
    }

    private var refreshJob: Job? = null

    fun refreshWeather() {
        // Loading is set before the location check, so with no location the state stays Loading.
        _network.update { Loading(null) }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            try {
                // Without a chosen place, the device's last known location (else its IP's) is shown.
                val location = _location.value
                    ?: getLatestWeatherUseCase.getLastLocation()?.also { _location.value = it } ?: return@launch
                val oneCall: OneCall? = getLatestWeatherUseCase.getWeatherData(location)
                // A null result saves nothing but still clears oneCall and reports Success(null).
                oneCall?.let { saveCurrentConditions(location.toName(), it) }
                _oneCall.value = oneCall
                _network.update { Success(oneCall) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // A failed lookup or request is reported; the screen shows it as unavailable.
                _network.update { NetworkError(e) }
            }
        }
    }

    /** "Name, ST": the state's abbreviation, or the country when there is no state. */
    private fun LocationModel.toName(): String =
        "$name, ${state?.let { LocationUtils.getStateAbbr(it) } ?: country ?: ""}"

    /** Shows the weather of the place at [latLng]; nothing changes when it cannot be found. */
    fun updateSelectedLocation(latLng: LatLng) {
        viewModelScope.launch {
            getLatestWeatherUseCase.getLocation(latLng)?.let { updateLocation(it) }
        }
    }

    /** Shows temperatures and speeds in [units] from now on (kept with the weather settings). */
    fun setUnits(units: Units) {
        settings.preferences.edit().putString("userUnits", units.name).apply()
    }

    fun updateLocation(location: LocationModel) {
        // This must be set first because refreshWeather reads _location.value.
        _location.value = location
        refreshWeather()
    }
}
