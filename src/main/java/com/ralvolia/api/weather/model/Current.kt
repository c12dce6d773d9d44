package com.ralvolia.api.weather.model

import java.io.Serializable
import u9.b_2

/**
 * Nested objects start as empty instances rather than null, so their fields can be read without a
 * null check until null is assigned. Java serialization also needs every non-null nested value to
 * be Serializable.
 */
data class Current(

    @field:b_2("coord")
    var coord: Coord? = Coord(),

    @field:b_2("weather")
    var weather: ArrayList<Weather> = arrayListOf(),

    @field:b_2("base")
    var base: String? = null,

    @field:b_2("main")
    var main: Main? = Main(),

    @field:b_2("visibility")
    var visibility: Double? = null,

    @field:b_2("wind")
    var wind: Wind? = Wind(),

    @field:b_2("clouds")
    var clouds: Clouds? = Clouds(),

    @field:b_2("rain")
    var rain: Rain? = Rain(),

    @field:b_2("snow")
    var snow: Snow? = Snow(),

    @field:b_2("dt")
    var dt: Long? = null,

    @field:b_2("sys")
    var sys: Sys? = Sys(),

    @field:b_2("timezone")
    var timezone: Long? = null,

    @field:b_2("id")
    var id: Int? = null,

    @field:b_2("name")
    var name: String? = null,

    @field:b_2("cod")
    var cod: Int? = null

) : Serializable {
    // Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString
    @field:b_2("geocode")
    var reverseGeocode: ReverseGeocode? = null
}
