package com.ralvolia.core.location.service

import com.ralvolia.core.location.data.model.IpLocation
import com.ralvolia.core.location.data.model.LocationResult

/**
 * Place search, reverse geocoding and IP-based location.
 */
interface LocationService {
    /** Places whose name starts with [prefix], at most [limit] of them. */
    suspend fun getAutocomplete(prefix: String, limit: Int): List<LocationResult>

    /** Places near the given position. */
    suspend fun getGeocode(latitude: Double, longitude: Double): List<LocationResult>

    /** The location of the device's IP address, or null when unknown. */
    suspend fun getIpLocation(): IpLocation?
}
