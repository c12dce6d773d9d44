package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

/**
 * localNames starts as an empty map, yet callers may still assign null.
 */
data class ReverseGeocode(
    @b_2("name") var name: String? = null,
    @b_2("local_names") var localNames: Map<String, String>? = emptyMap(),
    @b_2("lat") var lat: Double? = null,
    @b_2("lon") var lon: Double? = null,
    @b_2("country") var country: String? = null,
    @b_2("state") var state: String? = null,
) : Serializable
