package com.ralvolia.api.weather.model

import java.io.Serializable
import u9.b_2

/**
 * All fields default to null, so Coord() gives an empty instance.
 */
data class Coord(

    @field:b_2("lon")
    var lon: Double? = null,

    @field:b_2("lat")
    var lat: Double? = null

) : Serializable
