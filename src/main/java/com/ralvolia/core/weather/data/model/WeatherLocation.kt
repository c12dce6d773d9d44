/*
 * Immutable, Parcelable description of a weather location: id, display name, optional state and
 * country, coordinates, and two timestamps that default to 0. The companion holds two prebuilt
 * instances and a helper that formats the name with a region.
 */
package com.ralvolia.core.weather.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ralvolia.core.location.util.LocationUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeatherLocation(
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val lat: Double,
    val lon: Double,
    val lastFetch: Long = 0,
    val lastUpdated: Long = 0,
):Parcelable {
    /**
     * getCityStateString is an extension declared inside the companion, so callers need the
     * companion in scope, for example inside WeatherLocation or within with(WeatherLocation).
     */
    companion object {
        val EMPTY = WeatherLocation(
            id = "",
            name = "",
            state = "",
            country = "",
            lat = 0.0,
            lon = 0.0
        )
        val PREVIEW = WeatherLocation(
            "Mountain View_California_US",
            "Mountain View, CA",
            "California",
            "USA",
            36.07701552646144,
            -79.07473643949857
        )

    // Falls back to the country when there is no state or no abbreviation for it.
    fun WeatherLocation.getCityStateString(): String {
        val regionString = (state?.let { LocationUtils.getStateAbbr(it) })?: country?: ""
        // With no state, no abbreviation and no country, the region is empty, so name "X" gives
        // "X, ".
        return "$name, $regionString"
    }
    }
}
