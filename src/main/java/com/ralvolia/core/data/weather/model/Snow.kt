/*
 * Optional snow volumes over one and three hours; null means no value.
 */
package com.ralvolia.core.data.weather.model

import java.io.Serializable

data class Snow(
    val snowVol1h: Double? = null,
    val snowVol3h: Double? = null
): Serializable
