package com.ralvolia.core.data.weather.model

import sa.b_2

/**
 * Wraps the storm list, annotated with the "hurricanes" key.
 */
data class Hurricanes(
    @field:b_2("hurricanes")
    val hurricanes: List<OurHurricaneModel>
): HurricaneAPIModel
