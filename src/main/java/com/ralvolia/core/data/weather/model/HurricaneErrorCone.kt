/*
 * Pairs a geometry type label with coordinates nested three lists deep.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneErrorCone(
    val type: String,
    val coordinates: List<List<List<Double>>>
) : HurricaneAPIModel
