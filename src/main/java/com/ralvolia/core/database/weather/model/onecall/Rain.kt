/*
 * Rain volumes over one and three hours, each nullable and null by default.
 */
package com.ralvolia.core.database.weather.model.onecall

import java.io.Serializable

data class Rain(
    val precipVol1h: Double? = null,
    val precipVol3h: Double? = null
): Serializable
