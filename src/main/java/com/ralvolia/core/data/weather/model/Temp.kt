/*
 * Nullable, mutable temperatures for day, night, evening and morning, plus the day's minimum and
 * maximum.
 */
package com.ralvolia.core.data.weather.model

import java.io.Serializable

data class Temp(
    var day: Double? = null,
    var min: Double? = null,
    var max: Double? = null,
    var night: Double? = null,
    var eve: Double? = null,
    var morn: Double? = null,
) : Serializable
