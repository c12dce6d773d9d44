/*
 * Mutable, serializable weather condition entry whose fields all start null.
 */
package com.ralvolia.core.weather.data.model

import java.io.Serializable

data class Weather(
    var id: Int? = null,
    var main: String? = null,
    var description: String? = null,
    var icon: String? = null)
    : Serializable
