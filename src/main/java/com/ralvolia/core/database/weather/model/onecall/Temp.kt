/*
 * Day, night, evening, morning, minimum and maximum temperatures, each nullable, held as one
 * Serializable value.
 */
package com.ralvolia.core.database.weather.model.onecall

import java.io.Serializable

data class Temp(
    val dayTemp: Double? = null,
    val min: Double? = null,
    val max: Double? = null,
    val nightTemp: Double? = null,
    val eveTemp: Double? = null,
    val mornTemp: Double? = null,
) : Serializable
