/*
 * Holds one weather condition: id, main, description and icon, all nullable and null by default.
 */
package com.ralvolia.core.database.weather.model.onecall

data class Weather(
    var id: Int? = null,
    var main: String? = null,
    var description: String? = null,
    var icon: String? = null
)
