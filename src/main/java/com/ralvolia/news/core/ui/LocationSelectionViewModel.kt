/*
 * Holds the locations offered for selection as LiveData. LocationSelectionActivity fills it by
 * posting the result of createDefaultLocations. Readers use the read-only locations property,
 * which is the same object typed without setters.
 */
package com.ralvolia.news.core.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolia.core.data.weather.model.WeatherLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.ralvolia.core.weather.repository.weather.WeatherRepository

@HiltViewModel
class LocationSelectionViewModel @Inject constructor(
    val weatherRepository: WeatherRepository
) : ViewModel() {

    /**
     * Writable backing value; LocationSelectionActivity posts to it directly.
     */
    val mutableLocations = MutableLiveData<List<WeatherLocation>>()
    /**
     * Same object as mutableLocations, exposed as plain LiveData so observers cannot set it.
     */
    val locations: LiveData<List<WeatherLocation>> = mutableLocations

    // Default US city locations
    fun createDefaultLocations(): List<WeatherLocation> {
        // Builds a new list of 17 US cities on each call. Each id joins city, state and country
        // with underscores, for example "Austin_TX_US". The New York entry is the exception: its
        // id uses "New York City" while its name is "New York". The order is not strictly
        // alphabetical, since Los Angeles follows New York, and each entry ends with two numeric
        // values.
        return listOf(
            WeatherLocation("Austin_TX_US", "Austin", "TX", "US", 30.2672, -97.7431),
            WeatherLocation("Boston_MA_US", "Boston", "MA", "US", 42.3584, -71.0598),
            WeatherLocation("Chicago_IL_US", "Chicago", "IL", "US", 41.8373, -87.6862),
            WeatherLocation("Dallas_TX_US", "Dallas", "TX", "US", 32.7757, -96.7967),
            WeatherLocation("Houston_TX_US", "Houston", "TX", "US", 29.7805, -95.3863),
            WeatherLocation("Jacksonville_FL_US", "Jacksonville", "FL", "US", 30.3322, -81.6557),
            WeatherLocation("Miami_FL_US", "Miami", "FL", "US", 25.7617, -80.1918),
            WeatherLocation("New York City_NY_US", "New York", "NY", "US", 40.7143, -74.0060),
            WeatherLocation("Los Angeles_CA_US", "Los Angeles", "CA", "US", 34.0522, -118.2437),
            WeatherLocation("Philadelphia_PA_US", "Philadelphia", "PA", "US", 39.9523, -75.1638),
            WeatherLocation("Phoenix_AZ_US", "Phoenix", "AZ", "US", 33.5722, -112.0880),
            WeatherLocation("San Antonio_TX_US", "San Antonio", "TX", "US", 29.4241, -98.4936),
            WeatherLocation("San Diego_CA_US", "San Diego", "CA", "US", 32.7153, -117.1573),
            WeatherLocation("San Francisco_CA_US", "San Francisco", "CA", "US", 37.7749, -122.4194),
            WeatherLocation("San Jose_CA_US", "San Jose", "CA", "US", 37.3394, -121.8950),
            WeatherLocation("Seattle_WA_US", "Seattle", "WA", "US", 47.6062, -122.3321),
            WeatherLocation("Washington_DC_US", "Washington", "DC", "US", 38.8951, -77.0364)
        )
    }
}
