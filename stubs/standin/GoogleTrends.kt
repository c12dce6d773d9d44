// Stand-in for Google Trends' daily trending searches RSS (trends.google.com), written for this
// build: each country's trending searches come from data/trends.json, newest first, dated from now.
package standin

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GoogleTrends : StandInServer("trends.google.com") {

    private val countries: JSONObject by lazy { JSONObject(data("trends.json")) }

    override fun answer(request: Request): Response {
        if (request.path != "/trending/rss") return Response.notFound()
        val geo = request.param("geo").orEmpty().uppercase()
        val searches = countries.optJSONArray(geo) ?: return Response(400, "unknown geo $geo", XML)
        val dates = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val items = (0 until searches.length()).map { searches.getJSONObject(it) }
            .sortedBy { it.getInt("hoursAgo") }
            .joinToString("") { search ->
                val title = escape(search.getString("title"))
                // Each request dates an item hoursAgo before the current clock, so the same item
                // gets a later pubDate every time it is fetched, unlike Google's feed, where an
                // item's pubDate stays the same between fetches.
                val published = dates.format(Date(System.currentTimeMillis() - search.getInt("hoursAgo") * HOUR))
                "<item><title>$title</title><ht:approx_traffic>${search.getString("traffic")}</ht:approx_traffic>" +
                    "<link>https://trends.google.com/trending/rss?geo=$geo</link><pubDate>$published</pubDate>" +
                    "<ht:picture>${escape(search.optString("picture"))}</ht:picture></item>"
            }
        val body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" xmlns:ht=\"https://trends.google.com/trending/rss\">" +
            "<channel><title>Daily Search Trends</title><description>Recent searches in $geo</description>$items</channel></rss>"
        return Response(200, body, XML)
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private companion object {
        const val XML = "application/rss+xml; charset=utf-8"
        const val HOUR = 3_600_000L
    }
}
