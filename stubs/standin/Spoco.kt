// Stand-in for the sponsored content service (spoco.example), written for this build: quick links,
// site suggestions, sponsored posts and sponsored articles, all taken from data/spoco.json and
// filtered and paged by each request's parameters.
package standin

import org.json.JSONArray
import org.json.JSONObject

class Spoco : StandInServer("spoco.example") {

    private val data: JSONObject by lazy { JSONObject(data("spoco.json")) }

    private fun objects(key: String): List<JSONObject> =
        data.getJSONArray(key).let { a -> List(a.length()) { a.getJSONObject(it) } }

    override fun answer(request: Request): Response = when (request.path) {
        "/api/v2/quicklink" -> links(objects("links"))
        "/api/v2/sitesuggest" -> {
            val keyword = request.param("keyword").orEmpty().trim().lowercase()
            links(objects("links").filter { keyword.isNotEmpty() && it.getString("brand").lowercase().startsWith(keyword) })
        }
        "/api/v1/sponsored/search", "/api/v1/sponsored/targeted" -> posts(request)
        "/api/v1/sponsored/articles" -> page(objects("articles"), request.param("start"), request.param("count"))
        "/api/v1/sponsored/articles/targeted" -> {
            val q = request.param("q").orEmpty().lowercase()
            page(objects("articles").filter { q.isEmpty() || it.getString("title").lowercase().contains(q) }, request.param("start"), request.param("count"))
        }
        else -> Response.notFound()
    }

    private fun links(links: List<JSONObject>) =
        Response.json(JSONObject().put("error", 0).put("errormsg", JSONObject.NULL).put("data", JSONArray(links)).toString())

    private fun page(items: List<JSONObject>, start: String?, count: String?): Response {
        val from = start?.toIntOrNull() ?: 0
        return Response.json(JSONArray(items.drop(from).take(count?.toIntOrNull() ?: items.size)).toString())
    }

    /**
     * Posts of the screen (and topic or category when asked), [PAGE] at a time from startFrom, the
     * 1-based position of the first post; endResult is the position of the last one returned.
     */
    private fun posts(request: Request): Response {
        val topic = request.param("topic") ?: request.param("category")
        val all = objects("posts").filter { topic.isNullOrEmpty() || it.optString("topic") == topic }
        val from = ((request.param("startFrom")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0)
        val page = all.drop(from).take(PAGE)
        val screen = request.param("screenName").orEmpty()
        return Response.json(
            JSONObject()
                .put("resultId", request.param("resultId")?.takeIf { it.isNotEmpty() } ?: "$screen-${all.size}")
                .put("startResult", from + 1)
                .put("endResult", from + page.size)
                .put("totalResults", all.size)
                .put("validFor", 3600)
                .put("articles", JSONArray(page))
                .toString()
        )
    }

    private companion object {
        const val PAGE = 10
    }
}
