package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

/**
 * One position of a storm (current, past track or forecast) with its details at that time.
 */
@Keep
data class HurricaneData(
    val location: HurricaneLocation,
    val properties: HurricaneDetails,
    val timestamp: Long,
    val timestampNhc: String,
    val loc: HurricaneLoc
) : HurricaneAPIModel
