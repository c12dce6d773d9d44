/*
 * Models a current-conditions response that Gson fills from the JSON keys named in the
 * SerializedName annotations, nesting coordinates, main readings, wind, clouds, rain, snow, sys
 * data and a Weather list. Nested objects and the list start as empty instances rather than null,
 * and reverseGeocode is read from a geocode key.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which lets Gson start from these defaults.
 */
data class Current(

    @field:SerializedName("coord")
    var coord: Coord? = Coord(),

    @field:SerializedName("weather")
    var weather: ArrayList<Weather> = arrayListOf(),

    @field:SerializedName("base")
    var base: String? = null,

    @field:SerializedName("main")
    var main: Main? = Main(),

    @field:SerializedName("visibility")
    var visibility: Double? = null,

    @field:SerializedName("wind")
    var wind: Wind? = Wind(),

    @field:SerializedName("clouds")
    var clouds: Clouds? = Clouds(),

    @field:SerializedName("rain")
    var rain: Rain? = Rain(),

    @field:SerializedName("snow")
    var snow: Snow? = Snow(),

    @field:SerializedName("dt")
    var dt: Long? = null,

    @field:SerializedName("sys")
    var sys: Sys? = Sys(),

    @field:SerializedName("timezone")
    var timezone: Long? = null,

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("cod")
    var cod: Int? = null

) : Serializable {
    // Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString
    @field:SerializedName("geocode")
    var reverseGeocode: ReverseGeocode? = null
}
