/*
 * Sunrise and sunset times as nullable Long values, bound by Gson and Java-serializable.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sys(
    @SerializedName("sunrise") var sunrise: Long? = null,
    @SerializedName("sunset") var sunset: Long? = null,
) : Serializable
