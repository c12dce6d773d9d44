/*
 * Describes one storm as the app receives it: identity, category, timestamps, a nested profile,
 * current position, track, forecast and error cones, with each field bound by Gson to a JSON key.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only currentPosition, forecast, errorCones and active are declared nullable; errorCones maps
 * from the snake_case key "error_cones", and every other field uses its own name as the key.
 */
@Keep
data class OurHurricaneModel(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("lambdaFetchTimestamp")
    val lambdaFetchTimestamp: Long,

    @field:SerializedName("category")
    val category: String,

    @field:SerializedName("birthTimestamp")
    val birthTimestamp: Long,

    @field:SerializedName("profile")
    val profile: HurricaneProfile,

    @field:SerializedName("currentPosition")
    val currentPosition: HurricaneData?,

    @field:SerializedName("track")
    val track: List<HurricaneData>,

    @field:SerializedName("forecast")
    val forecast: List<HurricaneData>?,

    @field:SerializedName("error_cones")
    val errorCones: HurricaneErrorCone?,

    @field:SerializedName("active")
    val active: Boolean?
) : HurricaneAPIModel
