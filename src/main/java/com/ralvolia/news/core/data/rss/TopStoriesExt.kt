/*
 * Converts one parsed RSS item into a NewsArticleEntity with a SourceItem for its publisher
 * attached. It returns null when the link fails sanitizing or when any step throws.
 */
package com.ralvolia.news.core.data.rss

import androidx.core.text.HtmlCompat
import entity.Category
import entity.NewsArticleEntity
import entity.SourceItem
import entity.SourceState
import java.net.URLEncoder
import java.util.Date
import util.sanitizeUrl

fun TopStoriesItem.mapToNewsArticleEntity(category: Category, feedUrl: String): NewsArticleEntity? {
    // Any exception becomes null. For example, Date(String) throws IllegalArgumentException for an
    // unparseable pubDate, and that item is then dropped.
    return runCatching {
        // This non-local return exits the whole function with null, so nothing is constructed.
        val url = link.sanitizeUrl() ?: return null
        // Items with the same sanitized link get the same id.
        NewsArticleEntity(
            id = url.hashCode(),
            // Strip the trailing publisher name from the headline
            title = title.removeSuffix(" - ${source.text}"),
            content = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            previewUrl = url,
            imageUrl = "https://opengraph.news-app.example/api/v1/og/image?url=${URLEncoder.encode(url, "UTF-8")}",
            originalSource = source.text,
            originalSourceUrl = source.url,
            publishDate = Date(publishDate).time,
            category = category,
            feedItem = SourceItem(
                id = source.url.hashCode(),
                type = 1,
                text = source.text,
                url = source.url,
                feedUrl = feedUrl,
                icon = "https://logo.clearbit.com/${source.url}",
                category = category,
                state = SourceState.ALLOWED
            )
        )
    }.getOrElse { null }
}
