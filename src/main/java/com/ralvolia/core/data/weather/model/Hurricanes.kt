/*
 * Wraps the list of storm models that Gson reads from the JSON key "hurricanes".
 */
package com.ralvolia.core.data.weather.model

import com.google.gson.annotations.SerializedName

data class Hurricanes(
    @field:SerializedName("hurricanes")
    val hurricanes: List<OurHurricaneModel>
): HurricaneAPIModel
