// Stand-in for the sponsored post content service (content.example), written for this build: the
// full content of a post of data/spoco.json, found by its affiliate and id, with its reactions; each
// reaction's tracking address (react/{id}/{type}) here counts one more of that reaction on the post.
package standin

import org.json.JSONArray
import org.json.JSONObject

class SponsoredContent : StandInServer("content.example") {

    private val posts: List<JSONObject> by lazy {
        JSONObject(data("spoco.json")).getJSONArray("posts").let { a -> List(a.length()) { a.getJSONObject(it) } }
    }

    /** Per "{post id}/{type}": the reactions reported through the tracking addresses. */
    private val reacted = mutableMapOf<String, Int>()

    override fun answer(request: Request): Response {
        // api/{affiliate}/{id}
        val parts = request.path.trim('/').split('/')
        if (parts.size == 3 && parts[0] == "react") return react(parts[1], parts[2])
        if (parts.size != 3 || parts[0] != "api") return Response.notFound()
        val post = posts.firstOrNull { it.getString("affiliate") == parts[1] && it.getString("uid") == parts[2] }
            ?: return Response.notFound()
        val engagements = post.optJSONObject("engagements") ?: JSONObject()
        val reactions = JSONArray()
        for (type in TYPES) {
            val key = "${post.getString("uid")}/$type"
            reactions.put(JSONObject().put("type", type).put("total", engagements.optInt(type) + (reacted[key] ?: 0))
                .put("tracking", "$origin/react/$key"))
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

    /** Counts one [type] reaction to post [uid]; the tracking request needs no body back. */
    private fun react(uid: String, type: String): Response {
        if (type !in TYPES || posts.none { it.getString("uid") == uid }) return Response.notFound()
        reacted.merge("$uid/$type", 1, Int::plus)
        return Response(204, "")
    }

    private companion object {
        val TYPES = listOf("like", "love", "happy", "surprised", "sad", "angry")
    }
}
