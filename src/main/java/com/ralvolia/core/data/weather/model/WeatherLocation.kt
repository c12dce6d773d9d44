/*
 * Parcelable weather location with coordinates and fetch and update timestamps that default to
 * zero. Its companion adds an empty placeholder, a preview sample and a label formatter.
 */
package com.ralvolia.core.data.weather.model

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
    val lastUpdated: Long = 0
) : Parcelable {
    companion object {
        val EMPTY = WeatherLocation("", "", "", "", 0.0, 0.0)

        val PREVIEW = WeatherLocation(
                id = "Mountain View_California_US",
                name = "Mountain View, CA",
                state = "California",
                country = "USA",
                lat = 36.07701552646144,
                lon = -79.07473643949857
            )

        /**
         * This extension is declared inside the companion, so callers need the companion's members
         * in scope to use it.
         */
        fun WeatherLocation.getCityStateString(): String {
            // Prefer the state abbreviation, then fall back to the country
            val stateAbbr = state?.let { LocationUtils.getStateAbbr(it) }
            // If the state has an abbreviation from LocationUtils, that abbreviation is used.
            // Otherwise the country is used, and if that is also null the label ends as "name, "
            // with nothing after the comma.
            val locationStr = stateAbbr ?: country ?: ""

            return "${name}, $locationStr"
        }
    }
}
