/*
 * Gson model of the air pollution answer, with one entry per time. Every field has a default, so
 * each class gets a no-arg constructor that Gson can use, and a key missing from the JSON keeps
 * its default: null, or an empty list. @field: puts each name on the backing field, which is where
 * Gson reads it.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The air pollution response: one entry per forecast time. */
data class AirPollution(
    @field:SerializedName("list") var list: ArrayList<Item> = arrayListOf(),
) : Serializable {

    /**
     * Every part may be null, so a reader must handle an entry without main or components.
     */
    data class Item(
        @field:SerializedName("dt") var dt: Long? = null,
        @field:SerializedName("main") var main: Main? = null,
        @field:SerializedName("components") var components: Components? = null,
    ) : Serializable

    /** Air quality index, 1 (good) to 5 (very poor). */
    data class Main(
        @field:SerializedName("aqi") var aqi: Int? = null,
    ) : Serializable

    /** Concentrations in μg/m3. */
    data class Components(
        @field:SerializedName("co") var co: Double? = null,
        @field:SerializedName("no") var no: Double? = null,
        @field:SerializedName("no2") var no2: Double? = null,
        @field:SerializedName("o3") var o3: Double? = null,
        @field:SerializedName("so2") var so2: Double? = null,
        @field:SerializedName("pm2_5") var pm2_5: Double? = null,
        @field:SerializedName("pm10") var pm10: Double? = null,
        @field:SerializedName("nh3") var nh3: Double? = null,
    ) : Serializable
}
