/*
 * Holds one storm's text fields plus its movement, wind, gust and pressure readings, every one of
 * which may be null.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneDetails(
    val basin: String,
    val stormType: String,
    val stormCat: String,
    val stormName: String,
    val stormShortName: String,
    val advisoryNumber: String,
    val movement: HurricaneMovement?,
    val windSpeedKTS: Double?,
    val windSpeedKPH: Double?,
    val windSpeedMPH: Double?,
    val gustSpeedKTS: Double?,
    val gustSpeedKPH: Double?,
    val gustSpeedMPH: Double?,
    val pressureMB: Double?,
    val pressureIN: Double?
) : HurricaneAPIModel
