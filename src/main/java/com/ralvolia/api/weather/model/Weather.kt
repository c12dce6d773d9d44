package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

/**
 * All properties default to null, so Weather() builds an empty instance.
 */
data class Weather(
    @b_2("id") var id: Int? = null,
    @b_2("main") var main: String? = null,
    @b_2("description") var description: String? = null,
    @b_2("icon") var icon: String? = null,
) : Serializable
