// Stand-in (written for this build, no product's code) for the API at https://<eastendapps_api_host>/
// (the string resource's host; app/di/DefinitionDispatcher.kt), which every request reaches with
// its X-API-KEY header: the places service under /places/ (IP location, city autocomplete, cities
// near a position). Answers are computed from the request over the tables in
// standin/data/places.json (cities, IP ranges).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.Normalizer
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class EastendApi : StandInServer("localhost") {

    private val places by lazy { JsonParser.parseString(data("places.json")).asJsonObject }
    private val cities by lazy { places.getAsJsonArray("cities").map { it.asJsonObject } }

    override fun answer(request: Request): Response {
        if (request.header("X-API-KEY").isNullOrEmpty()) {
            return Response(401, """{"error":"missing api key"}""")
        }
        return when (request.path.removeSuffix("/")) {
            "/places/location/v1/ip" -> ipLocation(request)
            "/places/autocomplete/v1/cities" -> autocomplete(request)
            "/places/geocoding/v1/cities" -> nearby(request)
            else -> Response.notFound()
        }
    }

    /** The city of the longest IP prefix in the table that the caller's address starts with. */
    private fun ipLocation(request: Request): Response {
        // The caller is on this machine: its address is the loopback one unless a proxy names another.
        val ip = request.header("X-Forwarded-For")?.substringBefore(',')?.trim() ?: "127.0.0.1"
        val range = places.getAsJsonArray("ipRanges").map { it.asJsonObject }
            .filter { ip.startsWith(it.get("prefix").asString) }
            .maxByOrNull { it.get("prefix").asString.length } ?: return Response.notFound()
        val city = cities.first { it.get("name").asString == range.get("city").asString }
        return Response.json(JsonObject().apply {
            add("latitude", city.get("latitude"))
            add("longitude", city.get("longitude"))
        }.toString())
    }

    /** Cities whose name starts with the prefix (case and accents aside), most populous first. */
    private fun autocomplete(request: Request): Response {
        val prefix = fold(request.param("prefix").orEmpty())
        if (prefix.isBlank()) return Response(400, """{"error":"prefix required"}""")
        val limit = request.param("limit")?.toIntOrNull() ?: 10
        return Response.json(cities.filter { fold(it.get("name").asString).startsWith(prefix) }
            .sortedByDescending { it.get("population").asLong }
            .take(limit).toResult().toString())
    }

    /** Cities of at least minPopSize people within radius metres of the position, nearest first. */
    private fun nearby(request: Request): Response {
        val lat = request.param("latitude")?.toDoubleOrNull()
        val lon = request.param("longitude")?.toDoubleOrNull()
        if (lat == null || lon == null) return Response(400, """{"error":"latitude and longitude required"}""")
        val radius = request.param("radius")?.toDoubleOrNull() ?: 20000.0
        val minPop = request.param("minPopSize")?.toLongOrNull() ?: 0
        val limit = request.param("limit")?.toIntOrNull() ?: 5
        return Response.json(cities.map { it to metres(lat, lon, it.get("latitude").asDouble, it.get("longitude").asDouble) }
            .filter { (city, d) -> d <= radius && city.get("population").asLong >= minPop }
            .sortedBy { it.second }.map { it.first }
            .take(limit).toResult().toString())
    }

    private fun List<JsonObject>.toResult() = JsonArray().also { out ->
        forEach { city ->
            out.add(JsonObject().apply {
                listOf("name", "area1Name", "countryCode", "latitude", "longitude").forEach { add(it, city.get(it)) }
            })
        }
    }

    private fun fold(text: String) =
        Normalizer.normalize(text.trim().lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = PI / 180
        val a = sin((lat2 - lat1) * r / 2).let { it * it } +
            cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).let { it * it }
        return 2 * 6_371_000 * asin(sqrt(a))
    }
}
