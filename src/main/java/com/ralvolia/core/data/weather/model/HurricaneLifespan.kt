/*
 * Start and end times, each as a number and a string; only the end values may be null.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

@Keep
data class HurricaneLifespan(
    val startTimestamp: Long,
    val startDateTimeISO: String,
    val endTimestamp: Long?,
    val endDateTimeISO: String?
) : HurricaneAPIModel
