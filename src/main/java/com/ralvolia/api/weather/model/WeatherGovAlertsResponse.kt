/*
 * Wraps a response's alert features. The list defaults to empty when no list is passed to the
 * constructor.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable

data class WeatherGovAlertsResponse(
    val features: List<WeatherGovAlert> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1774441442433362504L
    }
}
