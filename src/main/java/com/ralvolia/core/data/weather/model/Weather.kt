/*
 * Nullable, mutable weather condition with a numeric id, a main group, a description and an icon.
 */
package com.ralvolia.core.data.weather.model

import java.io.Serializable

data class Weather(
    var id: Int? = null,
    var main: String? = null,
    var description: String? = null,
    var icon: String? = null,
) : Serializable
