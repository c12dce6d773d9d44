/*
 * Records a storm's minimum pressure in millibars and inches, with its timestamp and an optional
 * ISO time.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricanePressure(
    val minMB: Double,
    val minIN: Double,
    val minTimestamp: Long,
    val minDateTimeISO: String?
) : HurricaneAPIModel
