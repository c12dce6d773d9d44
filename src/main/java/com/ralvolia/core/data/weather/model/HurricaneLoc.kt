/*
 * A single point; the constructor takes longitude before latitude.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneLoc(
    val long: Double,
    val lat: Double
) : HurricaneAPIModel
