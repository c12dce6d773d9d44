/*
 * Defines the data model that Gson fills from a weather response, mapping each snake_case JSON key
 * to a camelCase Kotlin property through @SerializedName. OneCall is the root object and holds a
 * current reading and lists of minutely, hourly and daily entries plus alerts, each typed by a
 * nested class. Every constructor parameter has a default, so missing keys leave scalars null and
 * lists empty instead of failing parsing. Each class implements Serializable, so a parsed result
 * can be passed through Java serialization as a whole.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use so the defaults hold for keys absent from the JSON. The lists start empty rather
 * than null, so callers can iterate them without null checks when a section is missing. Current
 * defaults to an empty Current, so it is only null if set to null after construction. All
 * properties are var and take part in the data-class equals and hashCode, so changing one changes
 * the object's hash.
 */
data class OneCall(
    @SerializedName("lat")
    var lat : Double? = null,
    @SerializedName("lon")
    var lon : Double? = null,
    @SerializedName("timezone")
    var timezone : String? = null,
    @SerializedName("timezone_offset")
    var timezoneOffset : Long? = null,
    @SerializedName("current")
    var current : Current? = Current(),
    @SerializedName("hourly")
    var hourly : ArrayList<Hourly> = arrayListOf(),
    @SerializedName("daily")
    var daily : ArrayList<Daily> = arrayListOf(),
    @SerializedName("minutely")
    var minutely : ArrayList<Minutely> = arrayListOf(),
    @SerializedName("alerts")
    var alerts : ArrayList<Alert> = arrayListOf()
): Serializable {
    /**
     * Current and Hourly type rain and snow as the Rain and Snow objects, while Daily types the
     * same keys as plain Double. JSON parsed into these classes must match that shape for each
     * section. Every numeric field is nullable, so a reading the response leaves out stays null
     * rather than becoming zero.
     */
    data class Current (
        @SerializedName("dt")
        var dt : Long? = null,
        @SerializedName("temp")
        var temp : Double? = null,
        @SerializedName("feels_like")
        var feelsLike : Double? = null,
        @SerializedName("sunrise")
        var sunrise : Long? = null,
        @SerializedName("sunset")
        var sunset : Long? = null,
        @SerializedName("pressure")
        var pressure : Double? = null,
        @SerializedName("humidity")
        var humidity : Double? = null,
        @SerializedName("dew_point")
        var dewPoint : Double? = null,
        @SerializedName("uvi")
        var uvi : Double? = null,
        @SerializedName("clouds")
        var clouds : Double? = null,
        @SerializedName("visibility")
        var visibility : Double? = null,
        @SerializedName("wind_speed")
        var windSpeed : Double? = null,
        @SerializedName("wind_deg")
        var windDeg : Double? = null,
        @SerializedName("wind_gust")
        var windGust : Double? = null,
        @SerializedName("rain")
        var rain : Rain? = null,
        @SerializedName("snow")
        var snow : Snow? = null,
        @SerializedName("weather")
        var weather : ArrayList<Weather> = arrayListOf()
    ) : Serializable

    /**
     * Minutely holds only a timestamp and a precipitation value. An absent precipitation key
     * leaves the value null, which callers must tell apart from a reported 0.0.
     */
    data class Minutely (
        @SerializedName("dt")
        var dt : Long? = null,
        @SerializedName("precipitation")
        var precipitation : Double? = null
    ): Serializable

    /**
     * Hourly differs from Current in adding pop and in lacking sunrise and sunset. The weather
     * list defaults to empty, so code reading its first element must check size first.
     */
    data class Hourly (
        @SerializedName("dt")
        var dt : Long? = null,
        @SerializedName("temp")
        var temp : Double? = null,
        @SerializedName("feels_like")
        var feelsLike : Double? = null,
        @SerializedName("pressure")
        var pressure : Double? = null,
        @SerializedName("humidity")
        var humidity : Double? = null,
        @SerializedName("dew_point")
        var dewPoint : Double? = null,
        @SerializedName("uvi")
        var uvi : Double? = null,
        @SerializedName("clouds")
        var clouds : Double? = null,
        @SerializedName("visibility")
        var visibility : Double? = null,
        @SerializedName("wind_speed")
        var windSpeed : Double? = null,
        @SerializedName("wind_deg")
        var windDeg : Double? = null,
        @SerializedName("wind_gust")
        var windGust : Double? = null,
        @SerializedName("weather")
        var weather : ArrayList<Weather> = arrayListOf(),
        @SerializedName("pop")
        var pop : Double? = null,
        @SerializedName("rain")
        var rain : Rain? = null,
        @SerializedName("snow")
        var snow : Snow? = null
    ) : Serializable

    /**
     * temp and feelsLike default to empty Temp and FeelsLike objects rather than null, unlike rain
     * and snow here, which are single nullable Double values. Summary is the only String field
     * besides those in Alert.
     */
    data class Daily (
        @SerializedName("dt")
        var dt : Long? = null,
        @SerializedName("sunrise")
        var sunrise : Long? = null,
        @SerializedName("sunset")
        var sunset : Long? = null,
        @SerializedName("moonrise")
        var moonrise : Long? = null,
        @SerializedName("moonset")
        var moonset : Long? = null,
        @SerializedName("moon_phase")
        var moonPhase : Double? = null,
        @SerializedName("temp")
        var temp : Temp? = Temp(),
        @SerializedName("feels_like")
        var feelsLike : FeelsLike? = FeelsLike(),
        @SerializedName("pressure")
        var pressure : Double? = null,
        @SerializedName("humidity")
        var humidity : Double? = null,
        @SerializedName("dew_point")
        var dewPoint : Double? = null,
        @SerializedName("wind_speed")
        var windSpeed : Double? = null,
        @SerializedName("wind_deg")
        var windDeg : Double? = null,
        @SerializedName("wind_gust")
        var windGust : Double? = null,
        @SerializedName("weather")
        var weather : ArrayList<Weather> = arrayListOf(),
        @SerializedName("clouds")
        var clouds : Double? = null,
        @SerializedName("uvi")
        var uvi : Double? = null,
        @SerializedName("pop")
        var pop : Double? = null,
        @SerializedName("rain")
        var rain : Double? = null,
        @SerializedName("snow")
        var snow : Double? = null,
        @SerializedName("summary")
        var summary : String? = null
    ) : Serializable

    /**
     * Every Alert field is nullable or defaults to empty, so an alert with only some keys still
     * parses. Start and end are kept as raw Long values without conversion, and tags defaults to
     * an empty list when the key is absent.
     */
    data class Alert (
        @SerializedName("id")
        var id : String? = null,
        @SerializedName("sender")
        var sender : String? = null,
        @SerializedName("sender_name")
        var senderName : String? = null,
        @SerializedName("headline")
        var headline : String? = null,
        @SerializedName("description")
        var description : String? = null,
        @SerializedName("instruction")
        var instruction : String? = null,
        @SerializedName("response")
        var response : String? = null,
        @SerializedName("status")
        var status : String? = null,
        @SerializedName("certainty")
        var certainty : String? = null,
        @SerializedName("event")
        var event : String? = null,
        @SerializedName("severity")
        var severity : String? = null,
        @SerializedName("urgency")
        var urgency : String? = null,
        @SerializedName("start")
        var start : Long? = null,
        @SerializedName("end")
        var end : Long? = null,
        @SerializedName("tags")
        var tags : ArrayList<String> = arrayListOf(),
    ) : Serializable
}
