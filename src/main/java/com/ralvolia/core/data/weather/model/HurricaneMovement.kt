/*
 * Heading in degrees, an optional direction string, and three non-null speed values.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneMovement(
    val directionDEG: Double,
    val direction: String?,
    val speedKTS: Double,
    val speedKPH: Double,
    val speedMPH: Double
) : HurricaneAPIModel
