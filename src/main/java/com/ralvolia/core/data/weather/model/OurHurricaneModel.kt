package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep
import sa.b_2

/**
 * Only errorCones carries a key unlike its property name, error_cones. currentPosition, forecast,
 * errorCones and active are nullable; track is not.
 */
@Keep
data class OurHurricaneModel(
    @field:b_2("id")
    val id: String,

    @field:b_2("name")
    val name: String,

    @field:b_2("lambdaFetchTimestamp")
    val lambdaFetchTimestamp: Long,

    @field:b_2("category")
    val category: String,

    @field:b_2("birthTimestamp")
    val birthTimestamp: Long,

    @field:b_2("profile")
    val profile: HurricaneProfile,

    @field:b_2("currentPosition")
    val currentPosition: HurricaneData?,

    @field:b_2("track")
    val track: List<HurricaneData>,

    @field:b_2("forecast")
    val forecast: List<HurricaneData>?,

    @field:b_2("error_cones")
    val errorCones: HurricaneErrorCone?,

    @field:b_2("active")
    val active: Boolean?
) : HurricaneAPIModel
