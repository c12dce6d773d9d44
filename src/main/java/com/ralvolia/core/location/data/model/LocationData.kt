package com.ralvolia.core.location.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A resolved place: its id, town, state or region, country code and coordinates.
 */
@Parcelize
data class LocationData(
    val id: String,
    val locality: String,
    val adminArea: String?,
    val countryCode: String?,
    val lat: Double,
    val lon: Double,
) : Parcelable {
    companion object {
        /**
         * The id of a place, built from its name, region and country code; null without a name.
         */
        @JvmStatic
        fun getLocationId(name: String?, area: String?, countryCode: String?): String? {
            if (name.isNullOrBlank()) return null
            return listOfNotNull(name, area, countryCode)
                .filter { it.isNotBlank() }
                .joinToString(",") { it.trim().lowercase() }
        }
    }
}
