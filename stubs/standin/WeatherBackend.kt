// Stand-in (written for this build, no product's code) for the weather service at
// https://weather.service.example/api/v1/ (RetrofitWeatherApiProvider): "onecall" and "weather" for
// a position. Every value is computed from the request's coordinates and the current time: a
// climate from latitude, season and hour, the sun from the date, and clouds and rain from a smooth
// function of place and hour; the condition names come from standin/data/weather.json.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

class WeatherBackend : StandInServer("weather.service.example") {

    private val conditions by lazy { JsonParser.parseString(data("weather.json")).asJsonObject }

    /**
     * Every value is worked out from the coordinates and the clock alone, not from observed or
     * forecast weather as a live service would report. The only parameters read are lat, lon,
     * units and exclude, so a request with no key still gets 200, and descriptions always come
     * from weather.json whatever language is asked for.
     */
    override fun answer(request: Request): Response {
        val lat = request.param("lat")?.toDoubleOrNull()
        val lon = request.param("lon")?.toDoubleOrNull()
        if (lat == null || lon == null || abs(lat) > 90 || abs(lon) > 180) {
            return Response(400, """{"cod":"400","message":"wrong latitude or longitude"}""")
        }
        val units = request.param("units")?.lowercase() ?: "standard"
        val place = Place(lat, lon, units)
        val exclude = request.param("exclude").orEmpty().split(',').map { it.trim() }
        return when (request.path.removeSuffix("/").substringAfterLast('/')) {
            "onecall" -> Response.json(place.oneCall(System.currentTimeMillis() / 1000, exclude).toString())
            "weather" -> Response.json(place.current(System.currentTimeMillis() / 1000).toString())
            else -> Response.notFound()
        }
    }

    private inner class Place(val lat: Double, val lon: Double, val units: String) {
        /** Offset from UTC by the position's time zone, whole hours. */
        val offset = Math.round(lon / 15) * 3600
        private val phase1 = lat * 1.7 + lon * 0.9
        private val phase2 = lat * 0.31 - lon * 1.3

        /** Cloud cover 0..1 at epoch second [t]: varies with place and over hours. */
        fun clouds(t: Long): Double {
            val h = t / 3600.0
            return (0.5 + 0.3 * sin(h / 17 + phase1) + 0.2 * sin(h / 7.3 + phase2)).coerceIn(0.0, 1.0)
        }

        fun pop(t: Long) = ((clouds(t) - 0.55) * 2.2).coerceIn(0.0, 1.0)

        private fun dayOfYear(t: Long) = (floor((t + offset) / 86400.0) % 365.2422 + 365.2422) % 365.2422

        private fun declination(t: Long) = 23.44 * PI / 180 * sin(2 * PI * (284 + dayOfYear(t)) / 365)

        /** Local solar hour 0..24 at [t]. */
        private fun solarHour(t: Long) = ((t / 3600.0 + lon / 15) % 24 + 24) % 24

        /** Sine of the sun's elevation at [t]. */
        fun sunHeight(t: Long): Double {
            val phi = lat * PI / 180
            val d = declination(t)
            return sin(phi) * sin(d) + cos(phi) * cos(d) * cos((solarHour(t) - 12) * PI / 12)
        }

        /** Sunrise and sunset (epoch seconds) of the local day holding [t]. */
        fun sun(t: Long): Pair<Long, Long> {
            val x = -tan(lat * PI / 180) * tan(declination(t))
            val halfDay = acos(x.coerceIn(-1.0, 1.0)) * 12 / PI
            val noon = (floor((t + offset) / 86400.0) * 86400 + (12 - lon / 15) * 3600).toLong()
            return (noon - halfDay * 3600).toLong() to (noon + halfDay * 3600).toLong()
        }

        /** Air temperature in °C at [t]. */
        fun celsius(t: Long): Double {
            val north = if (lat >= 0) 1 else -1
            val mean = 27 - 0.5 * maxOf(0.0, abs(lat) - 12) + 2.5 * sin(lon * PI / 30) * cos(lat * PI / 45)
            val season = 0.3 * abs(lat) * north * cos(2 * PI * (dayOfYear(t) - 200) / 365)
            val daily = 4.5 * cos(2 * PI * (solarHour(t) - 15) / 24)
            return mean + season + daily - 3 * clouds(t) * maxOf(0.0, sunHeight(t))
        }

        fun temp(c: Double) = round2(
            when (units) {
                "metric" -> c
                "imperial" -> c * 9 / 5 + 32
                else -> c + 273.15
            }
        )

        fun speed(metersPerSecond: Double) = round2(if (units == "imperial") metersPerSecond * 2.237 else metersPerSecond)

        fun wind(t: Long) = 2 + 6 * abs(sin(t / 3600.0 / 11 + phase2))

        fun windDeg(t: Long) = round2(((phase1 * 57 + t / 3600.0 * 5) % 360 + 360) % 360)

        fun humidity(t: Long) = Math.round(45 + 45 * clouds(t)).toDouble()

        /** The condition at [t] from the data file's tables, with its day or night icon. */
        fun weather(t: Long, day: Boolean? = null): JsonArray {
            val pop = pop(t)
            val table = when {
                pop >= 0.5 && celsius(t) < 0 -> conditions.getAsJsonArray("snow")
                pop >= 0.5 -> conditions.getAsJsonArray("rain")
                else -> conditions.getAsJsonArray("clouds")
            }
            val value = if (pop >= 0.5) pop else clouds(t) * 100
            val row = table.map { it.asJsonObject }.first { value <= it.get("upTo").asDouble }
            val (rise, set) = sun(t)
            val isDay = day ?: (t in rise until set)
            return JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", row.get("id").asInt)
                    addProperty("main", row.get("main").asString)
                    addProperty("description", row.get("description").asString)
                    addProperty("icon", row.get("icon").asString + if (isDay) "d" else "n")
                })
            }
        }

        fun feelsLike(t: Long) = celsius(t) - 0.7 * wind(t) * (if (celsius(t) < 10) 1 else 0) + (humidity(t) - 50) / 25

        fun uvi(t: Long) = round2(maxOf(0.0, 11 * sunHeight(t)) * (1 - 0.6 * clouds(t)))

        private fun hour(t: Long) = JsonObject().apply {
            addProperty("dt", t)
            addProperty("temp", temp(celsius(t)))
            addProperty("feels_like", temp(feelsLike(t)))
            addProperty("pressure", Math.round(1013 + 10 * (0.5 - clouds(t))).toDouble())
            addProperty("humidity", humidity(t))
            addProperty("dew_point", temp(celsius(t) - (100 - humidity(t)) / 5))
            addProperty("uvi", uvi(t))
            addProperty("clouds", Math.round(clouds(t) * 100).toDouble())
            addProperty("visibility", Math.round(10000 * (1 - 0.6 * pop(t))).toDouble())
            addProperty("wind_speed", speed(wind(t)))
            addProperty("wind_deg", windDeg(t))
            addProperty("wind_gust", speed(wind(t) * 1.5))
            add("weather", weather(t))
            addProperty("pop", round2(pop(t)))
            if (pop(t) >= 0.5) add("rain", JsonObject().apply { addProperty("1h", round2((pop(t) - 0.5) * 6)) })
        }

        private fun day(start: Long) = JsonObject().apply {
            val hours = (0 until 24).map { start + it * 3600L }
            val (rise, set) = sun(start + 12 * 3600)
            val moonPhase = ((start - 947182440) / 86400.0 / 29.530588 % 1 + 1) % 1
            addProperty("dt", start + 12 * 3600)
            addProperty("sunrise", rise)
            addProperty("sunset", set)
            addProperty("moonrise", rise + (moonPhase * 86400).toLong())
            addProperty("moonset", set + (moonPhase * 86400).toLong())
            addProperty("moon_phase", round2(moonPhase))
            add("temp", JsonObject().apply {
                addProperty("day", temp(celsius(start + 12 * 3600)))
                addProperty("min", temp(hours.minOf { celsius(it) }))
                addProperty("max", temp(hours.maxOf { celsius(it) }))
                addProperty("night", temp(celsius(start)))
                addProperty("eve", temp(celsius(start + 18 * 3600)))
                addProperty("morn", temp(celsius(start + 6 * 3600)))
            })
            add("feels_like", JsonObject().apply {
                addProperty("day", temp(feelsLike(start + 12 * 3600)))
                addProperty("night", temp(feelsLike(start)))
                addProperty("eve", temp(feelsLike(start + 18 * 3600)))
                addProperty("morn", temp(feelsLike(start + 6 * 3600)))
            })
            val noon = start + 12 * 3600
            val wettest = hours.maxBy { pop(it) }
            addProperty("pressure", Math.round(1013 + 10 * (0.5 - clouds(noon))).toDouble())
            addProperty("humidity", humidity(noon))
            addProperty("dew_point", temp(celsius(noon) - (100 - humidity(noon)) / 5))
            addProperty("wind_speed", speed(wind(noon)))
            addProperty("wind_deg", windDeg(noon))
            addProperty("wind_gust", speed(wind(noon) * 1.5))
            val weather = weather(if (pop(wettest) >= 0.5) wettest else noon, day = true)
            add("weather", weather)
            addProperty("clouds", Math.round(hours.map { clouds(it) }.average() * 100).toDouble())
            addProperty("uvi", hours.maxOf { uvi(it) })
            addProperty("pop", round2(pop(wettest)))
            if (pop(wettest) >= 0.5) addProperty("rain", round2(hours.sumOf { maxOf(0.0, pop(it) - 0.5) * 6 }))
            addProperty("summary", "Expect a day of " + weather[0].asJsonObject.get("description").asString)
        }

        fun oneCall(t: Long, exclude: List<String>) = JsonObject().apply {
            addProperty("lat", lat)
            addProperty("lon", lon)
            // The zone name is an Etc/GMT band from whole-hour longitude steps, not the place's
            // own region zone, and its sign is inverted as the tz database defines it. For
            // example, lon 37.6 gives round(2.51) = 3, an offset of 10800 and the name
            // "Etc/GMT-3".
            addProperty("timezone", "Etc/GMT" + (if (offset <= 0) "+" else "-") + abs(offset / 3600))
            addProperty("timezone_offset", offset)
            if ("current" !in exclude) add("current", hour(t).apply {
                remove("pop")
                val (rise, set) = sun(t)
                addProperty("sunrise", rise)
                addProperty("sunset", set)
            })
            val firstHour = t / 3600 * 3600
            if ("hourly" !in exclude) add("hourly", JsonArray().apply { (0 until 48).forEach { add(hour(firstHour + it * 3600L)) } })
            val midnight = floor((t + offset) / 86400.0).toLong() * 86400 - offset
            if ("daily" !in exclude) add("daily", JsonArray().apply { (0 until 8).forEach { add(day(midnight + it * 86400L)) } })
            if ("alerts" !in exclude) add("alerts", JsonArray())
        }

        fun current(t: Long) = JsonObject().apply {
            val (rise, set) = sun(t)
            add("coord", JsonObject().apply { addProperty("lon", lon); addProperty("lat", lat) })
            add("weather", weather(t))
            addProperty("base", "stations")
            add("main", JsonObject().apply {
                addProperty("temp", temp(celsius(t)))
                addProperty("feels_like", temp(feelsLike(t)))
                addProperty("humidity", humidity(t))
            })
            addProperty("visibility", Math.round(10000 * (1 - 0.6 * pop(t))).toDouble())
            add("wind", JsonObject().apply { addProperty("speed", speed(wind(t))); addProperty("deg", windDeg(t)) })
            add("clouds", JsonObject().apply { addProperty("all", Math.round(clouds(t) * 100)) })
            addProperty("dt", t)
            add("sys", JsonObject().apply { addProperty("sunrise", rise); addProperty("sunset", set) })
            addProperty("timezone", offset)
            addProperty("cod", 200)
        }
    }

    private fun round2(v: Double) = (v * 100).roundToLong() / 100.0
}
