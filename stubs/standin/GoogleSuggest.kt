// Stand-in for Google's search suggestions (suggestqueries.google.com), written for this build: the
// suggested queries are the known queries of data/suggest.json that start with the typed text.
package standin

import org.json.JSONArray
import org.json.JSONObject

class GoogleSuggest : StandInServer("suggestqueries.google.com") {

    private val queries: List<String> by lazy {
        JSONObject(data("suggest.json")).getJSONArray("queries").let { a -> List(a.length()) { a.getString(it) } }
    }

    override fun answer(request: Request): Response {
        if (request.path != "/complete/search") return Response.notFound()
        val typed = request.param("q").orEmpty()
        val prefix = typed.trim().lowercase()
        val matches = if (prefix.isEmpty()) emptyList()
        else queries.filter { it.startsWith(prefix) }.take(MAX_SUGGESTIONS)
        // Firefox's format: the typed text, then the suggested queries.
        return Response.json(JSONArray().put(typed).put(JSONArray(matches)).toString())
    }

    private companion object {
        const val MAX_SUGGESTIONS = 10
    }
}
