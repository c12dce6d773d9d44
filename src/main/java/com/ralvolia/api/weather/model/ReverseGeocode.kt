/*
 * One place from a reverse-geocoding response, bound by Gson to snake_case keys; every field is
 * nullable, and localNames defaults to an empty map when omitted in Kotlin.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReverseGeocode(
    @SerializedName("name") var name: String? = null,
    @SerializedName("local_names") var localNames: Map<String, String>? = emptyMap(),
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("state") var state: String? = null,
) : Serializable
