// Stand-in (written for this build, no product's code) for the app-install offer services at
// https://cpa.northwind.example/ (CpaOffersApi) and https://cpa.example/api/ (CpaApi,
// CpaAppDetailsApi): the offer drawer, a category's market pages, the categories and each offer's
// details page, all computed from the request and data/cpa-offers.json. Icons and featured images
// are solid PNGs in the offer's colour.
package standin

import org.json.JSONArray
import org.json.JSONObject

class CpaBackend : StandInServer("cpa.northwind.example", "cpa.example") {
    private val data by lazy { JSONObject(data("cpa-offers.json")) }
    private val categories get() = data.getJSONArray("categories").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    private val offers get() = data.getJSONArray("offers").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    override fun answer(request: Request): Response {
        val path = request.path.removePrefix("/api/")
        return when {
            path == "categories" -> Response.json(JSONArray(categories).toString())
            path == "cpadrawer" -> page(offers, 1, request.param("results")?.toIntOrNull() ?: 10, "drawer")
            path == "market" -> {
                val category = request.param("categoryId")?.toIntOrNull() ?: return Response(400, """{"error":"categoryId"}""")
                val inCategory = offers.filter { it.getInt("category") == category || it.getInt("subCategory") == category }
                page(inCategory, request.param("startFrom")?.toIntOrNull()?.coerceAtLeast(1) ?: 1, PAGE, "market-$category")
            }
            path.startsWith("offers/") -> offers.firstOrNull { "offers/${it.getLong("id")}" == path }?.let { details(it) }
                ?: Response.notFound()
            path.startsWith("images/") -> offers.firstOrNull { path.startsWith("images/${it.getLong("id")}-") }?.let {
                val (w, h) = if (path.endsWith("-featured.png")) 1024 to 500 else 192 to 192
                Response(200, "", "image/png", solidImage(it.getString("color"), w, h, "png"))
            } ?: Response.notFound()
            else -> Response.notFound()
        }
    }

    private fun categoryName(id: Int) = categories.first { it.getInt("id") == id }.getString("name")

    /** The offers from the 1-based [start], at most [count]; endResult < totalResults means more. */
    private fun page(matching: List<JSONObject>, start: Int, count: Int, resultId: String): Response {
        val slice = matching.drop(start - 1).take(count)
        return Response.json(JSONObject()
            .put("offers", JSONArray(slice.map(::offer))).put("resultId", resultId)
            .put("startResult", start).put("endResult", start - 1 + slice.size)
            .put("totalResults", matching.size).put("validFor", 3600).toString())
    }

    private fun offer(o: JSONObject): JSONObject {
        val id = o.getLong("id")
        return JSONObject()
            .put("id", id).put("aff", "standin").put("appId", o.getString("appId")).put("appName", o.getString("appName"))
            .put("appDescription", o.getString("about")).put("appCategory", categoryName(o.getInt("category")))
            .put("subCategory", categoryName(o.getInt("subCategory")))
            .put("categories", JSONArray(listOf(o.getInt("category"), o.getInt("subCategory"))))
            .put("link", "$origin/api/offers/$id").put("icon", "$origin/api/images/$id-icon.png")
            .put("pixel", JSONObject.NULL)
            .put("featuredImage", if (o.getBoolean("featured")) "$origin/api/images/$id-featured.png" else "")
            .put("target", "app").put("contentRating", "Everyone").put("rating_average", o.getDouble("rating"))
            .put("ratingsCount", o.getInt("ratings")).put("cta_text", "Install").put("priceText", o.getString("price"))
            .put("installsText", o.getString("installs")).put("publishDate", "2026-01-15")
    }

    private fun details(o: JSONObject): Response {
        val offer = offer(o)
        val content = JSONObject()
        listOf("id", "appId", "appName", "appDescription", "appCategory", "subCategory", "featuredImage", "target",
            "link", "icon", "publishDate", "contentRating", "rating_average", "ratingsCount", "priceText", "installsText")
            .forEach { content.put(it, offer.get(it)) }
        content.put("postUrl", offer.getString("link"))
        content.put("entities", JSONArray()
            .put(JSONObject().put("type", "h2").put("content", "About ${o.getString("appName")}"))
            .put(JSONObject().put("type", "p").put("content", o.getString("about")))
            .put(JSONObject().put("type", "ul").put("content", "")
                .put("listContent", JSONArray(listOf("${o.getString("installs")} installs", "Rated ${o.getDouble("rating")}")))))
        return Response.json(JSONObject().put("resultId", "offer-${o.getLong("id")}").put("validFor", 3600)
            .put("content", content).toString())
    }

    private companion object {
        const val PAGE = 10
    }
}
