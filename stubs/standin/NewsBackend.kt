// Stand-in for the news backend at https://api.fentevan.io/ (written for this build, no product's
// code): the content API (external and local articles, sources and their categories, videos), the
// engagement feeds, users and user preferences. Every answer is computed from the request (source,
// bucket, search, topics, trending, location, page ...) over standin/data/news.json.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.sqrt

class NewsBackend : StandInServer("api.fentevan.io") {

    private val data: JsonObject by lazy { JsonParser.parseString(data("news.json")).asJsonObject }

    /** Per user ref: "sources/<id>" or "topics/<id>" -> the preference last posted. */
    private val preferences = mutableMapOf<String, MutableMap<String, JsonObject>>()

    /** A query parameter; an empty one counts as absent, as no filter. */
    private fun Request.arg(name: String): String? = param(name)?.takeIf { it.isNotBlank() }

    private fun list(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean == true
    private fun JsonObject.strings(name: String): List<String> = getAsJsonArray(name)?.map { it.asString }.orEmpty()

    override fun answer(request: Request): Response {
        val parts = request.path.trim('/').split('/')
        return when {
            request.path == "/content/external-articles" -> page(request, articles(request).map(::articleJson))
            parts.size == 3 && parts[0] == "content" && parts[1] == "external-articles" ->
                list("articles").firstOrNull { it.str("id") == parts[2] }
                    ?.let { one(articleJson(it)) } ?: Response.notFound()
            request.path == "/content/local-articles" -> page(request, localArticles(request))
            request.path == "/content/sources" -> page(request, sources(request))
            parts.size == 4 && parts[0] == "content" && parts[1] == "sources" && parts[3] == "categories" ->
                one(JsonArray().apply { categories(parts[2]).forEach(::add) })
            request.path == "/content/videos" -> videos(request)
            parts.size == 3 && parts[0] == "content" && parts[1] == "videos" ->
                list("videos").firstOrNull { it.str("id") == parts[2] }
                    ?.let { one(videoJson(it)) } ?: Response.notFound()
            parts.size == 4 && parts[0] == "engagement" && parts[1] == "feeds" && parts[3] == "items" -> feed(request, parts[2])
            parts.size == 3 && parts[0] == "users" && parts[1] == "external" && request.method == "POST" -> user(parts[2])
            parts.size == 5 && parts[0] == "users" && parts[2] == "preferences" -> preference(request, parts[1], parts[3], parts[4])
            parts.size == 2 && parts[0] == "images" -> picture(parts[1].removeSuffix(".png"))
            parts.size == 2 && parts[0] == "icons" ->
                sourceOf(parts[1].removeSuffix(".png"))?.let { picture("icon-${it.str("id")}", 64, 64) } ?: Response.notFound()
            else -> Response.notFound()
        }
    }

    // ---- articles ----

    private fun articles(request: Request): List<JsonObject> {
        val source = request.arg("source")?.takeUnless { it == "all" }
        val sourceIn = request.arg("source_in")?.split(',')?.filter { it.isNotBlank() }
        val topicIn = request.arg("topic_in")?.split(',')?.filter { it.isNotBlank() }
        val after = request.arg("published_after")?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val trending = list("topics").filter { it.flag("trending") }.mapNotNull { it.str("slug") }.toSet()
        val userPrefs = request.arg("user_ref")?.let { preferences[it] }.orEmpty()
        return list("articles").filter { a ->
            (source == null || a.str("source") == source) &&
                (sourceIn == null || a.str("source") in sourceIn) &&
                (request.arg("bucket") == null || a.str("bucket") == request.arg("bucket")) &&
                (request.arg("featured") == null || a.flag("featured") == (request.arg("featured") == "true")) &&
                (topicIn == null || a.strings("topics").any { it in topicIn }) &&
                (after == null || published(a).isAfter(after)) &&
                (request.arg("has_trending_topic") != "true" || a.strings("topics").any { it in trending }) &&
                matches(request.arg("search"), a.str("title"), a.str("description")) &&
                // A source the user has set to "out" is left out of the user's lists.
                userPrefs["sources/${a.str("source")}"]?.str("state") != "out"
        }.sortedByDescending { it.str("date") }
    }

    /**
     * When article [a] came out: its date in the data file, moved on by the whole days since the
     * newest article there, so that the news stays as fresh as a live backend's.
     */
    private fun published(a: JsonObject): Instant = Instant.parse(a.str("date")).plus(daysOn, ChronoUnit.DAYS)

    private val daysOn: Long by lazy {
        val newest = list("articles").maxOf { Instant.parse(it.str("date")) }
        Duration.between(newest, Instant.now()).toDays().coerceAtLeast(0)
    }

    /** Every word of [query] is in one of [texts] (case ignored); a blank query matches all. */
    private fun matches(query: String?, vararg texts: String?): Boolean =
        query.isNullOrBlank() || query.split(' ').filter { it.isNotBlank() }.all { word ->
            texts.any { it?.contains(word, ignoreCase = true) == true }
        }

    private fun sourceOf(id: String?): JsonObject? = list("sources").firstOrNull { it.str("id") == id }
    private fun bucketOf(slug: String?): JsonObject? = list("buckets").firstOrNull { it.str("slug") == slug }

    private fun domain(source: JsonObject?): String =
        source?.str("name").orEmpty().lowercase().replace(" ", "") + ".example"

    private fun articleJson(a: JsonObject): JsonObject = JsonObject().apply {
        val source = sourceOf(a.str("source"))
        addProperty("id", a.str("id"))
        addProperty("title", a.str("title"))
        addProperty("description", a.str("description"))
        addProperty("link", "https://${domain(source)}/${a.str("bucket")}/${a.str("id")}")
        add("image", JsonObject().apply {
            addProperty("id", "img-${a.str("id")}")
            addProperty("url", "$origin/images/${a.str("id")}.png")
        })
        addProperty("date_published", published(a).toString())
        add("source", source?.let { sourceRef(it) } ?: JsonNull.INSTANCE)
        add("meta", JsonObject().apply {
            add("bucket", bucketOf(a.str("bucket")) ?: JsonNull.INSTANCE)
            add("season", JsonNull.INSTANCE)
            add("topics", JsonArray().apply {
                list("topics").filter { it.str("slug") in a.strings("topics") }.forEach { topic ->
                    add(JsonObject().apply { add("topic", topic) })
                }
            })
        })
        addProperty("is_featured", a.flag("featured"))
        addProperty("is_evergreen", false)
    }

    private fun sourceRef(source: JsonObject) = JsonObject().apply {
        addProperty("id", source.str("id"))
        addProperty("name", source.str("name"))
        add("icon", sourceIcon(source))
        addProperty("type", source.str("type"))
    }

    /** A source's icon: a picture of its own on this server, as the articles' pictures are. */
    private fun sourceIcon(source: JsonObject) = JsonObject().apply {
        addProperty("id", "icon-${source.str("id")}")
        addProperty("url", "$origin/icons/${source.str("id")}.png")
    }

    // ---- local articles ----

    private fun localArticles(request: Request): List<JsonObject> {
        val places = list("locations")
        val lat = request.arg("lat")?.toDoubleOrNull()
        val lon = request.arg("lon")?.toDoubleOrNull()
        val place = request.arg("location")
        return list("local_articles").filter { a ->
            val at = places.first { it.str("city") == a.str("location") }
            (place.isNullOrBlank() || listOf("city", "state", "display_name").any { at.str(it).equals(place, true) }) &&
                (lat == null || lon == null || kilometres(lat, lon, at) <= 80.0) &&
                (request.arg("category") == null || request.arg("category") in a.strings("categories")) &&
                matches(request.arg("q"), a.str("title"), a.str("description"))
        }.sortedByDescending { it.str("date") }.map { a ->
            JsonObject().apply {
                addProperty("id", a.str("id"))
                addProperty("title", a.str("title"))
                addProperty("description", a.str("description"))
                addProperty("link", "https://local.example/${a.str("location")!!.lowercase().replace(" ", "-")}/${a.str("id")}")
                addProperty("date_published", a.str("date"))
                add("source", JsonObject().apply { addProperty("name", a.str("source")) })
                add("categories", a.getAsJsonArray("categories"))
                add("locations", JsonArray().apply { add(places.first { it.str("city") == a.str("location") }) })
            }
        }
    }

    /** Distance in km from ([lat], [lon]) to a location of the data file (flat-earth, fine for tens of km). */
    private fun kilometres(lat: Double, lon: Double, at: JsonObject): Double {
        val dLat = at.get("lat").asDouble - lat
        val dLon = (at.get("lon").asDouble - lon) * cos(Math.toRadians(lat))
        return sqrt(dLat * dLat + dLon * dLon) * 111.2
    }

    // ---- sources ----

    private fun sources(request: Request): List<JsonObject> =
        list("sources").filter {
            (request.arg("type") == null || it.str("type") == request.arg("type")) &&
                matches(request.arg("search"), it.str("name"))
        }.sortedBy { it.str("name") }.map { source ->
            JsonObject().apply {
                addProperty("id", source.str("id"))
                addProperty("name", source.str("name"))
                addProperty("type", source.str("type"))
                add("favicon", sourceIcon(source))
                add("political_bias", source.get("political_bias"))
            }
        }

    /** The app's own source id lists every bucket; a news source lists the buckets it writes in. */
    private fun categories(sourceId: String): List<JsonObject> {
        val slugs = if (sourceId == data.get("app_source").asString) null
        else list("articles").filter { it.str("source") == sourceId }.mapNotNull { it.str("bucket") }.toSet()
        return list("buckets").filter { slugs == null || it.str("slug") in slugs }.map { bucket ->
            bucket.deepCopy().apply { add("icon", JsonNull.INSTANCE) }
        }
    }

    // ---- videos ----

    private fun videos(request: Request): Response {
        val tagsIn = request.arg("tags_in")?.split(',')
        val tagsNotIn = request.arg("tags_not_in")?.split(',').orEmpty()
        val found = list("videos").filter { v ->
            (request.arg("slug") == null || v.str("slug") == request.arg("slug")) &&
                (request.arg("source") == null || v.str("source") == request.arg("source")) &&
                (request.arg("bucket") == null || v.str("bucket") == request.arg("bucket")) &&
                (request.arg("tags") == null || request.arg("tags")!!.split(',').all { it in v.strings("tags") }) &&
                (tagsIn == null || v.strings("tags").any { it in tagsIn }) &&
                v.strings("tags").none { it in tagsNotIn } &&
                matches(request.arg("search"), v.str("title"))
        }.let { found ->
            if (request.arg("sort")?.startsWith("date_published:asc") == true) found.sortedBy { it.str("date") }
            else found.sortedByDescending { it.str("date") }
        }.map(::videoJson)
        // Offset paging when asked for, else page paging.
        val offset = request.arg("pagination[offset]")?.toIntOrNull()
        if (offset != null) {
            val limit = request.arg("pagination[limit]")?.toIntOrNull() ?: 25
            return one(JsonArray().apply { found.drop(offset).take(limit).forEach(::add) })
        }
        return page(request, found)
    }

    private fun videoJson(v: JsonObject): JsonObject = JsonObject().apply {
        val source = sourceOf(v.str("source"))!!
        addProperty("id", v.str("id"))
        addProperty("title", v.str("title"))
        addProperty("slug", v.str("slug"))
        addProperty("description", v.str("title"))
        addProperty("type", "video/mp4")
        addProperty("url", "https://${domain(source)}/video/${v.str("slug")}.mp4")
        add("thumbnail", JsonObject().apply {
            addProperty("id", "thumb-${v.str("id")}")
            addProperty("url", "https://${domain(source)}/video/${v.str("slug")}.jpg")
        })
        addProperty("duration", v.get("duration").asLong)
        add("attribution", JsonNull.INSTANCE)
        add("tags", v.getAsJsonArray("tags"))
        addProperty("date_published", v.str("date"))
        add("date_revised", JsonNull.INSTANCE)
        add("source", JsonObject().apply {
            addProperty("id", source.str("id"))
            addProperty("name", source.str("name"))
            add("political_bias", source.get("political_bias"))
            add("icon", sourceIcon(source))
        })
        add("meta", JsonObject().apply {
            add("bucket", bucketOf(v.str("bucket")) ?: JsonNull.INSTANCE)
            add("season", JsonNull.INSTANCE)
            add("topics", JsonArray().apply {
                list("topics").filter { it.str("slug") in v.strings("tags") }.forEach { add(JsonObject().apply { add("topic", it) }) }
            })
        })
    }

    // ---- feeds ----

    private fun feed(request: Request, feedId: String): Response {
        val feed = list("feeds").firstOrNull { it.str("id") == feedId } ?: return Response.notFound()
        if (request.header("Authorization").isNullOrBlank()) return Response(401, """{"error":"unauthorized"}""")
        val offset = request.arg("pagination[offset]")?.toIntOrNull() ?: 0
        val limit = request.arg("pagination[limit]")?.toIntOrNull() ?: 20
        val blocks = feed.getAsJsonArray("blocks").map { it.asJsonObject }
        val self = "$origin/engagement/feeds/$feedId/items?pagination[offset]=$offset&pagination[limit]=$limit"
        val next = if (offset + limit < blocks.size)
            "$origin/engagement/feeds/$feedId/items?pagination[offset]=${offset + limit}&pagination[limit]=$limit" else null
        val items = blocks.withIndex().drop(offset).take(limit).map { (index, block) ->
            val children = list("articles").filter {
                (!block.has("featured") || it.flag("featured")) && (!block.has("bucket") || it.str("bucket") == block.str("bucket"))
            }.sortedByDescending { it.str("date") }.take(if (block.has("list")) 0 else 5)
            JsonObject().apply {
                addProperty("block_id", "$feedId-$index")
                addProperty("type", block.str("type"))
                add("children", JsonArray().apply { children.forEach { add(feedArticle(it)) } })
                add("attrs", JsonObject().apply {
                    addProperty("heading", block.str("heading"))
                    add("list", block.get("list") ?: JsonNull.INSTANCE)
                    add("key", JsonNull.INSTANCE)
                    add("value", JsonNull.INSTANCE)
                })
                add("links", JsonObject())
            }
        }
        return Response.json(JsonObject().apply {
            add("data", JsonArray().apply { items.forEach(::add) })
            add("meta", JsonObject().apply {
                add("t", JsonArray().apply { add(System.currentTimeMillis()) })
                add("pagination", JsonObject().apply { addProperty("offset", offset); addProperty("limit", limit) })
                add("contentPadding", JsonNull.INSTANCE)
            })
            add("links", JsonObject().apply { addProperty("self", self); addProperty("next", next) })
        }.toString())
    }

    private fun feedArticle(a: JsonObject): JsonObject {
        val article = articleJson(a)
        return JsonObject().apply {
            addProperty("block_id", "article-${a.str("id")}")
            addProperty("type", "content/external-articles")
            add("attrs", JsonObject().apply {
                addProperty("id", a.str("id"))
                add("source", sourceOf(a.str("source"))!!.let { s ->
                    JsonObject().apply { addProperty("id", s.str("id")); addProperty("name", s.str("name")); add("icon", sourceIcon(s)) }
                })
                addProperty("date_published", published(a).toString())
                addProperty("read_time_minutes", 2 + a.str("description")!!.length / 20)
                addProperty("title", a.str("title"))
                addProperty("description", a.str("description"))
                add("featured_image", JsonNull.INSTANCE)
            })
            add("links", JsonObject().apply { addProperty("item", article.get("link").asString) })
        }
    }

    // ---- users and preferences ----

    private fun user(externalId: String): Response = one(JsonObject().apply {
        addProperty("id", "user-" + Integer.toHexString(externalId.hashCode()))
        addProperty("ref", "ref-$externalId")
        add("aliases", JsonArray().apply { add(externalId) })
    })

    private fun preference(request: Request, userRef: String, kind: String, itemId: String): Response {
        val known = when (kind) {
            "sources" -> sourceOf(itemId) != null
            "topics" -> list("topics").any { it.str("slug") == itemId || it.str("id") == itemId }
            else -> return Response.notFound()
        }
        if (!known) return Response.notFound()
        val prefs = preferences.getOrPut(userRef) { mutableMapOf() }
        return when (request.method) {
            "DELETE" -> { prefs.remove("$kind/$itemId"); Response(204, "") }
            "POST" -> {
                val body = JsonParser.parseString(request.body.ifBlank { "{}" }).asJsonObject
                val state = body.str("state") ?: return Response(400, """{"error":"state is required"}""")
                val preference = JsonObject().apply {
                    addProperty("type", kind.removeSuffix("s"))
                    addProperty("item_id", itemId)
                    addProperty("state", state)
                    addProperty("note", body.str("note"))
                }
                prefs["$kind/$itemId"] = preference
                one(preference)
            }
            else -> Response(405, """{"error":"method not allowed"}""")
        }
    }

    // ---- images ----

    /** The picture of article (or source icon) [id]: one solid colour of its own, so that pictures differ. */
    private fun picture(id: String, width: Int = 160, height: Int = 120): Response {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val colour = Color.HSBtoRGB((id.hashCode() and 0xff) / 255f, 0.45f, 0.8f)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, colour)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Response(200, "", "image/png", png)
    }

    // ---- envelopes ----

    private fun one(data: JsonElement) =
        Response.json(JsonObject().apply { add("data", data); add("meta", JsonObject()) }.toString())

    /** One page of [items] by pagination[page] (from 1) and pagination[page_size], with its meta. */
    private fun page(request: Request, items: List<JsonObject>): Response {
        val size = (request.arg("pagination[page_size]")?.toIntOrNull() ?: 25).coerceAtLeast(1)
        val page = (request.arg("pagination[page]")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pageCount = maxOf(1, (items.size + size - 1) / size)
        return Response.json(JsonObject().apply {
            add("data", JsonArray().apply { items.drop((page - 1) * size).take(size).forEach(::add) })
            add("meta", JsonObject().apply {
                add("pagination", JsonObject().apply {
                    addProperty("page", page)
                    addProperty("pageSize", size)
                    addProperty("pageCount", pageCount)
                    addProperty("total", items.size)
                })
            })
        }.toString())
    }
}
