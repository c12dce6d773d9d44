/*
 * Groups serializable weather types; CurrentLocationConditions carries a place name, optional
 * icon, integer temperature, and its units.
 */
package com.ralvolia.feature.weather

import androidx.annotation.Keep
import com.ralvolia.api.weather.model.Units
import kotlinx.serialization.Serializable

class WeatherSettings {

    @Keep
    @Serializable
    data class CurrentLocationConditions(
        val name: String,
        val icon: String?,
        val temp: Int,
        val units: Units,
    )

}
