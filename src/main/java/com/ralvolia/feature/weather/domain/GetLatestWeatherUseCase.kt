/*
 * Turns location lookups and weather fetching into the feature's LocationModel and OneCall values,
 * and runs every call on the IO dispatcher. The three location methods map a last-known location,
 * autocomplete results and a reverse-geocoded point into LocationModel, always passing 0 as the
 * last constructor argument. getWeatherData then takes such a model and fetches weather for its
 * coordinates. Location calls go through LocationDataSourceImpl, so the injected location source
 * must be that type. The class holds no state beyond its two injected data sources.
 */
package com.ralvolia.feature.weather.domain

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationModel

class GetLatestWeatherUseCase(
    private val locationDataSource: LocationDataSource,
    private val weatherDataSource: WeatherDataSource,
) {
    /**
     * Null when the source has no last known location; otherwise the id, locality, admin area,
     * country code and coordinates are copied as they are.
     */
    suspend fun getLastLocation(): LocationModel? {
        return withContext(Dispatchers.IO) {
            (locationDataSource as LocationDataSourceImpl).getLastKnownLocation()?.let {
                LocationModel(
                    it.id,
                    it.locality,
                    it.adminArea,
                    it.countryCode,
                    it.lat,
                    it.lon,
                    0
                )
            }
        }
    }

    /**
     * A null result from the source becomes an empty list, so callers never receive null.
     */
    suspend fun getLocationAutocomplete(query: String): List<LocationModel> {
        return withContext(Dispatchers.IO) {
            (locationDataSource as LocationDataSourceImpl)
                .getLocationAutocomplete(query, 10)
                ?.mapNotNull {
                    val latitude = it.latitude
                    val longitude = it.longitude
                    val name = it.name
                    val area1Name = it.area1Name
                    // The id is built from name, area and country code before the null check, so
                    // the id can itself be null and is checked with the other fields.
                    val id = LocationData.getLocationId(name, area1Name, it.countryCode)

                    // Results missing a name, area, coordinates or id are skipped
                    if (name != null && latitude != null && longitude != null && id != null && area1Name != null) {
                        LocationModel(
                            id,
                            name,
                            area1Name,
                            it.countryCode,
                            latitude,
                            longitude,
                            0
                        )
                    } else {
                        null
                    }
                }
                ?: emptyList()
        }
    }

    /**
     * The place at [latLng], named by reverse geocoding; null when it cannot be found.
     */
    suspend fun getLocation(latLng: LatLng): LocationModel? {
        // Uses the same field mapping as getLastLocation.
        return withContext(Dispatchers.IO) {
            (locationDataSource as LocationDataSourceImpl).reverseGeocode(latLng)?.let {
                LocationModel(
                    it.id,
                    it.locality,
                    it.adminArea,
                    it.countryCode,
                    it.lat,
                    it.lon,
                    0
                )
            }
        }
    }

    /**
     * Only the model's latitude and longitude are used; any exception from fetchOneCall reaches
     * the caller unchanged.
     */
    suspend fun getWeatherData(location: LocationModel): OneCall {
        return withContext(Dispatchers.IO) {
            weatherDataSource.fetchOneCall(
                LatLng(
                    location.latitude, location.longitude
                )
            )
        }
    }
}
