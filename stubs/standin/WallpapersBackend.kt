// Stand-in (written for this build, no product's code) for the wallpapers catalogue at
// https://app-backend.example/api/v1/wallpapers/ (WallpapersApi): the categories, one page of a
// category's images, and each image file, all computed from the request and data/wallpapers.json.
// The catalogue answers only requests that name their app in X-App-Id, as the app's client does.
// An image file is a solid JPEG in that image's colour, as wide as the URL asks (9:16).
package standin

import org.json.JSONArray
import org.json.JSONObject

class WallpapersBackend : StandInServer("app-backend.example") {
    private val catalogue by lazy { JSONObject(data("wallpapers.json")) }
    private val images get() = catalogue.getJSONArray("images").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    override fun answer(request: Request): Response {
        val path = request.path.removePrefix("/api/v1/wallpapers/")
        if (path.startsWith("files/")) return file(path.removePrefix("files/"), request.param("w")?.toIntOrNull() ?: 640)
        if (request.header("X-App-Id").isNullOrEmpty()) return Response(401, """{"error":"X-App-Id required"}""")
        return when (path) {
            "categories" -> Response.json(catalogue.getJSONArray("categories").toString())
            "images" -> page(request.param("category").orEmpty(), request.param("page")?.toIntOrNull() ?: 1,
                request.param("per_page")?.toIntOrNull() ?: PER_PAGE)
            else -> Response.notFound()
        }
    }

    private fun page(category: String, page: Int, perPage: Int): Response {
        val matching = images.filter { it.getString("category").equals(category, ignoreCase = true) }
        val hits = JSONArray()
        matching.drop((page - 1).coerceAtLeast(0) * perPage).take(perPage).forEach { image ->
            val id = image.getLong("id")
            val file = "$origin/api/v1/wallpapers/files/$id.jpg"
            hits.put(JSONObject()
                .put("id", id).put("tags", image.getString("tags")).put("user", image.getString("user"))
                .put("user_id", image.getString("user")).put("userImageURL", "")
                .put("previewURL", "$file?w=150").put("webformatURL", "$file?w=640").put("largeImageURL", "$file?w=1080")
                .put("pageURL", "$origin/api/v1/wallpapers/pages/$id")
                .put("views", id * 10).put("downloads", id).put("likes", id % 50).put("comments", id % 7))
        }
        return Response.json(JSONObject().put("total", matching.size).put("totalHits", matching.size).put("hits", hits).toString())
    }

    private fun file(name: String, width: Int): Response {
        val image = images.firstOrNull { "${it.getLong("id")}.jpg" == name } ?: return Response.notFound()
        val w = width.coerceIn(16, 2048)
        return Response(200, "", "image/jpeg", solidImage(image.getString("color"), w, w * 16 / 9, "jpg"))
    }

    private companion object {
        const val PER_PAGE = 20
    }
}
