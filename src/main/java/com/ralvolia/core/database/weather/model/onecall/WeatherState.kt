/*
 * A Serializable snapshot of a weather condition whose fields default to zero or empty strings
 * rather than null.
 */
package com.ralvolia.core.database.weather.model.onecall

import java.io.Serializable

data class WeatherState(
    val id: Int? = 0,
    val main: String? = "",
    val description: String? = "",
    val icon: String? = ""
) : Serializable
