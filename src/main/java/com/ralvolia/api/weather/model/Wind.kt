/*
 * Wind readings as nullable Doubles. Each field is mapped by JsonName to the same key and defaults
 * to null.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable
import json.JsonName

data class Wind(
    @field:JsonName("speed") var speed: Double? = null,
    @field:JsonName("deg") var deg: Double? = null,
    @field:JsonName("gust") var gust: Double? = null,
) : Serializable
