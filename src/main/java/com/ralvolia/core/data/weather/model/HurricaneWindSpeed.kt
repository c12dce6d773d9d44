/*
 * Records a storm's peak wind speed in knots, km/h and mph, plus when that peak occurred.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneWindSpeed(
    val maxKTS: Double,
    val maxKPH: Double,
    val maxMPH: Double,
    val maxTimestamp: Long,
    val maxDateTimeISO: String
) : HurricaneAPIModel
