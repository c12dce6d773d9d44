/*
 * Finds where the device is and turns those coordinates into LocationData. When either location
 * permission is held, coordinates come from the fused client. If that client throws ApiException,
 * they come from LocationStore instead. If there is no permission or no fix, they come from the IP
 * location returned by locationService. reverseGeocode first checks the cache, then the platform
 * Geocoder on the IO dispatcher, then the remote geocode, and stores any non-null result.
 * Autocomplete is passed straight to the service, and a failure there is logged and returned as
 * null.
 */
package com.ralvolia.core.location.datasource

import android.Manifest
import android.content.Context
import android.location.Geocoder
import app.extensions.hasAnyPermission
import app.maps.LatLngFormatter
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.location.data.model.LocationResult
import com.ralvolia.core.location.service.LocationService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import locations.LocationStore
import timber.log.Timber
import java.util.Locale

class LocationDataSourceImpl(
    private val context: Context,
    private val locationService: LocationService,
) : LocationDataSource {
    /**
     * Created once per instance and reused by both location paths.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Looked up and filled only by reverseGeocode with the exact LatLng it was given. Null
     * outcomes are never stored, so failed lookups run the geocoders again each time.
     */
    private val cache = LatLngFormatter()

    override suspend fun getLocation(): LocationData? {
        // Returns null only when neither the device nor the IP service yields coordinates; in that
        // case no geocoding happens.
        val target = getLocationAsLatLng() ?: return null
        return reverseGeocode(target)
    }

    /**
     * Reads the last cached fix instead of requesting a new one. The IP fallback also runs when a
     * device fix exists but its reverse geocode returns null.
     */
    override suspend fun getLastKnownLocation(): LocationData? = withContext(Dispatchers.IO) {
        // use the device's last known location when permitted, else fall back to the IP location
        val deviceLocationData = if (context.hasAnyPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {

            val task = fusedLocationClient.lastLocation
            // Without Google Play services the fused client fails; the platform's fixes answer then.
            val locationResult = try { task.await() } catch (e: ApiException) { LocationStore.lastLocation(context) }
            // lastLocation can be null when the device has no stored fix, which leads to the IP
            // fallback below.
            locationResult?.let { reverseGeocode(LatLng(it.latitude, it.longitude)) }
        } else {
            null
        }
        deviceLocationData
            ?: locationService.getIpLocation()?.let { reverseGeocode(LatLng(it.latitude, it.longitude)) }
    }

    override suspend fun getLocationAutocomplete(
        input: String,
        limit: Int,
    ): List<LocationResult>? =
        runCatching {
            // Any Throwable from the service, cancellation included, is logged and becomes a null
            // result.
            locationService.getAutocomplete(prefix = input, limit = limit)
        }.onFailure { e ->
            Timber.e(e,"getAutocomplete: failed to get autocomplete")
        }.getOrNull()

    internal suspend fun reverseGeocode(target: LatLng): LocationData? {
        val cachedData = cache.get(target)
        Timber.d("get: cache ${if (cachedData == null) "miss" else "hit"}")
        if (cachedData != null) return cachedData

        // The remote geocoder is tried only when the device path gives null, whether the Geocoder
        // failed, found nothing or had no locality or id.
        val locationData = reverseGeocodeDevice(target) ?: reverseGeocodeRemote(target)
        return locationData?.also { cache.put(target, it) }
    }

    // get location

    private suspend fun getLocationAsLatLng(): LatLng? = withContext(Dispatchers.IO) {

        // use the device's current location when permitted, else fall back to the IP location
        if (context.hasAnyPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // A null cancellation token means the request is not cancelled through a token here.
            // Balanced accuracy is asked for, not high accuracy.
            val task = fusedLocationClient.getCurrentLocation(PRIORITY_BALANCED_POWER_ACCURACY, null)
            // Only ApiException falls back to LocationStore; any other exception propagates to the
            // caller.
            val locationOrNull = try { task.await() } catch (e: ApiException) { LocationStore.lastLocation(context) }
            if (locationOrNull != null) {
                LatLng(locationOrNull.latitude, locationOrNull.longitude)
            } else {
                null
            }
        } else {
            // The elvis applies to the whole if-expression, so the IP lookup covers both a missing
            // permission and a null fix.
            null
        } ?: locationService.getIpLocation()?.let { LatLng(it.latitude, it.longitude) }
    }

    // reverse geocoding

    private suspend fun reverseGeocodeDevice(target: LatLng): LocationData? {
        return withContext(Dispatchers.IO) {
            // The Geocoder call blocks, so it runs on the IO dispatcher. A failed Result becomes
            // null here.
            reverseGeocodeOnDevice(target)
        }.getOrNull()
    }

    private suspend fun reverseGeocodeRemote(target: LatLng): LocationData? {
        // Only the first result is used; an empty list ends with null.
        val result = locationService.getGeocode(target.latitude, target.longitude).firstOrNull()
            ?: return null

        // create id from name, area1Name and country code
        val locationId =
            LocationData.getLocationId(result.name, result.area1Name, result.countryCode)
                ?: return null

        // Unlike the device path, which keeps the target's coordinates, this uses the coordinates
        // the service returned. A missing name, latitude or longitude yields null.
        return LocationData(
            id = locationId,
            locality = result.name ?: return null,
            adminArea = result.area1Name,
            countryCode = result.countryCode,
            lat = result.latitude ?: return null,
            lon = result.longitude ?: return null
        )
    }

    // The first address the platform geocoder finds at [target], with the target's coordinates;
    // a failure (no geocoder backend, I/O error) is returned as a failed Result.
    @Suppress("DEPRECATION")
    private fun reverseGeocodeOnDevice(target: LatLng): Result<LocationData?> = runCatching {
        // Asks for at most one address.
        val address = Geocoder(context, Locale.getDefault())
            .getFromLocation(target.latitude, target.longitude, 1)
            ?.firstOrNull() ?: return@runCatching null
        // An address without a locality counts as no match, so the remote geocoder is tried next.
        val locality = address.locality ?: return@runCatching null
        val id = LocationData.getLocationId(locality, address.adminArea, address.countryCode)
            ?: return@runCatching null
        LocationData(id, locality, address.adminArea, address.countryCode, target.latitude, target.longitude)
    }
}
