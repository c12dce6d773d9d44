package com.ralvolia.core.location.data.model

import com.google.gson.annotations.SerializedName

/**
 * A city returned by the autocomplete and geocoding APIs: its name, first-level area (state or
 * region), country code and coordinates. Any field may be missing.
 */
data class LocationResult(
    @SerializedName("name") val name: String? = null,
    @SerializedName("area1Name") val area1Name: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
) {
    /** The city name as shown in a result list. */
    val locationName: String get() = name.orEmpty()

    /** The state or region. */
    val state: String? get() = area1Name

    /** The country code. */
    val country: String? get() = countryCode
}
