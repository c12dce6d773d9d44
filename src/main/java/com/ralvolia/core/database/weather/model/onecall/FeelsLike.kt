package com.ralvolia.core.database.weather.model.onecall

import java.io.Serializable

/**
 * The "feels like" temperatures of one forecast day, embedded in the daily weather row (columns
 * day, night, eve, morn). Every field defaults to null.
 */
data class FeelsLike(
    val day: Double? = null,
    val night: Double? = null,
    val eve: Double? = null,
    val morn: Double? = null,
) : Serializable
