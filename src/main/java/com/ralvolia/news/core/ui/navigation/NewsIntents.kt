package com.ralvolia.news.core.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Helper to create standardized intents for news navigation.
 */
object NewsIntents {
    /** Opens [NewsMainActivity] on the trending route. */
    fun createTrendingIntent(context: Context): Intent =
        Intent(context, NewsMainActivity::class.java).putExtra("news_compose_route", "news_trending")

    /** Opens [NewsMainActivity] on the main route with optional article extras. */
    fun createMainIntent(context: Context, articleLink: String? = null, ddlArticleId: String? = null, pushArticleId: String? = null): Intent =
        Intent(context, NewsMainActivity::class.java).putExtra("news_compose_route", "news_main").apply {
            // Null arguments add no extra, so readers see the extra as absent.
            articleLink?.let { putExtra("article_link", it) }
            ddlArticleId?.let { putExtra("ddl_article_id", it) }
            pushArticleId?.let { putExtra("push_article_id", it) }
        }

    /** Opens [NewsMainActivity] on the following route. */
    fun createFollowingIntent(context: Context): Intent {
        // Every builder targets the same activity and uses the "news_compose_route" extra key.
        return Intent(context, NewsMainActivity::class.java)
            .putExtra("news_compose_route", "news_following")
    }

    /** Opens [NewsMainActivity] on the local route, optionally for a service ID. */
    fun createLocalIntent(context: Context, serviceId: String? = null): Intent =
        Intent(context, NewsMainActivity::class.java).putExtra("news_compose_route", buildLocalRoute(serviceId))

    /** Opens [NewsMainActivity] on the browse route of a specific source. */
    fun createBrowseSourceIntent(context: Context, sourceId: String, sourceName: String): Intent {
        // Id and name are encoded so a "/" cannot add path segments. "A/B" becomes "A%2FB".
        return Intent(context, NewsMainActivity::class.java)
            .putExtra("news_compose_route", "news_browse_source/${Uri.encode(sourceId)}/${Uri.encode(sourceName)}")
    }
}
