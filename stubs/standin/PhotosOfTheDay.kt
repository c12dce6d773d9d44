// Stand-in for the launcher backend's photos of the day (backend.example), written for this build:
// the newest photos of data/potd.json, dated back from today, each served as a small PNG of its
// colour by this server.
package standin

import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate

class PhotosOfTheDay : StandInServer("backend.example") {

    private val photos: List<JSONObject> by lazy {
        JSONObject(data("potd.json")).getJSONArray("photos").let { a -> List(a.length()) { a.getJSONObject(it) } }
    }

    override fun answer(request: Request): Response = when {
        request.path == "/api/v1/potd/list" -> {
            val today = LocalDate.now()
            val list = photos.sortedBy { it.getInt("daysAgo") }.take(request.param("num")?.toIntOrNull() ?: photos.size).map {
                val day = today.minusDays(it.getLong("daysAgo"))
                JSONObject()
                    .put("startDate", day.toString())
                    .put("endDate", day.plusDays(1).toString())
                    .put("url", "$origin/api/v1/potd/image/${it.getString("id")}.png")
                    .put("title", it.getString("title"))
                    .put("copyright", it.getString("copyright"))
                    .put("copyrightLink", it.getString("copyrightLink"))
            }
            Response.json(JSONArray(list).toString())
        }
        request.path.startsWith("/api/v1/potd/image/") -> {
            val id = request.path.substringAfterLast('/').removeSuffix(".png")
            photos.firstOrNull { it.getString("id") == id }?.let { Response(200, "", "image/png", solidImage(it.getString("color"), 64, 36, "png")) }
                ?: Response.notFound()
        }
        else -> Response.notFound()
    }
}
