package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

/**
 * Both times default to null rather than zero; check before use.
 */
data class Sys(
    @b_2("sunrise") var sunrise: Long? = null,
    @b_2("sunset") var sunset: Long? = null,
) : Serializable
