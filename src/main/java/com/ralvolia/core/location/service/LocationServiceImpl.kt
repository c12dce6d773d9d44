/*
 * Wraps the LocationApi calls as suspend functions that run on the IO dispatcher and return the
 * response bodies.
 */
package com.ralvolia.core.location.service

import com.ralvolia.core.location.data.model.IpLocation
import com.ralvolia.core.location.data.model.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.api.LocationApi

class LocationServiceImpl constructor(
    private val api: LocationApi
) : LocationService {

    override suspend fun getAutocomplete(prefix: String, limit: Int): List<LocationResult> {
        return withContext(Dispatchers.IO) {
            // A missing body becomes an empty list, so callers see it as no matches.
            api.searchCities(prefix, limit).body() ?: emptyList()
        }
    }

    override suspend fun getGeocode(latitude: Double, longitude: Double): List<LocationResult> {
        return withContext(Dispatchers.IO) {
            api.getNearbyCities(latitude, longitude, 500, 20000, 5).body() ?: emptyList()
        }
    }

    override suspend fun getIpLocation(): IpLocation? {
        return withContext(Dispatchers.IO) {
            // Unlike the list calls, a missing body comes back as null.
            api.getIpLocation().body()
        }
    }
}
