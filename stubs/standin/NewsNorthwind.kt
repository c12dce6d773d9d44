// Stand-in for the news service (news.northwind.example), written for this build: articles of
// data/news-northwind.json (with their sources and categories), filtered by the request's category,
// topic, locality or words, newest first and paged.
package standin

import org.json.JSONArray
import org.json.JSONObject

/**
 * answer strips /api/v1/ and picks a route by path; each route filters the article list, which
 * every access rebuilds from the lazily parsed JSON and sorts newest first, then page() cuts it by
 * page and per_page (defaults 1 and 20) or realtime() keeps 20, and article() adds source and
 * category objects.
 */
class NewsNorthwind : StandInServer("news.northwind.example") {

    private val data: JSONObject by lazy { JSONObject(data("news-northwind.json")) }

    private fun objects(key: String): List<JSONObject> =
        data.getJSONArray(key).let { a -> List(a.length()) { a.getJSONObject(it) } }

    private val sources get() = objects("sources")
    private val categories get() = objects("categories")

    /** An article as the service sends it: with its source and category objects. */
    private fun article(raw: JSONObject): JSONObject = JSONObject(raw.toString()).apply {
        put("source", sources.first { it.getInt("id") == raw.getInt("source_id") })
        put("category", categories.first { it.getString("label") == raw.getString("category") })
        remove("topics"); remove("locality"); remove("source_id")
    }

    private val articles get() = objects("articles").sortedByDescending { it.getLong("publish_date") }

    override fun answer(request: Request): Response {
        val path = request.path.removePrefix("/api/v1/")
        return when {
            path == "news/article/" -> page(request, articles.filter { a ->
                val category = request.param("category_label")
                    ?: request.param("category_id")?.let { id -> categories.firstOrNull { it.getInt("id").toString() == id }?.getString("label") }
                category == null || a.getString("category") == category
            })
            path == "news/search/term" -> page(request, articles.filter { matches(it, request.param("query")) })
            path == "realtime/top-stories" -> realtime(articles)
            path == "realtime/topic" -> realtime(articles.filter { a -> topicsOf(a).contains(request.param("topic")) })
            path == "realtime/local" -> realtime(articles.filter { it.optString("locality") == request.param("locality") })
            else -> Response.notFound()
        }
    }

    private fun topicsOf(a: JSONObject) = a.getJSONArray("topics").let { t -> List(t.length()) { t.getString(it) } }

    private fun matches(a: JSONObject, words: String?): Boolean {
        val terms = words.orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val text = (a.getString("title") + " " + a.getString("summary")).lowercase()
        return terms.isNotEmpty() && terms.all { it in text }
    }

    private fun page(request: Request, items: List<JSONObject>): Response {
        val perPage = request.param("per_page")?.toIntOrNull() ?: 20
        val page = request.param("page")?.toIntOrNull() ?: 1
        return Response.json(JSONArray(items.drop((page - 1) * perPage).take(perPage).map(::article)).toString())
    }

    private fun realtime(items: List<JSONObject>) =
        Response.json(JSONObject().put("articles", JSONArray(items.take(REALTIME).map(::article))).toString())

    private companion object {
        const val REALTIME = 20
    }
}
