/*
 * Describes an alert's shape as a type plus coordinates held in three levels of nested Double
 * lists.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable

data class WeatherGovAlertGeometry(
    val type: String,
    val coordinates: List<List<List<Double>>>,
) : Serializable {
    companion object {
        private const val serialVersionUID = 9210207323124857063L
    }
}
