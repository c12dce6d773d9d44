/*
 * A type label with one flat list of coordinate numbers.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneLocation(
    val type: String,
    val coordinates: List<Double>
) : HurricaneAPIModel
