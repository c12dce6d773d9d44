/*
 * Optional rain volumes over one and three hours; null means no value.
 */
package com.ralvolia.core.data.weather.model

import java.io.Serializable

data class Rain(
    val precipVol1h: Double? = null,
    val precipVol3h: Double? = null
): Serializable
