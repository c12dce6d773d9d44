/*
 * Summarizes one storm's history: its basins, name, season, activity state, lifespan, peak type
 * and category, and nested wind and pressure extremes.
 */
package com.ralvolia.core.data.weather.model

import androidx.annotation.Keep

/**
 * basinCurrent may be null while basinOrigin may not; boundingBox is a plain list of doubles.
 */
@Keep
data class HurricaneProfile(
    val basinOrigin: String,
    val basinCurrent: String?,
    val basins: List<String>,
    val name: String,
    val year: Int,
    val event: Int,
    val isActive: Boolean,
    val lifespan: HurricaneLifespan,
    val maxStormType: String,
    val maxStormCat: String,
    val windSpeed: HurricaneWindSpeed,
    val pressure: HurricanePressure,
    val boundingBox: List<Double>,
    val tz: String
) : HurricaneAPIModel
