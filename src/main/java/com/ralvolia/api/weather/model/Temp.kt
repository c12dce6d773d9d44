package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

/**
 * Every reading defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class Temp(
    @b_2("day") var day: Double? = null,
    @b_2("min") var min: Double? = null,
    @b_2("max") var max: Double? = null,
    @b_2("night") var night: Double? = null,
    @b_2("eve") var eve: Double? = null,
    @b_2("morn") var morn: Double? = null,
) : Serializable
