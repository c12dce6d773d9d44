/*
 * Snow volumes over one and three hours, each nullable and null by default.
 */
package com.ralvolia.core.database.weather.model.onecall

import java.io.Serializable

data class Snow(
    val snowVol1h: Double? = null,
    val snowVol3h: Double? = null
) : Serializable
