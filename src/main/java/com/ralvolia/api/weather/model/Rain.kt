package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Rain volume of the last 1 and 3 hours, in mm, as the weather API sends it. */
data class Rain(
    @SerializedName("1h") val precipVol1h: Double? = null,
    @SerializedName("3h") val precipVol3h: Double? = null,
) : Serializable
