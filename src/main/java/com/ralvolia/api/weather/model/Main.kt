package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "main" block of the current-weather response; temp is in the requested units. */
data class Main(
    @field:SerializedName("temp") var temp: Double? = null,
) : Serializable
