package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and removing any
 * default drops it. Java serialization walks every nested value, so Current, Hourly, Daily,
 * Minutely, Alert and the Weather, Rain, Snow, Temp and FeelsLike types they hold must stay
 * Serializable. Collections are declared as ArrayList, a Serializable class, rather than the List
 * interface. Properties are var and feed equals and hashCode, so changing one alters the hash of
 * an instance already held in a hash-based set or map.
 */
data class OneCall(
    @b_2("lat")
    var lat : Double? = null,
    @b_2("lon")
    var lon : Double? = null,
    @b_2("timezone")
    var timezone : String? = null,
    @b_2("timezone_offset")
    var timezoneOffset : Long? = null,
    @b_2("current")
    var current : Current? = Current(),
    @b_2("hourly")
    var hourly : ArrayList<Hourly> = arrayListOf(),
    @b_2("daily")
    var daily : ArrayList<Daily> = arrayListOf(),
    @b_2("minutely")
    var minutely : ArrayList<Minutely> = arrayListOf(),
    @b_2("alerts")
    var alerts : ArrayList<Alert> = arrayListOf()
): Serializable {
    /**
     * The optional fields default to null and only weather starts as an empty list. The owning
     * OneCall defaults current to an empty Current, but the property still accepts null.
     */
    data class Current (
        @b_2("dt")
        var dt : Long? = null,
        @b_2("temp")
        var temp : Double? = null,
        @b_2("feels_like")
        var feelsLike : Double? = null,
        @b_2("sunrise")
        var sunrise : Long? = null,
        @b_2("sunset")
        var sunset : Long? = null,
        @b_2("pressure")
        var pressure : Double? = null,
        @b_2("humidity")
        var humidity : Double? = null,
        @b_2("dew_point")
        var dewPoint : Double? = null,
        @b_2("uvi")
        var uvi : Double? = null,
        @b_2("clouds")
        var clouds : Double? = null,
        @b_2("visibility")
        var visibility : Double? = null,
        @b_2("wind_speed")
        var windSpeed : Double? = null,
        @b_2("wind_deg")
        var windDeg : Double? = null,
        @b_2("wind_gust")
        var windGust : Double? = null,
        @b_2("rain")
        var rain : Rain? = null,
        @b_2("snow")
        var snow : Snow? = null,
        @b_2("weather")
        var weather : ArrayList<Weather> = arrayListOf()
    ) : Serializable

    data class Minutely (
        @b_2("dt")
        var dt : Long? = null,
        @b_2("precipitation")
        var precipitation : Double? = null
    ): Serializable

    data class Hourly (
        @b_2("dt")
        var dt : Long? = null,
        @b_2("temp")
        var temp : Double? = null,
        @b_2("feels_like")
        var feelsLike : Double? = null,
        @b_2("pressure")
        var pressure : Double? = null,
        @b_2("humidity")
        var humidity : Double? = null,
        @b_2("dew_point")
        var dewPoint : Double? = null,
        @b_2("uvi")
        var uvi : Double? = null,
        @b_2("clouds")
        var clouds : Double? = null,
        @b_2("visibility")
        var visibility : Double? = null,
        @b_2("wind_speed")
        var windSpeed : Double? = null,
        @b_2("wind_deg")
        var windDeg : Double? = null,
        @b_2("wind_gust")
        var windGust : Double? = null,
        @b_2("weather")
        var weather : ArrayList<Weather> = arrayListOf(),
        @b_2("pop")
        var pop : Double? = null,
        @b_2("rain")
        var rain : Rain? = null,
        @b_2("snow")
        var snow : Snow? = null
    ) : Serializable

    /**
     * Here rain and snow are plain Double values, while Current and Hourly hold Rain and Snow
     * objects under the same keys, so code reading precipitation must handle both shapes.
     */
    data class Daily (
        @b_2("dt")
        var dt : Long? = null,
        @b_2("sunrise")
        var sunrise : Long? = null,
        @b_2("sunset")
        var sunset : Long? = null,
        @b_2("moonrise")
        var moonrise : Long? = null,
        @b_2("moonset")
        var moonset : Long? = null,
        @b_2("moon_phase")
        var moonPhase : Double? = null,
        @b_2("temp")
        var temp : Temp? = Temp(),
        @b_2("feels_like")
        var feelsLike : FeelsLike? = FeelsLike(),
        @b_2("pressure")
        var pressure : Double? = null,
        @b_2("humidity")
        var humidity : Double? = null,
        @b_2("dew_point")
        var dewPoint : Double? = null,
        @b_2("wind_speed")
        var windSpeed : Double? = null,
        @b_2("wind_deg")
        var windDeg : Double? = null,
        @b_2("wind_gust")
        var windGust : Double? = null,
        @b_2("weather")
        var weather : ArrayList<Weather> = arrayListOf(),
        @b_2("clouds")
        var clouds : Double? = null,
        @b_2("uvi")
        var uvi : Double? = null,
        @b_2("pop")
        var pop : Double? = null,
        @b_2("rain")
        var rain : Double? = null,
        @b_2("snow")
        var snow : Double? = null,
        @b_2("summary")
        var summary : String? = null
    ) : Serializable

    /**
     * tags is declared non-null and starts empty when built through the constructor, unlike the
     * nullable text fields.
     */
    data class Alert (
        @b_2("id")
        var id : String? = null,
        @b_2("sender")
        var sender : String? = null,
        @b_2("sender_name")
        var senderName : String? = null,
        @b_2("headline")
        var headline : String? = null,
        @b_2("description")
        var description : String? = null,
        @b_2("instruction")
        var instruction : String? = null,
        @b_2("response")
        var response : String? = null,
        @b_2("status")
        var status : String? = null,
        @b_2("certainty")
        var certainty : String? = null,
        @b_2("event")
        var event : String? = null,
        @b_2("severity")
        var severity : String? = null,
        @b_2("urgency")
        var urgency : String? = null,
        @b_2("start")
        var start : Long? = null,
        @b_2("end")
        var end : Long? = null,
        @b_2("tags")
        var tags : ArrayList<String> = arrayListOf(),
    ) : Serializable
}
