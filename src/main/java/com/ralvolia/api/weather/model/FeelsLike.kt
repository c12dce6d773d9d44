package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "feels like" temperatures of one forecast day, as the weather API sends them. */
data class FeelsLike(
    @SerializedName("day") val day: Double? = null,
    @SerializedName("night") val night: Double? = null,
    @SerializedName("eve") val eve: Double? = null,
    @SerializedName("morn") val morn: Double? = null,
) : Serializable
