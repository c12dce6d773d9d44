// Stand-in for the sponsored post content service (content.example), written for this build: the
// full content of a post of data/spoco.json, found by its affiliate and id, with its reactions.
package standin

import org.json.JSONArray
import org.json.JSONObject

class SponsoredContent : StandInServer("content.example") {

    private val posts: List<JSONObject> by lazy {
        JSONObject(data("spoco.json")).getJSONArray("posts").let { a -> List(a.length()) { a.getJSONObject(it) } }
    }

    override fun answer(request: Request): Response {
        // api/{affiliate}/{id}
        val parts = request.path.trim('/').split('/')
        if (parts.size != 3 || parts[0] != "api") return Response.notFound()
        val post = posts.firstOrNull { it.getString("affiliate") == parts[1] && it.getString("uid") == parts[2] }
            ?: return Response.notFound()
        val engagements = post.optJSONObject("engagements") ?: JSONObject()
        val reactions = JSONArray()
        for (type in listOf("like", "love", "happy", "surprised", "sad", "angry")) {
            reactions.put(JSONObject().put("type", type).put("total", engagements.optInt(type))
                .put("tracking", "https://content.example/react/${post.getString("uid")}/$type"))
        }
        val content = JSONObject()
            .put("id", post.getString("uid"))
            .put("title", post.getString("headline"))
            .put("description", post.getString("body"))
            .put("featuredImage", post.getString("image"))
            .put("name", post.getString("affiliate"))
            .put("permalink", post.getString("link"))
            .put("postUrl", post.getString("link"))
            .put("publishDate", post.getString("pubDate"))
            .put("termId", post.optString("topic"))
            .put("reactions", reactions)
        return Response.json(JSONObject().put("content", content).put("resultId", "content-${post.getString("uid")}").put("validFor", 3600).toString())
    }
}
