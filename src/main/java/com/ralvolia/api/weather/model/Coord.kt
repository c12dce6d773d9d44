/*
 * Holds a longitude and latitude pair, filled by Gson from the lon and lat keys.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Coord(

    @field:SerializedName("lon")
    var lon: Double? = null,

    @field:SerializedName("lat")
    var lat: Double? = null

) : Serializable
