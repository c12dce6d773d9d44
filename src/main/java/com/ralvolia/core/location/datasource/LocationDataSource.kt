package com.ralvolia.core.location.datasource

import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.location.data.model.LocationResult

/**
 * Where the device is: the current place, the last known place, and place name suggestions.
 */
interface LocationDataSource {
    suspend fun getLocation(): LocationData?

    suspend fun getLastKnownLocation(): LocationData?

    suspend fun getLocationAutocomplete(input: String, limit: Int): List<LocationResult>?
}
