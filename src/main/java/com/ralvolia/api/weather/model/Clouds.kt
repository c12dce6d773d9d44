package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "clouds" block of the current-weather response: cloudiness in percent. */
data class Clouds(
    @field:SerializedName("all") var all: Int? = null,
) : Serializable
